/*
 * Binds a ListingTileView root that includes a nested tile layout with id listingTileContent. bind
 * finds the included root, binds it with ListingTileContentBinding.bind, and stores that nested
 * binding beside the root; rootView and tileView are the same view.
 */
package app.ui.binding;

import android.view.View;

import com.seltazo.core.adapters.viewHolders.ListingTileView;

import app.ids.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListingTileBinding implements ViewBinding {
    private final ListingTileView rootView;

    public final ListingTileContentBinding includedTile;

    public final ListingTileView tileView;

    private ListingTileBinding(ListingTileView listingTileView, ListingTileContentBinding tileContentBinding, ListingTileView listingTileView2) {
        this.rootView = listingTileView;
        this.includedTile = tileContentBinding;
        this.tileView = listingTileView2;
    }

    public static ListingTileBinding bind(View view) {
        int i = ViewIds.listingTileContent;
        // The child is fetched as a plain View and passed whole to ListingTileContentBinding.bind;
        // if that call throws, the exception propagates out of this bind.
        View includedView = ViewBindings.findChildViewById(view, i);
        if (includedView != null) {
            return new ListingTileBinding((ListingTileView) view, ListingTileContentBinding.bind(includedView), (ListingTileView) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ListingTileView getRoot() {
        return this.rootView;
    }
}
