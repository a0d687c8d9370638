/*
 * Binds a layout with a LinearLayout root that contains an included map listing tile. bind looks
 * up the included view by its ID and passes it to MapListingTileBinding.bind, whose result becomes
 * the public field. Exceptions from that nested bind are not caught here, so they reach the
 * caller.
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
import databinding.MapListingTileBinding;

public final class ListingInfoWindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Children of the included tile are reached through this nested binding rather than directly.
     */
    @NonNull
    public final MapListingTileBinding mapListingTile;

    private ListingInfoWindowBinding(@NonNull LinearLayout rootView, @NonNull MapListingTileBinding mapListingTile) {
        this.rootView = rootView;
        this.mapListingTile = mapListingTile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListingInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the caller must add the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListingInfoWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.listing_info_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListingInfoWindowBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.mapListingTile;
            // Only the include's root ID is checked here; the tile's own children are left to
            // MapListingTileBinding.bind.
            View mapListingTile = ViewBindings.findChildViewById(rootView, id);
            if (mapListingTile == null) {
                break missingId;
            }
            MapListingTileBinding binding_mapListingTile = MapListingTileBinding.bind(mapListingTile);

            // The root must be a LinearLayout, or this throws ClassCastException.
            return new ListingInfoWindowBinding((LinearLayout) rootView, binding_mapListingTile);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
