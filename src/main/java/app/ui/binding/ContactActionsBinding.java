/*
 * Binds the contact actions layout: a LinearLayout root with a message button and an inner
 * LinearLayout container. inflate creates the tree and passes its root to bind. bind resolves both
 * children by ID, button first, and returns the filled binding or throws naming the first ID it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class ContactActionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button listingContactsMessageButton;

    @NonNull
    public final LinearLayout container;

    private ContactActionsBinding(@NonNull LinearLayout rootView, @NonNull Button listingContactsMessageButton, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.listingContactsMessageButton = listingContactsMessageButton;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactActionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent lets the inflater give the root matching layout parameters. Attaching
        // is done separately so that the inflated root, not the parent, is what bind receives.
        View root = inflater.inflate(LayoutIds.contact_actions, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactActionsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The button is looked up before the container. With both missing, the exception names
            // the button's ID.
            id = ViewIds.listingContactsMessageButton;
            Button listingContactsMessageButton = ViewBindings.findChildViewById(rootView, id);
            if (listingContactsMessageButton == null) {
                break missingId;
            }

            id = ViewIds.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // Casting the root to LinearLayout means a root of a different class throws
            // ClassCastException here.
            return new ContactActionsBinding((LinearLayout) rootView, listingContactsMessageButton, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
