/*
 * Holds typed references to every required view of the listing detail layout, including nine
 * included layouts wrapped in their own binding classes. Both inflate overloads end in bind. bind
 * walks the required IDs in one fixed order and binds each included layout as soon as its root is
 * found. It stops at the first absent view with a NullPointerException naming it. Only when every
 * check passes does the private constructor receive the full set, so a built instance never holds
 * a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import app.ui.binding.AgencyContactBinding;
import app.ui.binding.ContactActionsBinding;
import app.ui.binding.ContactsBinding;
import app.ui.binding.DescriptionBinding;
import app.ui.binding.FragmentListingSummaryBinding;
import app.ui.binding.MediaBinding;
import app.ui.binding.ThumbsBinding;
import app.ui.binding.ValleTiaSectionBinding;
import app.ui.binding.VirtualTourBinding;
import com.seltazo.view.impl.image.CustomImageView;

public final class FragmentListingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding for the included media layout. It is bound first in bind, so its inner
     * failures surface before any other check here.
     */
    @NonNull
    public final MediaBinding media;

    /**
     * Wraps the included summary layout. It is the second check in bind, right after media.
     */
    @NonNull
    public final FragmentListingSummaryBinding summary;

    /**
     * valleTiaPanel and valleTiaSection are separate lookups: the panel is a plain LinearLayout,
     * while the section is an included layout wrapped in ValleTiaSectionBinding.
     */
    @NonNull
    public final LinearLayout valleTiaPanel;

    @NonNull
    public final ValleTiaSectionBinding valleTiaSection;

    /**
     * agencyContact, contactActions and contacts are three distinct included layouts, each with
     * its own binding class and its own checks.
     */
    @NonNull
    public final AgencyContactBinding agencyContact;

    @NonNull
    public final ContactActionsBinding contactActions;

    @NonNull
    public final DescriptionBinding description;

    /**
     * The auction panel and its date, venue and contact-button views are separate required fields.
     * bind does not confirm that the texts or button sit inside this panel.
     */
    @NonNull
    public final LinearLayout auctionPanel;

    @NonNull
    public final LinearLayout mapPanel;

    @NonNull
    public final LinearLayout pagingPanel;

    /**
     * pagingDivider and the other fields typed as plain View expose only View methods, because
     * bind does not narrow them to a subclass.
     */
    @NonNull
    public final View pagingDivider;

    /**
     * soldPricesHeader, soldPricesList, soldPricesTitle, soldPricesDivider and soldPricesLink are
     * each required. A layout change that removes any one of them makes bind throw.
     */
    @NonNull
    public final View soldPricesHeader;

    @NonNull
    public final LinearLayout soldPricesList;

    @NonNull
    public final TextView soldPricesTitle;

    @NonNull
    public final View soldPricesDivider;

    /**
     * The left and right key-feature columns are two distinct containers, and bind checks left
     * before right.
     */
    @NonNull
    public final LinearLayout keyFeaturesLeft;

    @NonNull
    public final LinearLayout keyFeaturesRight;

    @NonNull
    public final ContactsBinding contacts;

    /**
     * Typed as ScrollView, so the view with this ID must be a ScrollView, or the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final ScrollView listingContentScrollView;

    @NonNull
    public final TextView suburbLink;

    @NonNull
    public final TextView referenceNumberText;

    /**
     * showDaysList and showDaysPanel are separate required views; bind checks the list before the
     * panel.
     */
    @NonNull
    public final LinearLayout showDaysList;

    @NonNull
    public final LinearLayout showDaysPanel;

    @NonNull
    public final TextView auctionDateText;

    @NonNull
    public final TextView auctionVenueText;

    @NonNull
    public final Button auctionContactButton;

    @NonNull
    public final TextView soldPricesLink;

    /**
     * Nested binding for the included virtual-tour layout. Its bind runs after soldPricesLink has
     * been found.
     */
    @NonNull
    public final VirtualTourBinding virtualTour;

    @NonNull
    public final LinearLayout youtubePanel;

    /**
     * Declared as CustomImageView, so a plain ImageView with this ID fails the assignment in bind.
     */
    @NonNull
    public final CustomImageView youtubeImage;

    @NonNull
    public final LinearLayout detailsContainer;

    /**
     * Each paging direction needs four views: a Button, an ImageView and two plain Views. All
     * eight are required even though they are separate from pagingPanel in bind.
     */
    @NonNull
    public final Button previousListingButton;

    @NonNull
    public final ImageView previousListingIcon;

    /**
     * The bottom button and icon fields are plain Views, unlike the top ones typed as Button and
     * ImageView, so only View methods are available on them.
     */
    @NonNull
    public final View previousListingButtonBottom;

    @NonNull
    public final View previousListingIconBottom;

    @NonNull
    public final Button nextListingButton;

    @NonNull
    public final ImageView nextListingIcon;

    @NonNull
    public final View nextListingButtonBottom;

    @NonNull
    public final View nextListingIconBottom;

    /**
     * Nested binding for the included thumbs layout. It is the last included layout bound, just
     * before valleTiaButton is checked.
     */
    @NonNull
    public final ThumbsBinding thumbs;

    /**
     * The final check in bind. A layout without it fails only after all nine nested bindings have
     * already been built and discarded.
     */
    @NonNull
    public final Button valleTiaButton;

    /**
     * Parameter order matches the single call in bind. Because many neighbouring parameters share
     * a type, a reordering there would still compile while silently swapping views between fields.
     */
    private FragmentListingBinding(@NonNull LinearLayout rootView, @NonNull MediaBinding media, @NonNull FragmentListingSummaryBinding summary, @NonNull LinearLayout valleTiaPanel, @NonNull ValleTiaSectionBinding valleTiaSection, @NonNull AgencyContactBinding agencyContact, @NonNull ContactActionsBinding contactActions, @NonNull DescriptionBinding description, @NonNull LinearLayout auctionPanel, @NonNull LinearLayout mapPanel, @NonNull LinearLayout pagingPanel, @NonNull View pagingDivider, @NonNull View soldPricesHeader, @NonNull LinearLayout soldPricesList, @NonNull TextView soldPricesTitle, @NonNull View soldPricesDivider, @NonNull LinearLayout keyFeaturesLeft, @NonNull LinearLayout keyFeaturesRight, @NonNull ContactsBinding contacts, @NonNull ScrollView listingContentScrollView, @NonNull TextView suburbLink, @NonNull TextView referenceNumberText, @NonNull LinearLayout showDaysList, @NonNull LinearLayout showDaysPanel, @NonNull TextView auctionDateText, @NonNull TextView auctionVenueText, @NonNull Button auctionContactButton, @NonNull TextView soldPricesLink, @NonNull VirtualTourBinding virtualTour, @NonNull LinearLayout youtubePanel, @NonNull CustomImageView youtubeImage, @NonNull LinearLayout detailsContainer, @NonNull Button previousListingButton, @NonNull ImageView previousListingIcon, @NonNull View previousListingButtonBottom, @NonNull View previousListingIconBottom, @NonNull Button nextListingButton, @NonNull ImageView nextListingIcon, @NonNull View nextListingButtonBottom, @NonNull View nextListingIconBottom, @NonNull ThumbsBinding thumbs, @NonNull Button valleTiaButton) {
        this.rootView = rootView;
        this.media = media;
        this.summary = summary;
        this.valleTiaPanel = valleTiaPanel;
        this.valleTiaSection = valleTiaSection;
        this.agencyContact = agencyContact;
        this.contactActions = contactActions;
        this.description = description;
        this.auctionPanel = auctionPanel;
        this.mapPanel = mapPanel;
        this.pagingPanel = pagingPanel;
        this.pagingDivider = pagingDivider;
        this.soldPricesHeader = soldPricesHeader;
        this.soldPricesList = soldPricesList;
        this.soldPricesTitle = soldPricesTitle;
        this.soldPricesDivider = soldPricesDivider;
        this.keyFeaturesLeft = keyFeaturesLeft;
        this.keyFeaturesRight = keyFeaturesRight;
        this.contacts = contacts;
        this.listingContentScrollView = listingContentScrollView;
        this.suburbLink = suburbLink;
        this.referenceNumberText = referenceNumberText;
        this.showDaysList = showDaysList;
        this.showDaysPanel = showDaysPanel;
        this.auctionDateText = auctionDateText;
        this.auctionVenueText = auctionVenueText;
        this.auctionContactButton = auctionContactButton;
        this.soldPricesLink = soldPricesLink;
        this.virtualTour = virtualTour;
        this.youtubePanel = youtubePanel;
        this.youtubeImage = youtubeImage;
        this.detailsContainer = detailsContainer;
        this.previousListingButton = previousListingButton;
        this.previousListingIcon = previousListingIcon;
        this.previousListingButtonBottom = previousListingButtonBottom;
        this.previousListingIconBottom = previousListingIconBottom;
        this.nextListingButton = nextListingButton;
        this.nextListingIcon = nextListingIcon;
        this.nextListingButtonBottom = nextListingButtonBottom;
        this.nextListingIconBottom = nextListingIconBottom;
        this.thumbs = thumbs;
        this.valleTiaButton = valleTiaButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentListingBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment; the root gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so parent only supplies layout params. When attachToParent
        // is true, parent must be non-null, since addView is called on it below.
        View root = inflater.inflate(LayoutIds.fragment_listing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentListingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before every lookup, so a break leaves it naming the first absent view. For
        // example, if mapPanel is absent, the six nested bindings created before it are discarded,
        // the remaining checks are skipped, and the message names mapPanel.
        missingId: {
            id = ViewIds.media;
            View media = ViewBindings.findChildViewById(rootView, id);
            if (media == null) {
                break missingId;
            }
            // Each nested bind runs immediately after its root is found and can throw on its own,
            // with the inner layout's missing ID. Inner layouts are therefore checked in the same
            // overall order as the outer views.
            MediaBinding binding_media = MediaBinding.bind(media);

            id = ViewIds.summary;
            View summary = ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }
            FragmentListingSummaryBinding binding_summary = FragmentListingSummaryBinding.bind(summary);

            id = ViewIds.valleTiaPanel;
            LinearLayout valleTiaPanel = ViewBindings.findChildViewById(rootView, id);
            if (valleTiaPanel == null) {
                break missingId;
            }

            id = ViewIds.valleTiaSection;
            View valleTiaSection = ViewBindings.findChildViewById(rootView, id);
            if (valleTiaSection == null) {
                break missingId;
            }
            // The section is bound only after valleTiaPanel was found, so a missing panel is
            // reported before any fault inside the section.
            ValleTiaSectionBinding binding_valleTiaSection = ValleTiaSectionBinding.bind(valleTiaSection);

            id = ViewIds.agencyContact;
            View agencyContact = ViewBindings.findChildViewById(rootView, id);
            if (agencyContact == null) {
                break missingId;
            }
            AgencyContactBinding binding_agencyContact = AgencyContactBinding.bind(agencyContact);

            id = ViewIds.contactActions;
            View contactActions = ViewBindings.findChildViewById(rootView, id);
            if (contactActions == null) {
                break missingId;
            }
            ContactActionsBinding binding_contactActions = ContactActionsBinding.bind(contactActions);

            id = ViewIds.description;
            View description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            DescriptionBinding binding_description = DescriptionBinding.bind(description);

            id = ViewIds.auctionPanel;
            LinearLayout auctionPanel = ViewBindings.findChildViewById(rootView, id);
            if (auctionPanel == null) {
                break missingId;
            }

            id = ViewIds.mapPanel;
            LinearLayout mapPanel = ViewBindings.findChildViewById(rootView, id);
            if (mapPanel == null) {
                break missingId;
            }

            id = ViewIds.pagingPanel;
            LinearLayout pagingPanel = ViewBindings.findChildViewById(rootView, id);
            if (pagingPanel == null) {
                break missingId;
            }

            id = ViewIds.pagingDivider;
            View pagingDivider = ViewBindings.findChildViewById(rootView, id);
            if (pagingDivider == null) {
                break missingId;
            }

            id = ViewIds.soldPricesHeader;
            View soldPricesHeader = ViewBindings.findChildViewById(rootView, id);
            if (soldPricesHeader == null) {
                break missingId;
            }

            id = ViewIds.soldPricesList;
            LinearLayout soldPricesList = ViewBindings.findChildViewById(rootView, id);
            if (soldPricesList == null) {
                break missingId;
            }

            id = ViewIds.soldPricesTitle;
            TextView soldPricesTitle = ViewBindings.findChildViewById(rootView, id);
            if (soldPricesTitle == null) {
                break missingId;
            }

            id = ViewIds.soldPricesDivider;
            View soldPricesDivider = ViewBindings.findChildViewById(rootView, id);
            if (soldPricesDivider == null) {
                break missingId;
            }

            id = ViewIds.keyFeaturesLeft;
            LinearLayout keyFeaturesLeft = ViewBindings.findChildViewById(rootView, id);
            if (keyFeaturesLeft == null) {
                break missingId;
            }

            id = ViewIds.keyFeaturesRight;
            LinearLayout keyFeaturesRight = ViewBindings.findChildViewById(rootView, id);
            if (keyFeaturesRight == null) {
                break missingId;
            }

            id = ViewIds.contacts;
            View contacts = ViewBindings.findChildViewById(rootView, id);
            if (contacts == null) {
                break missingId;
            }
            // Bound only after both key-feature columns pass. A missing column is therefore
            // reported before any problem inside the contacts layout.
            ContactsBinding binding_contacts = ContactsBinding.bind(contacts);

            id = ViewIds.listingContentScrollView;
            ScrollView listingContentScrollView = ViewBindings.findChildViewById(rootView, id);
            if (listingContentScrollView == null) {
                break missingId;
            }

            id = ViewIds.suburbLink;
            TextView suburbLink = ViewBindings.findChildViewById(rootView, id);
            if (suburbLink == null) {
                break missingId;
            }

            id = ViewIds.referenceNumberText;
            TextView referenceNumberText = ViewBindings.findChildViewById(rootView, id);
            if (referenceNumberText == null) {
                break missingId;
            }

            id = ViewIds.showDaysList;
            LinearLayout showDaysList = ViewBindings.findChildViewById(rootView, id);
            if (showDaysList == null) {
                break missingId;
            }

            id = ViewIds.showDaysPanel;
            LinearLayout showDaysPanel = ViewBindings.findChildViewById(rootView, id);
            if (showDaysPanel == null) {
                break missingId;
            }

            id = ViewIds.auctionDateText;
            TextView auctionDateText = ViewBindings.findChildViewById(rootView, id);
            if (auctionDateText == null) {
                break missingId;
            }

            id = ViewIds.auctionVenueText;
            TextView auctionVenueText = ViewBindings.findChildViewById(rootView, id);
            if (auctionVenueText == null) {
                break missingId;
            }

            id = ViewIds.auctionContactButton;
            Button auctionContactButton = ViewBindings.findChildViewById(rootView, id);
            if (auctionContactButton == null) {
                break missingId;
            }

            id = ViewIds.soldPricesLink;
            TextView soldPricesLink = ViewBindings.findChildViewById(rootView, id);
            if (soldPricesLink == null) {
                break missingId;
            }

            id = ViewIds.virtualTour;
            View virtualTour = ViewBindings.findChildViewById(rootView, id);
            if (virtualTour == null) {
                break missingId;
            }
            // The virtual-tour layout is bound midway, so a fault inside it stops bind before
            // youtubePanel and every later view are checked.
            VirtualTourBinding binding_virtualTour = VirtualTourBinding.bind(virtualTour);

            id = ViewIds.youtubePanel;
            LinearLayout youtubePanel = ViewBindings.findChildViewById(rootView, id);
            if (youtubePanel == null) {
                break missingId;
            }

            id = ViewIds.youtubeImage;
            CustomImageView youtubeImage = ViewBindings.findChildViewById(rootView, id);
            if (youtubeImage == null) {
                break missingId;
            }

            id = ViewIds.detailsContainer;
            LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailsContainer == null) {
                break missingId;
            }

            // The previous group is checked in full, button, icon and both bottom views, before
            // any view of the next group.
            id = ViewIds.previousListingButton;
            Button previousListingButton = ViewBindings.findChildViewById(rootView, id);
            if (previousListingButton == null) {
                break missingId;
            }

            id = ViewIds.previousListingIcon;
            ImageView previousListingIcon = ViewBindings.findChildViewById(rootView, id);
            if (previousListingIcon == null) {
                break missingId;
            }

            id = ViewIds.previousListingButtonBottom;
            View previousListingButtonBottom = ViewBindings.findChildViewById(rootView, id);
            if (previousListingButtonBottom == null) {
                break missingId;
            }

            id = ViewIds.previousListingIconBottom;
            View previousListingIconBottom = ViewBindings.findChildViewById(rootView, id);
            if (previousListingIconBottom == null) {
                break missingId;
            }

            id = ViewIds.nextListingButton;
            Button nextListingButton = ViewBindings.findChildViewById(rootView, id);
            if (nextListingButton == null) {
                break missingId;
            }

            id = ViewIds.nextListingIcon;
            ImageView nextListingIcon = ViewBindings.findChildViewById(rootView, id);
            if (nextListingIcon == null) {
                break missingId;
            }

            id = ViewIds.nextListingButtonBottom;
            View nextListingButtonBottom = ViewBindings.findChildViewById(rootView, id);
            if (nextListingButtonBottom == null) {
                break missingId;
            }

            id = ViewIds.nextListingIconBottom;
            View nextListingIconBottom = ViewBindings.findChildViewById(rootView, id);
            if (nextListingIconBottom == null) {
                break missingId;
            }

            id = ViewIds.thumbs;
            View thumbs = ViewBindings.findChildViewById(rootView, id);
            if (thumbs == null) {
                break missingId;
            }
            // Bound after all eight paging views have passed, so a missing paging view is reported
            // before any fault inside the thumbs layout.
            ThumbsBinding binding_thumbs = ThumbsBinding.bind(thumbs);

            id = ViewIds.valleTiaButton;
            Button valleTiaButton = ViewBindings.findChildViewById(rootView, id);
            if (valleTiaButton == null) {
                break missingId;
            }

            // Arguments mirror the constructor's order. The cast throws ClassCastException if the
            // layout's root is not a LinearLayout.
            return new FragmentListingBinding((LinearLayout) rootView, binding_media, binding_summary, valleTiaPanel, binding_valleTiaSection, binding_agencyContact, binding_contactActions, binding_description, auctionPanel, mapPanel, pagingPanel, pagingDivider, soldPricesHeader, soldPricesList, soldPricesTitle, soldPricesDivider, keyFeaturesLeft, keyFeaturesRight, binding_contacts, listingContentScrollView, suburbLink, referenceNumberText, showDaysList, showDaysPanel, auctionDateText, auctionVenueText, auctionContactButton, soldPricesLink, binding_virtualTour, youtubePanel, youtubeImage, detailsContainer, previousListingButton, previousListingIcon, previousListingButtonBottom, previousListingIconBottom, nextListingButton, nextListingIcon, nextListingButtonBottom, nextListingIconBottom, binding_thumbs, valleTiaButton);
        }
        // Reached only by a break. The resource name makes the message readable by naming the
        // missing view instead of showing its integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
