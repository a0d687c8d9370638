/*
 * Binds the development plan card, exposing its plan name, type, price, size and floors texts, an
 * image area with an overlay, a show-more button with an icon, a more-details layout, a contact
 * button, and two nested bindings for the features and image header sub-layouts. The inflate
 * methods build the card and pass the root to bind, which checks seventeen child ids in a fixed
 * order and throws for the first that is absent. Nested sections are located as plain views under
 * this root and then bound by their own classes' bind methods.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class DevelopmentPlanCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding object built from the features container, not a view itself.
     */
    @NonNull
    public final FeaturesBinding features;

    @NonNull
    public final TextView descriptionText;

    /**
     * The plot size row and the plot size text are looked up separately by id, so each has its own
     * field.
     */
    @NonNull
    public final View plotSizeRow;

    @NonNull
    public final TextView plotSizeText;

    @NonNull
    public final TextView planSizeText;

    @NonNull
    public final View planSizeRow;

    @NonNull
    public final TextView floorsText;

    /**
     * Nested binding for the image header, built from the container found under the imageHeader
     * id.
     */
    @NonNull
    public final ImageHeaderBinding imageHeader;

    @NonNull
    public final LinearLayout imageSection;

    @NonNull
    public final View imageOverlay;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ImageView showMoreIcon;

    @NonNull
    public final LinearLayout moreDetailsLayout;

    @NonNull
    public final Button showMoreButton;

    /**
     * Typed as plain View, so any view class under this id passes the lookup.
     */
    @NonNull
    public final View contactButton;

    @NonNull
    public final TextView planNameText;

    @NonNull
    public final TextView propertyTypeText;

    /**
     * Eighteen parameters, in the order bind passes them; several share the TextView type, so
     * reordering them here without matching bind would silently wire texts to the wrong fields.
     */
    private DevelopmentPlanCardBinding(@NonNull LinearLayout rootView, @NonNull FeaturesBinding features, @NonNull TextView descriptionText, @NonNull View plotSizeRow, @NonNull TextView plotSizeText, @NonNull TextView planSizeText, @NonNull View planSizeRow, @NonNull TextView floorsText, @NonNull ImageHeaderBinding imageHeader, @NonNull LinearLayout imageSection, @NonNull View imageOverlay, @NonNull TextView priceText, @NonNull ImageView showMoreIcon, @NonNull LinearLayout moreDetailsLayout, @NonNull Button showMoreButton, @NonNull View contactButton, @NonNull TextView planNameText, @NonNull TextView propertyTypeText) {
        this.rootView = rootView;
        this.features = features;
        this.descriptionText = descriptionText;
        this.plotSizeRow = plotSizeRow;
        this.plotSizeText = plotSizeText;
        this.planSizeText = planSizeText;
        this.planSizeRow = planSizeRow;
        this.floorsText = floorsText;
        this.imageHeader = imageHeader;
        this.imageSection = imageSection;
        this.imageOverlay = imageOverlay;
        this.priceText = priceText;
        this.showMoreIcon = showMoreIcon;
        this.moreDetailsLayout = moreDetailsLayout;
        this.showMoreButton = showMoreButton;
        this.contactButton = contactButton;
        this.planNameText = planNameText;
        this.propertyTypeText = propertyTypeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DevelopmentPlanCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached card; add it to a container later with suitable layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DevelopmentPlanCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Keeping attachToRoot false makes the inflater return the card root itself, not the
        // parent, and bind needs that root to cast.
        View root = inflater.inflate(LayoutIds.development_plan_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DevelopmentPlanCardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The id variable tracks the view currently being looked up, so a break reports exactly
        // that one.
        missingId: {
            id = ViewIds.features;
            View features = ViewBindings.findChildViewById(rootView, id);
            if (features == null) {
                break missingId;
            }
            // Binding the features section here, before the later checks, means this nested bind
            // has already run when a view further down turns out to be missing; nothing from it is
            // kept in that case.
            FeaturesBinding binding_features = FeaturesBinding.bind(features);

            id = ViewIds.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = ViewIds.plotSizeRow;
            View plotSizeRow = ViewBindings.findChildViewById(rootView, id);
            if (plotSizeRow == null) {
                break missingId;
            }

            id = ViewIds.plotSizeText;
            TextView plotSizeText = ViewBindings.findChildViewById(rootView, id);
            if (plotSizeText == null) {
                break missingId;
            }

            id = ViewIds.planSizeText;
            TextView planSizeText = ViewBindings.findChildViewById(rootView, id);
            if (planSizeText == null) {
                break missingId;
            }

            id = ViewIds.planSizeRow;
            View planSizeRow = ViewBindings.findChildViewById(rootView, id);
            if (planSizeRow == null) {
                break missingId;
            }

            id = ViewIds.floorsText;
            TextView floorsText = ViewBindings.findChildViewById(rootView, id);
            if (floorsText == null) {
                break missingId;
            }

            id = ViewIds.imageHeader;
            View imageHeader = ViewBindings.findChildViewById(rootView, id);
            if (imageHeader == null) {
                break missingId;
            }
            // Same approach as features: the container is first checked to exist under this root,
            // then the header's own binding resolves its inner views.
            ImageHeaderBinding binding_imageHeader = ImageHeaderBinding.bind(imageHeader);

            id = ViewIds.imageSection;
            LinearLayout imageSection = ViewBindings.findChildViewById(rootView, id);
            if (imageSection == null) {
                break missingId;
            }

            id = ViewIds.imageOverlay;
            View imageOverlay = ViewBindings.findChildViewById(rootView, id);
            if (imageOverlay == null) {
                break missingId;
            }

            id = ViewIds.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ViewIds.showMoreIcon;
            ImageView showMoreIcon = ViewBindings.findChildViewById(rootView, id);
            if (showMoreIcon == null) {
                break missingId;
            }

            // The holder only hands out the more-details layout and its button; it never changes
            // their visibility, so showing or hiding them is up to callers.
            id = ViewIds.moreDetailsLayout;
            LinearLayout moreDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (moreDetailsLayout == null) {
                break missingId;
            }

            id = ViewIds.showMoreButton;
            Button showMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (showMoreButton == null) {
                break missingId;
            }

            id = ViewIds.contactButton;
            View contactButton = ViewBindings.findChildViewById(rootView, id);
            if (contactButton == null) {
                break missingId;
            }

            id = ViewIds.planNameText;
            TextView planNameText = ViewBindings.findChildViewById(rootView, id);
            if (planNameText == null) {
                break missingId;
            }

            id = ViewIds.propertyTypeText;
            TextView propertyTypeText = ViewBindings.findChildViewById(rootView, id);
            if (propertyTypeText == null) {
                break missingId;
            }

            // Reached only after all seventeen checks pass; the root cast requires the card's top
            // element to be a LinearLayout.
            return new DevelopmentPlanCardBinding((LinearLayout) rootView, binding_features, descriptionText, plotSizeRow, plotSizeText, planSizeText, planSizeRow, floorsText, binding_imageHeader, imageSection, imageOverlay, priceText, showMoreIcon, moreDetailsLayout, showMoreButton, contactButton, planNameText, propertyTypeText);
        }
        // For example, a card layout without the contact button passes the first fourteen checks
        // and stops at the fifteenth, so the message carries that button's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
