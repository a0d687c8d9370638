/*
 * Binds the map listing tile layout to an object exposing its root and thirteen required child
 * views as final public fields. inflate creates the view tree, optionally attaches it to a parent,
 * and delegates to bind. bind looks up each child in a fixed order and constructs the object only
 * when all thirteen are present. Otherwise it throws an exception naming the first missing id, so
 * a binding never exists with a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.core.adapters.viewHolders.MapListingTileView;
import com.seltazo.view.impl.image.CustomImageView;

public final class MapListingTileBinding implements ViewBinding {
    /**
     * Typed as the listing tile subclass. This holds because bind casts the root to that class
     * before constructing.
     */
    @NonNull
    private final MapListingTileView rootView;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final TextView txtLoading;

    @NonNull
    public final TextView txtSuburb;

    /**
     * Declared and looked up as an ImageView, so the layout's view with this id must be an
     * ImageView or a subclass of it.
     */
    @NonNull
    public final ImageView btnFavourite;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final TextView txtBathrooms;

    @NonNull
    public final TextView txtBathroomsLabel;

    @NonNull
    public final TextView txtBedrooms;

    @NonNull
    public final TextView txtBedroomsLabel;

    @NonNull
    public final TextView txtErfSize;

    @NonNull
    public final CustomImageView imgListing;

    @NonNull
    public final TextView txtRentalPrice;

    @NonNull
    public final TextView txtPrice;

    /**
     * Private so that instances come only from bind, after every lookup has returned a non-null
     * view.
     */
    private MapListingTileBinding(@NonNull MapListingTileView rootView, @NonNull ImageView imgIcon, @NonNull TextView txtLoading, @NonNull TextView txtSuburb, @NonNull ImageView btnFavourite, @NonNull Button btnClose, @NonNull TextView txtBathrooms, @NonNull TextView txtBathroomsLabel, @NonNull TextView txtBedrooms, @NonNull TextView txtBedroomsLabel, @NonNull TextView txtErfSize, @NonNull CustomImageView imgListing, @NonNull TextView txtRentalPrice, @NonNull TextView txtPrice) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.txtLoading = txtLoading;
        this.txtSuburb = txtSuburb;
        this.btnFavourite = btnFavourite;
        this.btnClose = btnClose;
        this.txtBathrooms = txtBathrooms;
        this.txtBathroomsLabel = txtBathroomsLabel;
        this.txtBedrooms = txtBedrooms;
        this.txtBedroomsLabel = txtBedroomsLabel;
        this.txtErfSize = txtErfSize;
        this.imgListing = imgListing;
        this.txtRentalPrice = txtRentalPrice;
        this.txtPrice = txtPrice;
    }

    /**
     * Returns the root with its concrete tile type rather than plain View.
     */
    @Override
    @NonNull
    public MapListingTileView getRoot() {
        return rootView;
    }

    @NonNull
    public static MapListingTileBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller must add the returned root to
        // a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapListingTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent only to size the root's LayoutParams, and false defers
        // attaching to the check below, so the root is added at most once.
        View root = inflater.inflate(LayoutIds.map_listing_tile_view, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since parent is dereferenced
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-inflated tree, such as one inflated elsewhere. It fails with
     * NullPointerException on the first missing child and with ClassCastException if the root is
     * not the listing tile view.
     */
    @NonNull
    public static MapListingTileBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Breaking out of this label is the only path to the exception below.
        missingId: {
            // Recording the id before each lookup is what lets the error message name the exact
            // view that failed.
            id = ViewIds.imgIcon;
            // Searches only below rootView, so a root that is not a ViewGroup makes this first
            // lookup fail.
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = ViewIds.txtLoading;
            TextView txtLoading = ViewBindings.findChildViewById(rootView, id);
            if (txtLoading == null) {
                break missingId;
            }

            id = ViewIds.txtSuburb;
            TextView txtSuburb = ViewBindings.findChildViewById(rootView, id);
            if (txtSuburb == null) {
                break missingId;
            }

            id = ViewIds.btnFavourite;
            ImageView btnFavourite = ViewBindings.findChildViewById(rootView, id);
            if (btnFavourite == null) {
                break missingId;
            }

            id = ViewIds.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = ViewIds.txtBathrooms;
            TextView txtBathrooms = ViewBindings.findChildViewById(rootView, id);
            if (txtBathrooms == null) {
                break missingId;
            }

            id = ViewIds.txtBathroomsLabel;
            TextView txtBathroomsLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtBathroomsLabel == null) {
                break missingId;
            }

            id = ViewIds.txtBedrooms;
            TextView txtBedrooms = ViewBindings.findChildViewById(rootView, id);
            if (txtBedrooms == null) {
                break missingId;
            }

            id = ViewIds.txtBedroomsLabel;
            TextView txtBedroomsLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtBedroomsLabel == null) {
                break missingId;
            }

            id = ViewIds.txtErfSize;
            TextView txtErfSize = ViewBindings.findChildViewById(rootView, id);
            if (txtErfSize == null) {
                break missingId;
            }

            id = ViewIds.imgListing;
            CustomImageView imgListing = ViewBindings.findChildViewById(rootView, id);
            if (imgListing == null) {
                break missingId;
            }

            id = ViewIds.txtRentalPrice;
            TextView txtRentalPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtRentalPrice == null) {
                break missingId;
            }

            id = ViewIds.txtPrice;
            TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtPrice == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups returned non-null views.
            return new MapListingTileBinding((MapListingTileView) rootView, imgIcon, txtLoading, txtSuburb, btnFavourite, btnClose, txtBathrooms, txtBathroomsLabel, txtBedrooms, txtBedroomsLabel, txtErfSize, imgListing, txtRentalPrice, txtPrice);
        }
        // Example: if the nine lookups before txtErfSize succeed and txtErfSize is absent, id
        // holds ViewIds.txtErfSize, and the three later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
