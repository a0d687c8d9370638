/*
 * Binds a Toolbar root that contains an included layout bound by FilterButtonBinding and a
 * LinearLayout. bind finds the include by id and hands it to FilterButtonBinding.bind, then looks
 * up the LinearLayout. There is no inflate method, so the Toolbar must be supplied already built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

public final class ToolbarIncludeBinding implements ViewBinding {
    private final Toolbar root;
    public final FilterButtonBinding includeBinding;
    public final LinearLayout contentLayout;
    /**
     * Never looked up by id: bind sets it to the same Toolbar object as root.
     */
    public final Toolbar toolbar;

    private ToolbarIncludeBinding(
            Toolbar root,
            FilterButtonBinding includeBinding,
            LinearLayout contentLayout,
            Toolbar toolbar) {
        this.root = root;
        this.includeBinding = includeBinding;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }

    public static ToolbarIncludeBinding bind(View view) {
        int id = ViewIds.toolbarInclude;
        View includeView = ViewBindings.findChildViewById(view, id);
        if (includeView == null) {
        } else {
            FilterButtonBinding includeBinding = FilterButtonBinding.bind(includeView);
            id = ViewIds.contentLayout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
            } else {
                // The passed view is cast to Toolbar once for root and again for toolbar, so a
                // root of another type throws ClassCastException only after both children were
                // found.
                return new ToolbarIncludeBinding((Toolbar) view, includeBinding, contentLayout, (Toolbar) view);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public Toolbar getRoot() {
        return root;
    }
}
