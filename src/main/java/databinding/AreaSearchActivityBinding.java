/*
 * Binds the area_search_activity layout: a LinearLayout root that holds an add-areas button and a
 * map toolbar section. The button is stored as a view. The toolbar section is instead wrapped in
 * its own MapToolbarSectionBinding, and that nested object is what this class exposes. bind throws
 * when either child is missing, so every binding it returns has both.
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
import app.ui.binding.MapToolbarSectionBinding;

public final class AreaSearchActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button addAreas;

    /**
     * Holds a nested binding built from the section's view, not the view itself.
     */
    @NonNull
    public final MapToolbarSectionBinding mapToolbarSection;

    private AreaSearchActivityBinding(@NonNull LinearLayout rootView, @NonNull Button addAreas, @NonNull MapToolbarSectionBinding mapToolbarSection) {
        this.rootView = rootView;
        this.addAreas = addAreas;
        this.mapToolbarSection = mapToolbarSection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AreaSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AreaSearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.area_search_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AreaSearchActivityBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.addAreas;
            Button addAreas = ViewBindings.findChildViewById(rootView, id);
            if (addAreas == null) {
                break missingId;
            }

            id = ViewIds.mapToolbarSection;
            // Fetched first as a plain View so that the null check runs before the nested bind;
            // MapToolbarSectionBinding.bind is only handed a view that exists.
            View mapToolbarSection = ViewBindings.findChildViewById(rootView, id);
            if (mapToolbarSection == null) {
                break missingId;
            }
            // Any exception from the nested bind leaves this method as it is. By that point both
            // of this layout's own children have already been found.
            MapToolbarSectionBinding binding_mapToolbarSection = MapToolbarSectionBinding.bind(mapToolbarSection);

            return new AreaSearchActivityBinding((LinearLayout) rootView, addAreas, binding_mapToolbarSection);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
