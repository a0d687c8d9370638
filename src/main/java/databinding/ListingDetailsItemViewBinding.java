/*
 * Binds the listing_details_item_view layout, a LinearLayout root with four required children: a
 * plain View, an ImageView and two TextViews. inflate creates the tree and passes it to bind,
 * which finds each child by ID and only then constructs the binding, so a returned instance holds
 * no null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class ListingDetailsItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View c;

    @NonNull
    public final ImageView b;

    @NonNull
    public final TextView d;

    @NonNull
    public final TextView e;

    private ListingDetailsItemViewBinding(@NonNull LinearLayout rootView, @NonNull View c, @NonNull ImageView b, @NonNull TextView d, @NonNull TextView e) {
        this.rootView = rootView;
        this.c = c;
        this.b = b;
        this.d = d;
        this.e = e;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListingDetailsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListingDetailsItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Calling inflate with attachToParent true and a null parent reaches parent.addView and
        // throws a NullPointerException after inflation has already run.
        View root = inflater.inflate(LayoutIds.listing_details_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListingDetailsItemViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The lookups run in the order c, b, d, e. The first null ends the block with id still set
        // to that view's ID, so each call reports only one missing view even if several are
        // absent.
        missingId: {
            id = ViewIds.c;
            View c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }

            id = ViewIds.b;
            ImageView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }

            id = ViewIds.d;
            TextView d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }

            id = ViewIds.e;
            TextView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here, after all four children have been found.
            return new ListingDetailsItemViewBinding((LinearLayout) rootView, c, b, d, e);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
