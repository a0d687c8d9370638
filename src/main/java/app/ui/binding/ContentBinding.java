/*
 * Binds the content layout, exposing its images, name and suburb texts, price, badges container
 * and buttons, plus two nested bindings for included sub-layouts. inflate creates the tree, and
 * bind walks the required ids in declaration order, stopping at the first absent one. For the
 * price layout and the units section, bind finds the container view and hands it to that
 * sub-layout's own bind, so the nested binding's views are resolved from that container and not
 * from this root. All fields are final and are set once by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.view.impl.image.CustomImageView;

public final class ContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomImageView mainImage;

    @NonNull
    public final CustomImageView developerBrandingLogo;

    @NonNull
    public final TextView developmentName;

    @NonNull
    public final Button moreButton;

    @NonNull
    public final TextView suburbName;

    /**
     * A nested binding object rather than a view, built from the included price container during
     * bind.
     */
    @NonNull
    public final PriceLayoutBinding priceLayout;

    @NonNull
    public final LinearLayout badgesContainer;

    @NonNull
    public final CustomImageView developmentImage;

    /**
     * Typed as plain View, so callers needing text or layout methods must cast it.
     */
    @NonNull
    public final View developmentAddress;

    @NonNull
    public final TextView suburbText;

    @NonNull
    public final CustomImageView developmentLogo;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final Button mapButton;

    /**
     * Holds the nested binding for the units section; although the name ends in Binding, it is
     * found through the id of the same name.
     */
    @NonNull
    public final UnitsBinding unitsBinding;

    /**
     * The argument order must match the call in bind exactly: several parameters share a type, so
     * a swap would compile and silently wire the wrong views.
     */
    private ContentBinding(@NonNull LinearLayout rootView, @NonNull CustomImageView mainImage, @NonNull CustomImageView developerBrandingLogo, @NonNull TextView developmentName, @NonNull Button moreButton, @NonNull TextView suburbName, @NonNull PriceLayoutBinding priceLayout, @NonNull LinearLayout badgesContainer, @NonNull CustomImageView developmentImage, @NonNull View developmentAddress, @NonNull TextView suburbText, @NonNull CustomImageView developmentLogo, @NonNull TextView priceText, @NonNull Button mapButton, @NonNull UnitsBinding unitsBinding) {
        this.rootView = rootView;
        this.mainImage = mainImage;
        this.developerBrandingLogo = developerBrandingLogo;
        this.developmentName = developmentName;
        this.moreButton = moreButton;
        this.suburbName = suburbName;
        this.priceLayout = priceLayout;
        this.badgesContainer = badgesContainer;
        this.developmentImage = developmentImage;
        this.developmentAddress = developmentAddress;
        this.suburbText = suburbText;
        this.developmentLogo = developmentLogo;
        this.priceText = priceText;
        this.mapButton = mapButton;
        this.unitsBinding = unitsBinding;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root's layout parameters come from parent when one is given, while the actual add
        // waits for the attachToParent check. A true flag with a null parent fails at addView.
        View root = inflater.inflate(LayoutIds.content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The id variable is reassigned before every lookup, so a break leaves it holding the id
        // that was not found; the throw after the block relies on that.
        missingId: {
            id = ViewIds.mainImage;
            CustomImageView mainImage = ViewBindings.findChildViewById(rootView, id);
            if (mainImage == null) {
                break missingId;
            }

            id = ViewIds.developerBrandingLogo;
            CustomImageView developerBrandingLogo = ViewBindings.findChildViewById(rootView, id);
            if (developerBrandingLogo == null) {
                break missingId;
            }

            id = ViewIds.developmentName;
            TextView developmentName = ViewBindings.findChildViewById(rootView, id);
            if (developmentName == null) {
                break missingId;
            }

            id = ViewIds.moreButton;
            Button moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = ViewIds.suburbName;
            TextView suburbName = ViewBindings.findChildViewById(rootView, id);
            if (suburbName == null) {
                break missingId;
            }

            id = ViewIds.priceLayout;
            // Only existence is checked here, as a plain View; the typed checks for the price
            // sub-layout's children happen inside PriceLayoutBinding.bind on the next step.
            View priceLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }
            PriceLayoutBinding binding_priceLayout = PriceLayoutBinding.bind(priceLayout);

            id = ViewIds.badgesContainer;
            LinearLayout badgesContainer = ViewBindings.findChildViewById(rootView, id);
            if (badgesContainer == null) {
                break missingId;
            }

            id = ViewIds.developmentImage;
            CustomImageView developmentImage = ViewBindings.findChildViewById(rootView, id);
            if (developmentImage == null) {
                break missingId;
            }

            id = ViewIds.developmentAddress;
            View developmentAddress = ViewBindings.findChildViewById(rootView, id);
            if (developmentAddress == null) {
                break missingId;
            }

            id = ViewIds.suburbText;
            TextView suburbText = ViewBindings.findChildViewById(rootView, id);
            if (suburbText == null) {
                break missingId;
            }

            id = ViewIds.developmentLogo;
            CustomImageView developmentLogo = ViewBindings.findChildViewById(rootView, id);
            if (developmentLogo == null) {
                break missingId;
            }

            id = ViewIds.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ViewIds.mapButton;
            Button mapButton = ViewBindings.findChildViewById(rootView, id);
            if (mapButton == null) {
                break missingId;
            }

            id = ViewIds.unitsBinding;
            View unitsBinding = ViewBindings.findChildViewById(rootView, id);
            if (unitsBinding == null) {
                break missingId;
            }
            // Same two-step pattern as the price layout: the container must exist under this root
            // before its own binding is built from it.
            UnitsBinding binding_unitsBinding = UnitsBinding.bind(unitsBinding);

            // Casting the root to LinearLayout fails if the inflated top element is of another
            // type.
            return new ContentBinding((LinearLayout) rootView, mainImage, developerBrandingLogo, developmentName, moreButton, suburbName, binding_priceLayout, badgesContainer, developmentImage, developmentAddress, suburbText, developmentLogo, priceText, mapButton, binding_unitsBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if the layout lacks the map button, the id still holds that button's id,
        // and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
