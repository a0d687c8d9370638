/*
 * Binds the development_unit_view layout: a LinearLayout root holding a price TextView, a unit
 * LinearLayout and an included features section. bind looks up the three in order and passes the
 * found features view to FeaturesBinding.bind, which checks and wraps that section as its own
 * binding. The outer holder is built only after every lookup and the nested bind succeed.
 */
package app.ui.binding;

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

public final class DevelopmentUnitViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final LinearLayout unitContainer;

    /**
     * A nested binding rather than a bare view, giving direct access to the section's own fields,
     * for example features.poolCheckbox.
     */
    @NonNull
    public final FeaturesBinding features;

    private DevelopmentUnitViewBinding(@NonNull LinearLayout rootView, @NonNull TextView priceText, @NonNull LinearLayout unitContainer, @NonNull FeaturesBinding features) {
        this.rootView = rootView;
        this.priceText = priceText;
        this.unitContainer = unitContainer;
        this.features = features;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DevelopmentUnitViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DevelopmentUnitViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.development_unit_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DevelopmentUnitViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ViewIds.unitContainer;
            LinearLayout unitContainer = ViewBindings.findChildViewById(rootView, id);
            if (unitContainer == null) {
                break missingId;
            }

            id = ViewIds.features;
            // Looked up as a plain View because its own children are resolved by
            // FeaturesBinding.bind on the next step.
            View features = ViewBindings.findChildViewById(rootView, id);
            if (features == null) {
                break missingId;
            }
            // Failures inside this call are not caught by the labeled block. A missing inner view
            // throws from FeaturesBinding.bind naming the inner id, and a features root that is
            // not a LinearLayout throws ClassCastException.
            FeaturesBinding binding_features = FeaturesBinding.bind(features);

            return new DevelopmentUnitViewBinding((LinearLayout) rootView, priceText, unitContainer, binding_features);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
