/*
 * Binds a LinearLayout-rooted layout that holds a single TextView found under ViewIds.labelText.
 * inflate builds LayoutIds.textLayout and passes its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class TextLayoutBinding implements ViewBinding {
  private final LinearLayout rootLayout;

  public final TextView labelText;

  private TextLayoutBinding(LinearLayout rootLayout, TextView labelText) {
    this.rootLayout = rootLayout;
    this.labelText = labelText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  public static TextLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.textLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new TextLayoutBinding((LinearLayout) rootView, labelText);
    }
    // labelText is the only lookup, so this message always names the ViewIds.labelText resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
