/*
 * Holds typed references to a MapDevelopmentTileView and a loader view inside a LinearLayout root,
 * obtained either by inflating the development_tile_binding3 layout or by binding an existing
 * view. Both inflate overloads funnel into bind. bind resolves each required child by id and fails
 * on the first one it cannot find. Only when both are found does it build the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.seltazo.core.adapters.viewHolders.MapDevelopmentTileView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class DevelopmentTileBinding3 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MapDevelopmentTileView developmentTile;

    @NonNull
    public final View loader;

    private DevelopmentTileBinding3(@NonNull LinearLayout rootView, @NonNull MapDevelopmentTileView developmentTile, @NonNull View loader) {
        this.rootView = rootView;
        this.developmentTile = developmentTile;
        this.loader = loader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DevelopmentTileBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DevelopmentTileBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here still lets a given parent supply layout parameters, while the addView
        // below does the attaching, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(LayoutIds.development_tile_binding3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DevelopmentTileBinding3 bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break leaves it at the first missing view;
        // developmentTile is checked before loader.
        missingId: {
            id = ViewIds.developmentTile;
            MapDevelopmentTileView developmentTile = ViewBindings.findChildViewById(rootView, id);
            if (developmentTile == null) {
                break missingId;
            }
            id = ViewIds.loader;
            View loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new DevelopmentTileBinding3((LinearLayout) rootView, developmentTile, loader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
