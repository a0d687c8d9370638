/*
 * Binds an already-inflated GroupBoostedListingTileView by finding its tile and footer children
 * and wrapping each in its own nested binding. bind is the only way to build an instance. It looks
 * the two children up in a fixed order, and a returned binding therefore holds both of them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

import com.seltazo.core.adapters.viewHolders.GroupBoostedListingTileView;

public final class BoostedListingTileBinding implements ViewBinding {

    private final GroupBoostedListingTileView rootView;
    public final TileBinding tileBinding;
    public final FooterBinding footerBinding;

    private BoostedListingTileBinding(
        @NonNull GroupBoostedListingTileView rootView,
        @NonNull TileBinding tileBinding,
        @NonNull FooterBinding footerBinding
    ) {
        this.rootView = rootView;
        this.tileBinding = tileBinding;
        this.footerBinding = footerBinding;
    }

    @Override
    @NonNull
    public GroupBoostedListingTileView getRoot() {
        return rootView;
    }

    @NonNull
    public static BoostedListingTileBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out to the throw below while id still holds the id being
        // searched. For example, if the tile is found but the footer is not, the message names
        // ViewIds.footer.
        missingId: {
            id = ViewIds.tile;
            View tileView = ViewBindings.findChildViewById(rootView, id);
            if (tileView == null) {
                break missingId;
            }
            TileBinding tileBinding = TileBinding.bind(tileView);

            id = ViewIds.footer;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            FooterBinding footerBinding = FooterBinding.bind(footerView);

            // The cast needs the root to be a GroupBoostedListingTileView. Any other view class
            // throws ClassCastException here, and only after both lookups have succeeded.
            return new BoostedListingTileBinding((GroupBoostedListingTileView) rootView, tileBinding, footerBinding);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
