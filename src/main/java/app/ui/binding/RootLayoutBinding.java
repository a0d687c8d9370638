/*
 * Wraps a LinearLayout root and looks up no children; rootView and contentLayout refer to the same
 * object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class RootLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout contentLayout;

    private RootLayoutBinding(LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.contentLayout = linearLayout2;
    }

    public static RootLayoutBinding bind(View view) {
        // A null view throws NullPointerException with the message "rootView"; a view of another
        // type fails at the cast.
        if (view != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            return new RootLayoutBinding(linearLayout, linearLayout);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
