/*
 * Binds the plan view layout, whose root is a LinearLayout, to an object exposing sixteen required
 * children. Two of them, imagePagerLayout and features, are included layouts that become nested
 * bindings. inflate builds the tree and passes it to bind. bind resolves each child in a fixed
 * order and wraps each included layout immediately after finding it. The constructor runs only
 * once all sixteen checks pass, so each field is non-null and final. A missing child produces a
 * NullPointerException that names the id that failed.
 */
package databinding;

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
import app.ui.binding.FeaturesBinding;
import app.ui.binding.ImagePagerLayoutBinding;

public final class PlanViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView showMoreIcon;

    @NonNull
    public final LinearLayout moreDetailsLayout;

    @NonNull
    public final Button showMoreButton;

    /**
     * A nested binding built from the included pager layout. Its views are reached through this
     * object rather than by lookups on the root.
     */
    @NonNull
    public final ImagePagerLayoutBinding imagePagerLayout;

    /**
     * A nested binding for the included features layout, created during bind right after its
     * container view is found.
     */
    @NonNull
    public final FeaturesBinding features;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final LinearLayout imagesLayout;

    @NonNull
    public final View imagesSeparator;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView propertyTypeText;

    @NonNull
    public final TextView planSizeText;

    @NonNull
    public final LinearLayout planSizeLayout;

    @NonNull
    public final LinearLayout plotSizeLayout;

    @NonNull
    public final TextView plotSizeText;

    @NonNull
    public final TextView floorsText;

    /**
     * Private, so every instance comes from bind with all sixteen references verified non-null.
     */
    private PlanViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView showMoreIcon, @NonNull LinearLayout moreDetailsLayout, @NonNull Button showMoreButton, @NonNull ImagePagerLayoutBinding imagePagerLayout, @NonNull FeaturesBinding features, @NonNull TextView descriptionText, @NonNull LinearLayout imagesLayout, @NonNull View imagesSeparator, @NonNull TextView nameText, @NonNull TextView priceText, @NonNull TextView propertyTypeText, @NonNull TextView planSizeText, @NonNull LinearLayout planSizeLayout, @NonNull LinearLayout plotSizeLayout, @NonNull TextView plotSizeText, @NonNull TextView floorsText) {
        this.rootView = rootView;
        this.showMoreIcon = showMoreIcon;
        this.moreDetailsLayout = moreDetailsLayout;
        this.showMoreButton = showMoreButton;
        this.imagePagerLayout = imagePagerLayout;
        this.features = features;
        this.descriptionText = descriptionText;
        this.imagesLayout = imagesLayout;
        this.imagesSeparator = imagesSeparator;
        this.nameText = nameText;
        this.priceText = priceText;
        this.propertyTypeText = propertyTypeText;
        this.planSizeText = planSizeText;
        this.planSizeLayout = planSizeLayout;
        this.plotSizeLayout = plotSizeLayout;
        this.plotSizeText = plotSizeText;
        this.floorsText = floorsText;
    }

    /**
     * Returns the LinearLayout root set by bind's cast, without a further cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlanViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment. The caller must add the
        // returned root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlanViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can create fitting LayoutParams. Attaching is
        // left to the flag below, which avoids adding the root twice.
        View root = inflater.inflate(LayoutIds.plan_view, parent, false);
        // If this flag is true while parent is null, the next line throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails on the first absent child with NullPointerException, and with ClassCastException when
     * the root is not a LinearLayout or a child does not match its field's class.
     */
    @NonNull
    public static PlanViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every missing view breaks out of this block to the error lines. Falling through the
        // whole block is impossible because it ends in a return.
        missingId: {
            // id always tracks the view about to be looked up, which is how the error message
            // identifies the failing one.
            id = ViewIds.showMoreIcon;
            ImageView showMoreIcon = ViewBindings.findChildViewById(rootView, id);
            if (showMoreIcon == null) {
                break missingId;
            }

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

            id = ViewIds.imagePagerLayout;
            // Looked up as a plain View because the nested binding, not this class, types the
            // included layout's contents.
            View imagePagerLayout = ViewBindings.findChildViewById(rootView, id);
            if (imagePagerLayout == null) {
                break missingId;
            }
            // Converted before the features lookup. Anything the nested bind throws is raised
            // ahead of any check on later views.
            ImagePagerLayoutBinding binding_imagePagerLayout = ImagePagerLayoutBinding.bind(imagePagerLayout);

            id = ViewIds.features;
            View features = ViewBindings.findChildViewById(rootView, id);
            if (features == null) {
                break missingId;
            }
            // The second nested binding, built in the same way and at the same point in the
            // sequence as the pager's.
            FeaturesBinding binding_features = FeaturesBinding.bind(features);

            id = ViewIds.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = ViewIds.imagesLayout;
            LinearLayout imagesLayout = ViewBindings.findChildViewById(rootView, id);
            if (imagesLayout == null) {
                break missingId;
            }

            id = ViewIds.imagesSeparator;
            View imagesSeparator = ViewBindings.findChildViewById(rootView, id);
            if (imagesSeparator == null) {
                break missingId;
            }

            id = ViewIds.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ViewIds.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ViewIds.propertyTypeText;
            TextView propertyTypeText = ViewBindings.findChildViewById(rootView, id);
            if (propertyTypeText == null) {
                break missingId;
            }

            id = ViewIds.planSizeText;
            TextView planSizeText = ViewBindings.findChildViewById(rootView, id);
            if (planSizeText == null) {
                break missingId;
            }

            id = ViewIds.planSizeLayout;
            LinearLayout planSizeLayout = ViewBindings.findChildViewById(rootView, id);
            if (planSizeLayout == null) {
                break missingId;
            }

            id = ViewIds.plotSizeLayout;
            LinearLayout plotSizeLayout = ViewBindings.findChildViewById(rootView, id);
            if (plotSizeLayout == null) {
                break missingId;
            }

            id = ViewIds.plotSizeText;
            TextView plotSizeText = ViewBindings.findChildViewById(rootView, id);
            if (plotSizeText == null) {
                break missingId;
            }

            id = ViewIds.floorsText;
            TextView floorsText = ViewBindings.findChildViewById(rootView, id);
            if (floorsText == null) {
                break missingId;
            }

            // Passes the nested bindings in place of the two raw include views, keeping
            // constructor order identical to the field order.
            return new PlanViewBinding((LinearLayout) rootView, showMoreIcon, moreDetailsLayout, showMoreButton, binding_imagePagerLayout, binding_features, descriptionText, imagesLayout, imagesSeparator, nameText, priceText, propertyTypeText, planSizeText, planSizeLayout, plotSizeLayout, plotSizeText, floorsText);
        }
        // Example: if the first thirteen lookups succeed and plotSizeLayout is absent, id equals
        // ViewIds.plotSizeLayout. Its resource name ends the message, and plotSizeText and
        // floorsText are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
