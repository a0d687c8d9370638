/*
 * Binds the listing_key_feature_view layout, holding a CustomImageView and two TextViews in the
 * fields featureIcon, featureTitle and featureValue under a LinearLayout root. Callers either
 * inflate a fresh tree or pass an existing one to bind. Both paths run the same lookup sequence,
 * which returns a fully populated binding or throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.view.impl.image.CustomImageView;

public final class ListingKeyFeatureViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomImageView featureIcon;

    @NonNull
    public final TextView featureTitle;

    @NonNull
    public final TextView featureValue;

    private ListingKeyFeatureViewBinding(@NonNull LinearLayout rootView, @NonNull CustomImageView featureIcon, @NonNull TextView featureTitle, @NonNull TextView featureValue) {
        this.rootView = rootView;
        this.featureIcon = featureIcon;
        this.featureTitle = featureTitle;
        this.featureValue = featureValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListingKeyFeatureViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no ViewGroup from which to build the root's
        // layout params, so the root's layout_ attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListingKeyFeatureViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.listing_key_feature_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListingKeyFeatureViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Worked case: if featureTitle is missing, featureIcon has already been found and id holds
        // ViewIds.featureTitle when the break fires. featureValue is never searched, and the
        // exception names featureTitle's resource.
        missingId: {
            id = ViewIds.featureIcon;
            CustomImageView featureIcon = ViewBindings.findChildViewById(rootView, id);
            if (featureIcon == null) {
                break missingId;
            }

            id = ViewIds.featureTitle;
            TextView featureTitle = ViewBindings.findChildViewById(rootView, id);
            if (featureTitle == null) {
                break missingId;
            }

            id = ViewIds.featureValue;
            TextView featureValue = ViewBindings.findChildViewById(rootView, id);
            if (featureValue == null) {
                break missingId;
            }

            return new ListingKeyFeatureViewBinding((LinearLayout) rootView, featureIcon, featureTitle, featureValue);
        }
        // An absent ID always ends here as a NullPointerException carrying the resource name,
        // never as a binding with a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
