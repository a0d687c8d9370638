/*
 * Binds the development premium tile layout, whose root is a SponsoredPremiumDevelopmentTileView,
 * to two nested bindings: a sponsored header and a premium development tile. bind finds each child
 * by id and at once hands it to that child binding's own bind, so the whole subtree is resolved in
 * one pass and a missing view fails before the object is built. Callers then reach the nested
 * views through the two public binding fields.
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
import com.seltazo.core.adapters.viewHolders.SponsoredPremiumDevelopmentTileView;
import databinding.PremiumDevelopmentTileBinding;

public final class SponsoredPremiumDevelopmentTileBinding implements ViewBinding {
    @NonNull
    private final SponsoredPremiumDevelopmentTileView rootView;

    @NonNull
    public final SponsoredHeaderBinding sponsoredHeader;

    @NonNull
    public final PremiumDevelopmentTileBinding premiumDevelopmentTile;

    private SponsoredPremiumDevelopmentTileBinding(@NonNull SponsoredPremiumDevelopmentTileView rootView, @NonNull SponsoredHeaderBinding sponsoredHeader, @NonNull PremiumDevelopmentTileBinding premiumDevelopmentTile) {
        this.rootView = rootView;
        this.sponsoredHeader = sponsoredHeader;
        this.premiumDevelopmentTile = premiumDevelopmentTile;
    }

    @Override
    @NonNull
    public SponsoredPremiumDevelopmentTileView getRoot() {
        return rootView;
    }

    @NonNull
    public static SponsoredPremiumDevelopmentTileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SponsoredPremiumDevelopmentTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.development_premium_tile_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SponsoredPremiumDevelopmentTileBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Lookups run in field order: the header is found and bound first, so if it is absent
            // the exception names the header id even when the tile is missing too.
            id = ViewIds.sponsoredHeader;
            View sponsoredHeader = ViewBindings.findChildViewById(rootView, id);
            if (sponsoredHeader == null) {
                break missingId;
            }
            // A label missing inside the header layout is thrown from SponsoredHeaderBinding.bind
            // with that layout's own id, before the premium tile is looked at.
            SponsoredHeaderBinding binding_sponsoredHeader = SponsoredHeaderBinding.bind(sponsoredHeader);

            id = ViewIds.premiumDevelopmentTile;
            View premiumDevelopmentTile = ViewBindings.findChildViewById(rootView, id);
            if (premiumDevelopmentTile == null) {
                break missingId;
            }
            PremiumDevelopmentTileBinding binding_premiumDevelopmentTile = PremiumDevelopmentTileBinding.bind(premiumDevelopmentTile);

            return new SponsoredPremiumDevelopmentTileBinding((SponsoredPremiumDevelopmentTileView) rootView, binding_sponsoredHeader, binding_premiumDevelopmentTile);
        }
        // Only reached by a break; getResourceName turns the numeric id into its resource name,
        // for example one ending in id/premiumDevelopmentTile, so the message shows which child
        // was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
