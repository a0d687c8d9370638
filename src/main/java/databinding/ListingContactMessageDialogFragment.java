/*
 * Wraps a listing_contact_message_dialog_fragment view tree whose root is a LinearLayout, and
 * exposes only that root because no child views are looked up. Both inflate overloads build the
 * tree and pass it to bind, which is the only place an instance is created.
 */
package databinding;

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

public final class ListingContactMessageDialogFragment implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ListingContactMessageDialogFragment(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListingContactMessageDialogFragment inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListingContactMessageDialogFragment inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The flag is passed to the inflater as false and applied afterwards, so parent only
        // supplies layout params; a true attachToParent with a null parent fails at addView with a
        // NullPointerException.
        View root = inflater.inflate(LayoutIds.listing_contact_message_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListingContactMessageDialogFragment bind(@NonNull View rootView) {
        // bind looks up no children, so this null check and the LinearLayout cast are the only
        // ways it can fail.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ListingContactMessageDialogFragment((LinearLayout) rootView);
    }
}
