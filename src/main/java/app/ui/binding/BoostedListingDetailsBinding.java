/*
 * Wraps a BoostedListingTileView root and looks up no children. With no inflate method, instances
 * come only from bind on a view created elsewhere. bind throws NullPointerException on null and
 * ClassCastException if the root is not a BoostedListingTileView.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.seltazo.core.adapters.viewHolders.BoostedListingTileView;

/** Binding of boosted_listing_details: the boosted tile inside a sponsored tile. The tile binds its own content. */
public final class BoostedListingDetailsBinding implements ViewBinding {
    @NonNull
    private final BoostedListingTileView rootView;

    private BoostedListingDetailsBinding(@NonNull BoostedListingTileView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public BoostedListingTileView getRoot() {
        return rootView;
    }

    @NonNull
    public static BoostedListingDetailsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new BoostedListingDetailsBinding((BoostedListingTileView) rootView);
    }
}
