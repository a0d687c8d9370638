/*
 * Binds the area-search dialog layout: an add-areas Button and an included toolbar section that
 * has its own binding. bind resolves the button first, then finds the include's root as a plain
 * View and passes it to TabAreaSearchDialogToolbarLayoutBinding.bind, storing the result in
 * toolbarLayout. A failure in either lookup names the missing id. Failures inside the nested bind
 * propagate from that class unchanged.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import app.ui.binding.TabAreaSearchDialogToolbarLayoutBinding;

public final class TabAreaSearchDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button addAreas;

    /**
     * Holds the nested binding rather than the include's View; its getRoot gives the View.
     */
    @NonNull
    public final TabAreaSearchDialogToolbarLayoutBinding toolbarLayout;

    private TabAreaSearchDialogBinding(@NonNull LinearLayout rootView, @NonNull Button addAreas, @NonNull TabAreaSearchDialogToolbarLayoutBinding toolbarLayout) {
        this.rootView = rootView;
        this.addAreas = addAreas;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabAreaSearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabAreaSearchDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with parent only for layout params, so bind receives the layout root and not
        // the parent.
        View root = inflater.inflate(LayoutIds.tab_area_search_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabAreaSearchDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.addAreas;
            // If addAreas is missing, the toolbar include is never looked up, and the error names
            // addAreas.
            Button addAreas = ViewBindings.findChildViewById(rootView, id);
            if (addAreas == null) {
                break missingId;
            }

            id = ViewIds.toolbarLayout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // Reached only once the include's root is known to be non-null.
            TabAreaSearchDialogToolbarLayoutBinding binding_toolbarLayout = TabAreaSearchDialogToolbarLayoutBinding.bind(toolbarLayout);

            return new TabAreaSearchDialogBinding((LinearLayout) rootView, addAreas, binding_toolbarLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown only for ids looked up in this method, never for views inside the nested binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
