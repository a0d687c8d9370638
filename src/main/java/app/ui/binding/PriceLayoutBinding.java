/*
 * Binds the price_layout views: a LinearLayout root with a price label, from and to TextViews, and
 * a separator view. inflate builds the tree and passes it to bind, which resolves the four
 * children in declaration order. A binding is returned only with every field set. Otherwise bind
 * throws a NullPointerException carrying the resource name of the first child it could not find.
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

public final class PriceLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView priceLabel;

    @NonNull
    public final TextView priceFrom;

    @NonNull
    public final TextView priceTo;

    /**
     * Typed as plain View, so any widget with this id satisfies the lookup.
     */
    @NonNull
    public final View priceSeparator;

    private PriceLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView priceLabel, @NonNull TextView priceFrom, @NonNull TextView priceTo, @NonNull View priceSeparator) {
        this.rootView = rootView;
        this.priceLabel = priceLabel;
        this.priceFrom = priceFrom;
        this.priceTo = priceTo;
        this.priceSeparator = priceSeparator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PriceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied by addView below, not by the inflater, so a true flag with a
        // null parent fails there.
        View root = inflater.inflate(LayoutIds.price_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PriceLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step sets id before searching. For example, with priceLabel and priceFrom present
        // but priceTo absent, the third lookup breaks out and leaves id as ViewIds.priceTo, so
        // priceSeparator is never searched for.
        missingId: {
            id = ViewIds.priceLabel;
            TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
            if (priceLabel == null) {
                break missingId;
            }

            id = ViewIds.priceFrom;
            TextView priceFrom = ViewBindings.findChildViewById(rootView, id);
            if (priceFrom == null) {
                break missingId;
            }

            id = ViewIds.priceTo;
            TextView priceTo = ViewBindings.findChildViewById(rootView, id);
            if (priceTo == null) {
                break missingId;
            }

            id = ViewIds.priceSeparator;
            View priceSeparator = ViewBindings.findChildViewById(rootView, id);
            if (priceSeparator == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed.
            return new PriceLayoutBinding((LinearLayout) rootView, priceLabel, priceFrom, priceTo, priceSeparator);
        }
        // getResourceName turns the numeric id into a name for the message. An id unknown to the
        // root's resources makes it throw instead of producing this NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
