/*
 * Binds the collapsible group layout, whose root must be a LinearLayout holding a toggle button.
 * inflate builds the tree and passes its root to bind. bind looks the button up by ID and either
 * returns the binding or throws with the name of the absent ID.
 */
package app.ui.binding;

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

public final class CollapsibleViewGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button toggleButton;

    private CollapsibleViewGroupBinding(@NonNull LinearLayout rootView, @NonNull Button toggleButton) {
        this.rootView = rootView;
        this.toggleButton = toggleButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollapsibleViewGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollapsibleViewGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching keeps the new root as the returned view, while the parent
        // still supplies its layout parameters. The root is added by hand below only when asked.
        View root = inflater.inflate(LayoutIds.collapsible_view_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollapsibleViewGroupBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.toggleButton;
            Button toggleButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleButton == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a view of another class fails here with
            // ClassCastException even when the button is present.
            return new CollapsibleViewGroupBinding((LinearLayout) rootView, toggleButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
