/*
 * Binds the min-price layout and exposes its PriceSpinner beside the LinearLayout root. Both
 * inflate overloads inflate the layout and pass the root to bind. bind finds the spinner and
 * builds the binding, or throws with the missing ID. It uses the same child ID as the max-price
 * binding but inflates its own layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.view.impl.PriceSpinner;

public final class MinPriceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Never null in a constructed instance, because bind only constructs after the spinner lookup
     * succeeds.
     */
    @NonNull
    public final PriceSpinner priceSpinner;

    private MinPriceBinding(@NonNull LinearLayout rootView, @NonNull PriceSpinner priceSpinner) {
        this.rootView = rootView;
        this.priceSpinner = priceSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MinPriceBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent keeps the root detached and without container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MinPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so a true attachToParent with a null parent throws
        // at addView.
        View root = inflater.inflate(LayoutIds.min_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MinPriceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.priceSpinner;
            // Assigning to PriceSpinner casts the result, so a view with this ID of another type
            // throws ClassCastException.
            PriceSpinner priceSpinner = ViewBindings.findChildViewById(rootView, id);
            if (priceSpinner == null) {
                break missingId;
            }

            return new MinPriceBinding((LinearLayout) rootView, priceSpinner);
        }
        // Reached only when the spinner is missing, with id still holding ViewIds.priceSpinner.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
