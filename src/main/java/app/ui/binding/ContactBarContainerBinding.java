/*
 * Binds a container layout whose LinearLayout root holds a single custom contact bar view. inflate
 * builds the tree and forwards its root to bind. bind finds the bar by ID and wraps it with the
 * root, or throws naming the ID when the bar is absent.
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

public final class ContactBarContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the concrete contact bar class rather than View, so callers can use its own methods
     * directly. The lookup in bind casts to that class.
     */
    @NonNull
    public final com.seltazo.view.impl.result.ListingBottomContactBarView contactBar;

    private ContactBarContainerBinding(@NonNull LinearLayout rootView, @NonNull com.seltazo.view.impl.result.ListingBottomContactBarView contactBar) {
        this.rootView = rootView;
        this.contactBar = contactBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactBarContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactBarContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the root's layout parameters here. Attaching happens below, so
        // the value passed to bind is always the inflated root.
        View root = inflater.inflate(LayoutIds.contact_bar_container, parent, false);
        // parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactBarContainerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.contactBar;
            // A view under this ID that is not of the contact bar class fails this assignment with
            // ClassCastException.
            com.seltazo.view.impl.result.ListingBottomContactBarView contactBar = ViewBindings.findChildViewById(rootView, id);
            if (contactBar == null) {
                break missingId;
            }

            return new ContactBarContainerBinding((LinearLayout) rootView, contactBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
