/*
 * Binds the enhanced listing tile layout, whose root is a GroupEnhancedListingTileView holding one
 * included tile layout. Both inflate overloads end in bind. bind finds that included view, wraps
 * it in a TileBinding and stores both; if the view is absent, it throws with the resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import app.ui.binding.TileBinding;
import com.seltazo.core.adapters.viewHolders.GroupEnhancedListingTileView;

public final class EnhancedListingTileBinding implements ViewBinding {
    @NonNull
    private final GroupEnhancedListingTileView rootView;

    @NonNull
    public final TileBinding tileBinding;

    private EnhancedListingTileBinding(@NonNull GroupEnhancedListingTileView rootView, @NonNull TileBinding tileBinding) {
        this.rootView = rootView;
        this.tileBinding = tileBinding;
    }

    @Override
    @NonNull
    public GroupEnhancedListingTileView getRoot() {
        return rootView;
    }

    @NonNull
    public static EnhancedListingTileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnhancedListingTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches on its own, so parent only lends layout params. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.listing_agency_enhanced_tile_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnhancedListingTileBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.tileBinding;
            // This is the only required lookup, so a failure here always reports
            // ViewIds.tileBinding.
            View tileBinding = ViewBindings.findChildViewById(rootView, id);
            if (tileBinding == null) {
                break missingId;
            }
            // The nested bind can throw for a view missing inside the tile, and that message names
            // the inner ID rather than this one.
            TileBinding binding_tileBinding = TileBinding.bind(tileBinding);

            // The root must be a GroupEnhancedListingTileView, or this cast throws
            // ClassCastException.
            return new EnhancedListingTileBinding((GroupEnhancedListingTileView) rootView, binding_tileBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
