/*
 * Binds a layout whose root is a PriceSpinner and which contains one nested price section, exposed
 * as a PriceSectionBinding rather than a raw view. Inflation goes through LayoutIds.price_spinner
 * and then bind, which finds the nested root by ID and hands its children to
 * PriceSectionBinding.bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.view.impl.PriceSpinner;

public final class PriceSpinnerBinding implements ViewBinding {
    @NonNull
    private final PriceSpinner rootView;

    @NonNull
    public final PriceSectionBinding priceSection;

    private PriceSpinnerBinding(@NonNull PriceSpinner rootView, @NonNull PriceSectionBinding priceSection) {
        this.rootView = rootView;
        this.priceSection = priceSection;
    }

    @Override
    @NonNull
    public PriceSpinner getRoot() {
        return rootView;
    }

    @NonNull
    public static PriceSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PriceSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.price_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PriceSpinnerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.priceSection;
            View priceSection = ViewBindings.findChildViewById(rootView, id);
            if (priceSection == null) {
                break missingId;
            }
            // The nested bind makes its own checks and also casts the section root to
            // LinearLayout. If the section exists but lacks priceLabel or priceValue, the
            // exception thrown there names that inner ID rather than priceSection.
            PriceSectionBinding binding_priceSection = PriceSectionBinding.bind(priceSection);

            // The cast fails with ClassCastException if bind is given a root that is not a
            // PriceSpinner.
            return new PriceSpinnerBinding((PriceSpinner) rootView, binding_priceSection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
