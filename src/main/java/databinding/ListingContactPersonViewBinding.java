/*
 * Binds the listing_contact_person_view layout: a LinearLayout root plus nine required
 * descendants, each found once and kept in a final public field so callers avoid repeated lookups.
 * Both inflate overloads end in bind, which looks the children up in a fixed order. It either
 * builds the binding with all nine or throws, naming the first ID it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.view.impl.image.CustomImageView;

public final class ListingContactPersonViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout b;

    @NonNull
    public final TextView e;

    @NonNull
    public final LinearLayout j;

    @NonNull
    public final LinearLayout h;

    @NonNull
    public final Button i;

    @NonNull
    public final View d;

    @NonNull
    public final View f;

    @NonNull
    public final View g;

    @NonNull
    public final CustomImageView c;

    /**
     * Private, so every instance comes from bind, which has already confirmed that all ten
     * references are non-null.
     */
    private ListingContactPersonViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout b, @NonNull TextView e, @NonNull LinearLayout j, @NonNull LinearLayout h, @NonNull Button i, @NonNull View d, @NonNull View f, @NonNull View g, @NonNull CustomImageView c) {
        this.rootView = rootView;
        this.b = b;
        this.e = e;
        this.j = j;
        this.h = h;
        this.i = i;
        this.d = d;
        this.f = f;
        this.g = g;
        this.c = c;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListingContactPersonViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListingContactPersonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view itself; parent only shapes the layout params, and
        // addView below does the attaching, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(LayoutIds.listing_contact_person_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListingContactPersonViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup, so when a lookup returns null the break leaves that view's
        // ID in id for the message. For example, if ViewIds.h is absent, b, e and j have been
        // found, i, d, f, g and c are never searched, and the message names h's resource.
        missingId: {
            id = ViewIds.b;
            LinearLayout b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }

            id = ViewIds.e;
            TextView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }

            id = ViewIds.j;
            LinearLayout j = ViewBindings.findChildViewById(rootView, id);
            if (j == null) {
                break missingId;
            }

            id = ViewIds.h;
            LinearLayout h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }

            id = ViewIds.i;
            Button i = ViewBindings.findChildViewById(rootView, id);
            if (i == null) {
                break missingId;
            }

            id = ViewIds.d;
            View d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }

            id = ViewIds.f;
            View f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }

            id = ViewIds.g;
            View g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }

            id = ViewIds.c;
            // The declared type of each local fixes the expected class, so a view with the right
            // ID but a different class fails with ClassCastException rather than taking the
            // missing-ID path.
            CustomImageView c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }

            return new ListingContactPersonViewBinding((LinearLayout) rootView, b, e, j, h, i, d, f, g, c);
        }
        // getResourceName returns the package:type/entry form, so the message names the missing
        // view by its resource name rather than by a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
