/*
 * Binds the listing_agency_aggregate_tile_view2 layout, whose root is a GroupListingTileView, and
 * exposes its header as a nested GroupListingTileHeaderBinding rather than a raw view. inflate
 * builds the tree and delegates to bind; bind finds the header child and binds it in turn, so one
 * call covers both levels.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.core.adapters.viewHolders.GroupListingTileView;

public final class GroupListingTileBinding implements ViewBinding {
    @NonNull
    private final GroupListingTileView rootView;

    @NonNull
    public final GroupListingTileHeaderBinding header;

    private GroupListingTileBinding(@NonNull GroupListingTileView rootView, @NonNull GroupListingTileHeaderBinding header) {
        this.rootView = rootView;
        this.header = header;
    }

    @Override
    @NonNull
    public GroupListingTileView getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupListingTileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupListingTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.listing_agency_aggregate_tile_view2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupListingTileBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.header;
            // The header is fetched as a plain View because it is only passed on to
            // GroupListingTileHeaderBinding.bind, which does its own typed lookups.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // A missing child inside the header fails in this nested bind, with that child's id in
            // the message, before this class's constructor runs.
            GroupListingTileHeaderBinding binding_header = GroupListingTileHeaderBinding.bind(header);

            // The cast throws ClassCastException if the layout root is not a GroupListingTileView.
            return new GroupListingTileBinding((GroupListingTileView) rootView, binding_header);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
