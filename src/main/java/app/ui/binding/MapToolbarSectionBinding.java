/*
 * Binds the map toolbar section layout and exposes its AppCompat Toolbar as a typed field next to
 * the root. The inflate overloads read the layout and defer to bind. bind finds the toolbar and
 * builds the binding, or reports the missing ID through a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class MapToolbarSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Non-null in every instance, since bind constructs only after the toolbar lookup succeeds.
     */
    @NonNull
    public final Toolbar mapToolbar;

    private MapToolbarSectionBinding(@NonNull LinearLayout rootView, @NonNull Toolbar mapToolbar) {
        this.rootView = rootView;
        this.mapToolbar = mapToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapToolbarSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is inflated detached and without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapToolbarSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, leaving it to addView below. That call throws when
        // attachToParent is true but parent is null.
        View root = inflater.inflate(LayoutIds.map_toolbar_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapToolbarSectionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.mapToolbar;
            // Assigning the result to Toolbar casts it, so a view with this ID of an unrelated
            // type throws ClassCastException rather than breaking out.
            Toolbar mapToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mapToolbar == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout for this cast to succeed.
            return new MapToolbarSectionBinding((LinearLayout) rootView, mapToolbar);
        }
        // Reached only through the break, with id still set to the toolbar ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
