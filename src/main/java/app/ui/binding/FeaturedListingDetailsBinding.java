/*
 * Wraps an existing FeaturedListingTileView as the root of a binding with no child fields. There
 * is no inflate method here, so bind on a view that already exists is the only way to get an
 * instance.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.seltazo.core.adapters.viewHolders.FeaturedListingTileView;

/** Binding of featured_listing_details: the featured tile inside a sponsored tile. The tile binds its own content. */
public final class FeaturedListingDetailsBinding implements ViewBinding {
    @NonNull
    private final FeaturedListingTileView rootView;

    private FeaturedListingDetailsBinding(@NonNull FeaturedListingTileView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FeaturedListingTileView getRoot() {
        return rootView;
    }

    @NonNull
    public static FeaturedListingDetailsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Makes no child lookups; any root that is not a FeaturedListingTileView throws
        // ClassCastException here.
        return new FeaturedListingDetailsBinding((FeaturedListingTileView) rootView);
    }
}
