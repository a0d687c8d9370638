/*
 * Binds a LinearLayout holding two ListingTileView children with distinct IDs, listingView and
 * listingTile. bind finds both, listingView first, and throws NullPointerException with the
 * resource name of the first missing ID. On success it stores both tiles and the cast root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.core.adapters.viewHolders.ListingTileView;

public final class ListingLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Both tile fields have the same type and differ only by the ID each was found under, so
     * swapping the IDs in the layout swaps what each field points at.
     */
    @NonNull
    public final ListingTileView listingView;

    @NonNull
    public final ListingTileView listingTile;

    private ListingLayoutBinding(@NonNull LinearLayout rootView, @NonNull ListingTileView listingView, @NonNull ListingTileView listingTile) {
        this.rootView = rootView;
        this.listingView = listingView;
        this.listingTile = listingTile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies LayoutParams only; attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(LayoutIds.listing_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListingLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.listingView;
            // findChildViewById returns the view through an unchecked cast, so a view with this ID
            // that is not a ListingTileView throws ClassCastException on assignment.
            ListingTileView listingView = ViewBindings.findChildViewById(rootView, id);
            if (listingView == null) {
                break missingId;
            }

            id = ViewIds.listingTile;
            ListingTileView listingTile = ViewBindings.findChildViewById(rootView, id);
            if (listingTile == null) {
                break missingId;
            }

            return new ListingLayoutBinding((LinearLayout) rootView, listingView, listingTile);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
