/*
 * Gives typed access to three TextViews in a LinearLayout, resolved once by bind. This binding has
 * only the three-argument inflate, so callers must always pass the parent and the attach flag
 * explicitly.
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

/**
 * The address block of a listing summary: the address line, a note that can stand in for the
 * title, and the title.
 */
public final class ListingAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView titleText;

    private ListingAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView addressText, @NonNull TextView noteText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.addressText = addressText;
        this.noteText = noteText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies LayoutParams; with attachToParent
        // true the parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(LayoutIds.listing_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListingAddressBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run addressText, noteText, titleText; the first one that returns null breaks out
        // with id still set to it, so a layout lacking both noteText and titleText reports
        // noteText.
        missingId: {
            id = ViewIds.addressText;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = ViewIds.noteText;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a LinearLayout.
            return new ListingAddressBinding((LinearLayout) rootView, addressText, noteText, titleText);
        }
        // getResourceName can itself throw Resources.NotFoundException if the ID is unknown to the
        // root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
