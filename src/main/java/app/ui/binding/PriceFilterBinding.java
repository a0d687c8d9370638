/*
 * Binds the price_filter layout, a LinearLayout containing two included price sections. bind finds
 * the max price view and turns it into a MaxPriceBinding, then does the same for the min price
 * view with MinPriceBinding. If either included view is absent, a NullPointerException names its
 * id.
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

public final class PriceFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested bindings, not raw views: maxPrice and minPrice each wrap the view found under their
     * id.
     */
    @NonNull
    public final MaxPriceBinding maxPrice;

    @NonNull
    public final MinPriceBinding minPrice;

    private PriceFilterBinding(@NonNull LinearLayout rootView, @NonNull MaxPriceBinding maxPrice, @NonNull MinPriceBinding minPrice) {
        this.rootView = rootView;
        this.maxPrice = maxPrice;
        this.minPrice = minPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PriceFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PriceFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.price_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PriceFilterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.maxPrice;
            View maxPrice = ViewBindings.findChildViewById(rootView, id);
            if (maxPrice == null) {
                break missingId;
            }
            // Built before minPrice is searched for, so anything MaxPriceBinding.bind throws stops
            // this method before the min price lookup.
            MaxPriceBinding binding_maxPrice = MaxPriceBinding.bind(maxPrice);

            id = ViewIds.minPrice;
            View minPrice = ViewBindings.findChildViewById(rootView, id);
            if (minPrice == null) {
                break missingId;
            }
            MinPriceBinding binding_minPrice = MinPriceBinding.bind(minPrice);

            // Both nested bindings exist by this point. The root cast needs a LinearLayout top
            // element.
            return new PriceFilterBinding((LinearLayout) rootView, binding_maxPrice, binding_minPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
