/*
 * Resolves a listing tile body into flat fields plus four nested holder objects for the details,
 * features, branding and agent sections. All lookups happen in constructors. bind null-checks and
 * casts the root, then the constructor calls find for each ID in field order. Each nested holder
 * runs find on the subtree of the view it was built from. The first missing view at any depth
 * throws NullPointerException with that ID's resource name, so a successful bind means every field
 * down to Features is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.R;
import com.seltazo.view.impl.image.CustomImageView;

/** Binding of listing_tile_content: the body of a listing tile, read by ListingTileView and its subclasses. */
public final class ListingTileContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public final CustomImageView listingImage;
    public final ImageView favouriteImage;
    public final ImageView locationImage;
    public final TextView promotedBadge;
    public final TextView promotedLabel;
    public final TextView extraLabel;
    public final CustomImageView brandingImage;
    public final CustomImageView agentLogo;
    public final LinearLayout bannersContainer;
    public final LinearLayout badgesContainer;
    public final LinearLayout stripContainer;
    /**
     * These are three fixed slots rather than a list, so a layout with fewer strip images fails in
     * the constructor.
     */
    public final CustomImageView stripImage1;
    public final CustomImageView stripImage2;
    public final CustomImageView stripImage3;
    /**
     * The holders are created after the flat fields, so a missing flat view is reported before any
     * nested ID.
     */
    public final Details details;
    public final Branding brandingBinding;
    public final AgentInfo agentInfo;

    private ListingTileContentBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        listingImage = find(rootView, R.id.listingImage);
        favouriteImage = find(rootView, R.id.favouriteImage);
        locationImage = find(rootView, R.id.locationImage);
        promotedBadge = find(rootView, R.id.promotedBadge);
        promotedLabel = find(rootView, R.id.promotedLabel);
        extraLabel = find(rootView, R.id.extraLabel);
        brandingImage = find(rootView, R.id.brandingImage);
        agentLogo = find(rootView, R.id.agentLogo);
        bannersContainer = find(rootView, R.id.bannersContainer);
        badgesContainer = find(rootView, R.id.badgesContainer);
        stripContainer = find(rootView, R.id.stripContainer);
        stripImage1 = find(rootView, R.id.stripImage1);
        stripImage2 = find(rootView, R.id.stripImage2);
        stripImage3 = find(rootView, R.id.stripImage3);
        // find returns the details container, and Details searches only inside it, so an ID placed
        // outside that container is not found there.
        details = new Details(find(rootView, R.id.details));
        brandingBinding = new Branding(find(rootView, R.id.brandingBinding));
        agentInfo = new AgentInfo(find(rootView, R.id.agentInfo));
    }

    /** Price, description, suburb and street address, with the feature counts below them. */
    public static final class Details {
        public final TextView price;
        public final TextView description;
        public final TextView suburb;
        public final TextView streetAddressText;
        public final Features features;

        /**
         * The constructor is package-private, so these holders are built only from within this
         * package.
         */
        Details(View root) {
            price = find(root, R.id.price);
            description = find(root, R.id.description);
            suburb = find(root, R.id.suburb);
            streetAddressText = find(root, R.id.streetAddressText);
            // Features is built from a view found inside details, which gives a third level of
            // nesting: root, details, features.
            features = new Features(find(root, R.id.features));
        }
    }

    /** Bedroom, bathroom, parking and size counts, each a text with its icon. */
    public static final class Features {
        /**
         * Each count pairs a text with an icon under separate IDs, and all ten views must exist
         * inside the features view.
         */
        public final TextView bedroomsText;
        public final ImageView bedroomsIcon;
        public final TextView bathroomsText;
        public final ImageView bathroomsIcon;
        public final TextView parkingText;
        public final ImageView parkingIcon;
        public final TextView sizeText;
        public final ImageView sizeIcon;
        public final TextView sizeAltText;
        public final ImageView sizeAltIcon;

        Features(View root) {
            bedroomsText = find(root, R.id.bedroomsText);
            bedroomsIcon = find(root, R.id.bedroomsIcon);
            bathroomsText = find(root, R.id.bathroomsText);
            bathroomsIcon = find(root, R.id.bathroomsIcon);
            parkingText = find(root, R.id.parkingText);
            parkingIcon = find(root, R.id.parkingIcon);
            sizeText = find(root, R.id.sizeText);
            sizeIcon = find(root, R.id.sizeIcon);
            sizeAltText = find(root, R.id.sizeAltText);
            sizeAltIcon = find(root, R.id.sizeAltIcon);
        }
    }

    /** Agency branding: the standard and the wide logo on a coloured background. */
    public static final class Branding {
        public final CustomImageView logoView;
        public final CustomImageView agencyLogoView;
        public final View brandingBackground;

        Branding(View root) {
            logoView = find(root, R.id.logoView);
            agencyLogoView = find(root, R.id.agencyLogoView);
            // The background is the container itself rather than a child found by ID, so it always
            // succeeds once the container was found.
            brandingBackground = root;
        }
    }

    /** The agency and agent name of a boosted listing. */
    public static final class AgentInfo {
        public final TextView boostedListingAgencyName;
        public final TextView boostedListingAgentName;

        AgentInfo(View root) {
            boostedListingAgencyName = find(root, R.id.boostedListingAgencyName);
            boostedListingAgentName = find(root, R.id.boostedListingAgentName);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        // Searches only the descendants of root and returns null if root is not a ViewGroup;
        // either case becomes the NullPointerException below.
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The cast to T is erased, so a view of the wrong class is caught at the caller's
        // assignment, where ClassCastException is thrown.
        return (T) view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListingTileContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListingTileContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, with the parent used only for LayoutParams; attachToParent true
        // with a null parent throws at addView.
        View root = inflater.inflate(LayoutIds.listing_tile_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListingTileContentBinding bind(@NonNull View rootView) {
        // Rejects null with a message naming the parameter before any child lookup runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException for a root that is not a LinearLayout, before any
        // child lookup.
        return new ListingTileContentBinding((LinearLayout) rootView);
    }
}
