/*
 * Binds a linear-layout row holding three text views for date, price and title. Both inflate
 * overloads route through bind, which looks up each view by id in that order. bind throws a
 * NullPointerException naming the first view that is missing. Otherwise the root and the three
 * views are kept in final fields for the caller to fill.
 */
package bindings;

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

public final class PriceHistoryItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView titleView;

    private PriceHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText, @NonNull TextView priceText, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.priceText = priceText;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PriceHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PriceHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater generate layout params from it, even though attaching
        // is deferred to the check below.
        View root = inflater.inflate(LayoutIds.price_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PriceHistoryItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A break leaves id set to the view that failed; for example, the price text if the date
        // was found but the price was not.
        missingId: {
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

            id = ViewIds.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new PriceHistoryItemBinding((LinearLayout) rootView, dateText, priceText, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the full resource name of the absent view rather than its integer
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
