/*
 * Holds typed references to the street, date and price text views of a sold price row, under a
 * LinearLayout root. inflate builds the tree from the listing_sold_price layout and passes it to
 * bind. bind finds the three views by id and stops with an exception at the first one that is
 * absent. A view that was inflated elsewhere can go straight to bind.
 */
package ic;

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

public final class ListingSoldPriceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView streetText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView priceText;

    private ListingSoldPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView streetText, @NonNull TextView dateText, @NonNull TextView priceText) {
        this.rootView = rootView;
        this.streetText = streetText;
        this.dateText = dateText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListingSoldPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListingSoldPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used here only for layout params, and attaching happens through addView below.
        // With attachToParent true, parent must not be null.
        View root = inflater.inflate(LayoutIds.listing_sold_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListingSoldPriceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The lookups run street, date, then price. A break keeps the id just searched, so if both
        // dateText and priceText are missing, only dateText is named in the message.
        missingId: {
            id = ViewIds.streetText;
            TextView streetText = ViewBindings.findChildViewById(rootView, id);
            if (streetText == null) {
                break missingId;
            }

            id = ViewIds.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = ViewIds.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            // If the root is not a LinearLayout, the cast throws ClassCastException before any
            // binding is returned.
            return new ListingSoldPriceBinding((LinearLayout) rootView, streetText, dateText, priceText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
