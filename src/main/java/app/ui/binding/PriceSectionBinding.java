/*
 * Wraps a price section layout, rooted in a LinearLayout with two TextViews, and exposes those
 * views as final fields so callers skip repeated lookups. Both inflate overloads create the views
 * from LayoutIds.price_section and pass the root to bind. bind resolves the label and value once
 * and builds the holder; it can also be called directly on an already-inflated view of this shape.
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

public final class PriceSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView priceLabel;

    @NonNull
    public final TextView priceValue;

    private PriceSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView priceLabel, @NonNull TextView priceValue) {
        this.rootView = rootView;
        this.priceLabel = priceLabel;
        this.priceValue = priceValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PriceSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PriceSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false builds the root's layout params for that parent while this
        // method controls the adding; if attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(LayoutIds.price_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PriceSectionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.priceLabel;
            TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
            if (priceLabel == null) {
                break missingId;
            }

            id = ViewIds.priceValue;
            TextView priceValue = ViewBindings.findChildViewById(rootView, id);
            if (priceValue == null) {
                break missingId;
            }

            return new PriceSectionBinding((LinearLayout) rootView, priceLabel, priceValue);
        }
        // Runs only after a break, and id still holds the lookup that returned null; for example
        // it is ViewIds.priceValue when the label exists but the value does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
