/*
 * Resolves the two list-group layouts declared in this module to their binding classes. layoutIds
 * maps a layout resource id to a small local constant. The single-view getDataBinder then checks
 * the view's tag against the expected layout tag and builds the matching binding. getLayoutId runs
 * the reverse lookup, from tag string to resource id. The base-adapters mapper is the only
 * dependency, and the array overload of getDataBinder never builds a binding.
 */
package com.seltazo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ImageCardBindingImpl;
import bindings.ListGroupChildBinding;

import app.ids.ResourceIdsGamma;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because layoutIds.get returns 0 for an unknown layout, and getDataBinder
   * treats only values above 0 as layouts it handles.
   */
  private static final int LAYOUT_LISTGROUPCHILD = 1;

  private static final int LAYOUT_LISTGROUPHEADER = 2;

  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(ResourceIdsGamma.listGroupChild, LAYOUT_LISTGROUPCHILD);
    layoutIds.put(ResourceIdsGamma.listGroupHeader, LAYOUT_LISTGROUPHEADER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies(
      ) {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag by string equality. A registered layout whose non-null tag is
      // anything else throws IllegalArgumentException instead of falling through to return null.
      switch(localizedLayoutId) {
        case  LAYOUT_LISTGROUPCHILD: {
          if ("layout/list_group_child_0".equals(tag)) {
            return new ListGroupChildBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_group_child is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTGROUPHEADER: {
          if ("layout/list_group_header_0".equals(tag)) {
            return new ImageCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_group_header is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked. Even for a registered layout this overload returns
    // null once the check passes.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag, without touching the HashMap.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so convertBrIdToString(0) returns "_all" and any other id returns
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Kept in a nested class so the table is built on the first call to convertBrIdToString, not
   * when the mapper class loads.
   */
  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/list_group_child_0", ResourceIdsGamma.listGroupChild);
      sKeys.put("layout/list_group_header_0", ResourceIdsGamma.listGroupHeader);
    }
  }
}
