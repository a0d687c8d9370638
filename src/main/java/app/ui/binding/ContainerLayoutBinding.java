/*
 * Binds a LinearLayout root that must contain a nested LinearLayout with id contentLayout. Only
 * bind is offered, so callers pass a view that has already been inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.ids.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContainerLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout container;

    public final LinearLayout content;

    private ContainerLayoutBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3) {
        this.rootView = linearLayout;
        this.content = linearLayout2;
        this.container = linearLayout3;
    }

    public static ContainerLayoutBinding bind(View view) {
        int i = ViewIds.contentLayout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            LinearLayout linearLayout2 = (LinearLayout) view;
            // The root is passed as both the first and the third argument, so container is the
            // root itself, while content is the nested child found by id.
            return new ContainerLayoutBinding(linearLayout2, linearLayout, linearLayout2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
