/*
 * Binds a SizeFilterView root and two nested SizeSpinnerBinding objects found under
 * ViewIds.minSize and ViewIds.maxSize. There is no inflate method; bind is the only factory.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltazo.view.impl.search.SizeFilterView;

import app.ids.ViewIds;

public final class SizeFilterBinding implements ViewBinding {
  private final SizeFilterView rootView;

  /**
   * bind sets this from the same object as the root, so this field and getRoot return one view.
   */
  public final SizeFilterView filterView;

  public final SizeSpinnerBinding minSizeBinding;

  public final SizeSpinnerBinding maxSizeBinding;

  private SizeFilterBinding(SizeFilterView rootView, SizeFilterView filterView,
      SizeSpinnerBinding minSizeBinding, SizeSpinnerBinding maxSizeBinding) {
    this.rootView = rootView;
    this.filterView = filterView;
    this.minSizeBinding = minSizeBinding;
    this.maxSizeBinding = maxSizeBinding;
  }

  @Override
  public SizeFilterView getRoot() {
    return rootView;
  }

  public static SizeFilterBinding bind(View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a SizeFilterView fails with
      // ClassCastException before any missing-id check.
      SizeFilterView filterView = (SizeFilterView) rootView;

      // The minimum is bound before the maximum, so if both are missing, the message names
      // ViewIds.minSize.
      id = ViewIds.minSize;
      View minSize = ViewBindings.findChildViewById(rootView, id);
      if (minSize == null) {
        break missingId;
      }
      SizeSpinnerBinding minSizeBinding = SizeSpinnerBinding.bind(minSize);

      id = ViewIds.maxSize;
      View maxSize = ViewBindings.findChildViewById(rootView, id);
      if (maxSize == null) {
        break missingId;
      }
      SizeSpinnerBinding maxSizeBinding = SizeSpinnerBinding.bind(maxSize);

      return new SizeFilterBinding((SizeFilterView) rootView, filterView, minSizeBinding,
          maxSizeBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
