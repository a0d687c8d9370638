/*
 * Wraps an inflated view tree whose root is a LinearLayout. The static bind factory finds an inner
 * layout and a button beneath the root and stores them in final fields, and getRoot returns the
 * root itself. The root is used as given, while both children are required: if either cannot be
 * found, bind throws instead of returning a partly filled binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

public final class ButtonPanelBinding implements ViewBinding {
    public final Button actionButton;
    /** Same view as {@link #getRoot()}. */
    public final LinearLayout containerLayout;
    public final LinearLayout innerLayout;
    private final LinearLayout rootView;

    private ButtonPanelBinding(LinearLayout rootView, LinearLayout containerLayout,
                               LinearLayout innerLayout, Button actionButton) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.innerLayout = innerLayout;
        this.actionButton = actionButton;
    }

    public static ButtonPanelBinding bind(View view) {
        // The cast runs before any child lookup, so a root of any other type fails with a
        // ClassCastException first.
        LinearLayout root = (LinearLayout) view;
        int id = ViewIds.buttonPanelInner;
        LinearLayout innerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (innerLayout != null) {
            id = ViewIds.buttonPanelActionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
            if (actionButton != null) {
                return new ButtonPanelBinding(root, root, innerLayout, actionButton);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
