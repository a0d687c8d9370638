/*
 * Wraps a view whose root is a LinearLayout and exposes it both as contentLayout and through
 * getRoot. bind does no child lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {
    public final LinearLayout contentLayout;

    private final LinearLayout rootLayout;

    private LinearRootBinding(LinearLayout rootLayout, LinearLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
    }

    public static LinearRootBinding bind(View rootView) {
        // A null root throws a NullPointerException with the message rootView. A root that is not
        // a LinearLayout throws ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            LinearLayout linearLayout = (LinearLayout) rootView;
            return new LinearRootBinding(linearLayout, linearLayout);
        }
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
