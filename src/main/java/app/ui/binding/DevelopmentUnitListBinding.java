/*
 * Wraps the LinearLayout root of the development_unit_list layout and its one required child
 * LinearLayout, unitsContainer. inflate creates the view tree and delegates to bind. bind throws a
 * NullPointerException naming the id if unitsContainer is absent, and otherwise returns the
 * holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class DevelopmentUnitListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout unitsContainer;

    private DevelopmentUnitListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout unitsContainer) {
        this.rootView = rootView;
        this.unitsContainer = unitsContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DevelopmentUnitListBinding inflate(@NonNull LayoutInflater inflater) {
        // This form inflates without a parent, so the root gets no layout parameters from any
        // container and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DevelopmentUnitListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.development_unit_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DevelopmentUnitListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // With a single required view, the labeled block can only exit with id set to
            // unitsContainer, so that is the only name the error message can carry.
            id = ViewIds.unitsContainer;
            LinearLayout unitsContainer = ViewBindings.findChildViewById(rootView, id);
            if (unitsContainer == null) {
                break missingId;
            }

            return new DevelopmentUnitListBinding((LinearLayout) rootView, unitsContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
