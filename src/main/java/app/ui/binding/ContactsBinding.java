/*
 * Binds the contacts layout and exposes its single required child container alongside the
 * LinearLayout root; inflate builds the view tree, and bind checks that the container exists
 * before constructing the holder.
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

public final class ContactsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contactsContainer;

    private ContactsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contactsContainer) {
        this.rootView = rootView;
        this.contactsContainer = contactsContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater receives the parent only to build layout parameters. Attaching happens on
        // the next lines and needs a non-null parent.
        View root = inflater.inflate(LayoutIds.contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // There is only one lookup, so when the block is left early the shared id variable holds
        // the container's id.
        missingId: {
            id = ViewIds.contactsContainer;
            LinearLayout contactsContainer = ViewBindings.findChildViewById(rootView, id);
            if (contactsContainer == null) {
                break missingId;
            }

            return new ContactsBinding((LinearLayout) rootView, contactsContainer);
        }
        // Reached only through the break above; the message carries the resource name rather than
        // the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
