/*
 * Wraps a layout whose root is an EnhancedListingTileView and exposes no child views, so bind does
 * no lookups and only checks and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.seltazo.core.adapters.viewHolders.EnhancedListingTileView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class ListingDetailsBinding implements ViewBinding {
    @NonNull
    private final EnhancedListingTileView rootView;

    private ListingDetailsBinding(@NonNull EnhancedListingTileView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public EnhancedListingTileView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListingDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached; the view joins the parent only through the addView call below.
        View root = inflater.inflate(LayoutIds.listing_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListingDetailsBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so this explicit check turns a null argument into a
        // NullPointerException naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the view is some other type, such as a layout whose root is
        // a plain LinearLayout.
        return new ListingDetailsBinding((EnhancedListingTileView) rootView);
    }
}
