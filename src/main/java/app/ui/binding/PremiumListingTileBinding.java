/*
 * Wraps a premium_listing_tile root, a PremiumListingTileView, with no child lookups. Inflating
 * passes the new view straight to bind, which rejects null and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.seltazo.core.adapters.viewHolders.PremiumListingTileView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class PremiumListingTileBinding implements ViewBinding {
    @NonNull
    private final PremiumListingTileView rootView;

    private PremiumListingTileBinding(@NonNull PremiumListingTileView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public PremiumListingTileView getRoot() {
        return rootView;
    }

    @NonNull
    public static PremiumListingTileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PremiumListingTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.premium_listing_tile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PremiumListingTileBinding bind(@NonNull View rootView) {
        // Null fails with a NullPointerException whose message is just the parameter name, before
        // any cast is tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of another type throws ClassCastException. No views inside the tile are resolved,
        // so getRoot is the only access this binding gives.
        return new PremiumListingTileBinding((PremiumListingTileView) rootView);
    }
}
