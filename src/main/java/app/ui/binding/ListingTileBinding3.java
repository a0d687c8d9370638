/*
 * Binds a listing tile under a MappedResultListingTileView root and gives typed references to its
 * thirteen child views. These are suburb, price and rental texts, a main image, favourite and map
 * buttons, a group count, bathroom and bedroom values with their labels, an erf size text and a
 * unit view. bind looks them up one at a time in declaration order and throws NullPointerException
 * naming the first missing ID. Only when all thirteen are found does it cast the root and build
 * the binding, whose fields are all final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.core.adapters.viewHolders.MappedResultListingTileView;
import com.seltazo.view.impl.image.CustomImageView;

public final class ListingTileBinding3 implements ViewBinding {
    @NonNull
    private final MappedResultListingTileView rootView;

    /**
     * Typed as plain View, so any view class with this ID is accepted.
     */
    @NonNull
    public final View unitView;

    @NonNull
    public final TextView suburbText;

    @NonNull
    public final ImageView favouriteButton;

    @NonNull
    public final ImageView mapButton;

    @NonNull
    public final TextView groupCountText;

    @NonNull
    public final TextView rentalText;

    @NonNull
    public final TextView priceText;

    /**
     * The type is CustomImageView rather than ImageView, so a plain ImageView with this ID throws
     * ClassCastException in bind.
     */
    @NonNull
    public final CustomImageView imageView;

    /**
     * Each count has its own label view under a separate ID, and both must be present for bind to
     * succeed.
     */
    @NonNull
    public final TextView bathroomsText;

    @NonNull
    public final TextView bathroomsLabelText;

    @NonNull
    public final TextView bedroomsText;

    @NonNull
    public final TextView bedroomsLabelText;

    @NonNull
    public final TextView erfSizeText;

    /**
     * The parameter order mirrors the lookup order in bind; only bind calls this private
     * constructor, so every argument has already been checked non-null.
     */
    private ListingTileBinding3(@NonNull MappedResultListingTileView rootView, @NonNull View unitView, @NonNull TextView suburbText, @NonNull ImageView favouriteButton, @NonNull ImageView mapButton, @NonNull TextView groupCountText, @NonNull TextView rentalText, @NonNull TextView priceText, @NonNull CustomImageView imageView, @NonNull TextView bathroomsText, @NonNull TextView bathroomsLabelText, @NonNull TextView bedroomsText, @NonNull TextView bedroomsLabelText, @NonNull TextView erfSizeText) {
        this.rootView = rootView;
        this.unitView = unitView;
        this.suburbText = suburbText;
        this.favouriteButton = favouriteButton;
        this.mapButton = mapButton;
        this.groupCountText = groupCountText;
        this.rentalText = rentalText;
        this.priceText = priceText;
        this.imageView = imageView;
        this.bathroomsText = bathroomsText;
        this.bathroomsLabelText = bathroomsLabelText;
        this.bedroomsText = bedroomsText;
        this.bedroomsLabelText = bedroomsLabelText;
        this.erfSizeText = erfSizeText;
    }

    @Override
    @NonNull
    public MappedResultListingTileView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListingTileBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListingTileBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the parent contributes LayoutParams only; attaching is done by
        // addView when requested, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.listing_tile_binding3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListingTileBinding3 bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is overwritten before each lookup, so on break it still holds the failing ID. If
        // groupCountText and erfSizeText are both missing, the fifth lookup breaks first and the
        // message names groupCountText; erfSizeText is never checked.
        missingId: {
            id = ViewIds.unitView;
            // findChildViewById returns null when rootView is not a ViewGroup, so a root that is
            // not a container fails on this first lookup.
            View unitView = ViewBindings.findChildViewById(rootView, id);
            if (unitView == null) {
                break missingId;
            }

            id = ViewIds.suburbText;
            TextView suburbText = ViewBindings.findChildViewById(rootView, id);
            if (suburbText == null) {
                break missingId;
            }

            id = ViewIds.favouriteButton;
            // favouriteButton and mapButton are typed ImageView; an ImageButton, which extends
            // ImageView, passes, while a plain View with this ID throws ClassCastException on
            // assignment.
            ImageView favouriteButton = ViewBindings.findChildViewById(rootView, id);
            if (favouriteButton == null) {
                break missingId;
            }

            id = ViewIds.mapButton;
            ImageView mapButton = ViewBindings.findChildViewById(rootView, id);
            if (mapButton == null) {
                break missingId;
            }

            id = ViewIds.groupCountText;
            TextView groupCountText = ViewBindings.findChildViewById(rootView, id);
            if (groupCountText == null) {
                break missingId;
            }

            id = ViewIds.rentalText;
            TextView rentalText = ViewBindings.findChildViewById(rootView, id);
            if (rentalText == null) {
                break missingId;
            }

            id = ViewIds.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ViewIds.imageView;
            CustomImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ViewIds.bathroomsText;
            TextView bathroomsText = ViewBindings.findChildViewById(rootView, id);
            if (bathroomsText == null) {
                break missingId;
            }

            id = ViewIds.bathroomsLabelText;
            TextView bathroomsLabelText = ViewBindings.findChildViewById(rootView, id);
            if (bathroomsLabelText == null) {
                break missingId;
            }

            id = ViewIds.bedroomsText;
            TextView bedroomsText = ViewBindings.findChildViewById(rootView, id);
            if (bedroomsText == null) {
                break missingId;
            }

            id = ViewIds.bedroomsLabelText;
            TextView bedroomsLabelText = ViewBindings.findChildViewById(rootView, id);
            if (bedroomsLabelText == null) {
                break missingId;
            }

            id = ViewIds.erfSizeText;
            TextView erfSizeText = ViewBindings.findChildViewById(rootView, id);
            if (erfSizeText == null) {
                break missingId;
            }

            // The root cast comes after all lookups, so a root of the wrong type throws
            // ClassCastException only when every child exists.
            return new ListingTileBinding3((MappedResultListingTileView) rootView, unitView, suburbText, favouriteButton, mapButton, groupCountText, rentalText, priceText, imageView, bathroomsText, bathroomsLabelText, bedroomsText, bedroomsLabelText, erfSizeText);
        }
        // The ID-to-name lookup can throw Resources.NotFoundException instead if the ID is unknown
        // to the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
