/*
 * Resolves the listing premium tile layout, rooted at a SponsoredPremiumListingTileView, into a
 * sponsored header binding and a PremiumListingTileBinding. Each inflate path ends in bind, which
 * finds both child views by id and binds them in turn, so a built object means both child views
 * were present.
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
import com.seltazo.core.adapters.viewHolders.SponsoredPremiumListingTileView;

public final class SponsoredPremiumListingTileBinding implements ViewBinding {
    @NonNull
    private final SponsoredPremiumListingTileView rootView;

    @NonNull
    public final SponsoredHeaderBinding sponsoredHeader;

    @NonNull
    public final PremiumListingTileBinding premiumListingTile;

    private SponsoredPremiumListingTileBinding(@NonNull SponsoredPremiumListingTileView rootView, @NonNull SponsoredHeaderBinding sponsoredHeader, @NonNull PremiumListingTileBinding premiumListingTile) {
        this.rootView = rootView;
        this.sponsoredHeader = sponsoredHeader;
        this.premiumListingTile = premiumListingTile;
    }

    @Override
    @NonNull
    public SponsoredPremiumListingTileView getRoot() {
        return rootView;
    }

    @NonNull
    public static SponsoredPremiumListingTileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SponsoredPremiumListingTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root comes from the listing premium tile layout, and bind later casts it to
        // SponsoredPremiumListingTileView; a root of any other type fails that cast.
        View root = inflater.inflate(LayoutIds.listing_premium_tile_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SponsoredPremiumListingTileBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.sponsoredHeader;
            View sponsoredHeader = ViewBindings.findChildViewById(rootView, id);
            if (sponsoredHeader == null) {
                break missingId;
            }
            SponsoredHeaderBinding binding_sponsoredHeader = SponsoredHeaderBinding.bind(sponsoredHeader);

            // id is reassigned only after the header has bound, so a failure here reports the
            // premium listing tile id and not the header's.
            id = ViewIds.premiumListingTile;
            View premiumListingTile = ViewBindings.findChildViewById(rootView, id);
            if (premiumListingTile == null) {
                break missingId;
            }
            // The tile binding is built before the root is cast, so an error from it surfaces
            // ahead of any ClassCastException at the constructor call.
            PremiumListingTileBinding binding_premiumListingTile = PremiumListingTileBinding.bind(premiumListingTile);

            return new SponsoredPremiumListingTileBinding((SponsoredPremiumListingTileView) rootView, binding_sponsoredHeader, binding_premiumListingTile);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
