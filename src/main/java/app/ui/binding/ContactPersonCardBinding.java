/*
 * Binds a contact person card: a LinearLayout root holding a name text, three buttons, two layouts
 * looked up under the WhatsApp and view-number button layout IDs, and a layout for contact
 * numbers. inflate creates the tree and hands its root to bind. bind resolves all seven children
 * by ID in a fixed order and returns them with the root. If any child is absent, it stops and
 * throws naming that child's resource. A returned binding therefore has every field non-null.
 */
package app.ui.binding;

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

public final class ContactPersonCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button listingContactPersonWhatsappButton;

    @NonNull
    public final Button listingContactPersonViewNumberButton;

    @NonNull
    public final Button contactButton;

    /**
     * Looked up by an ID separate from listingContactPersonWhatsappButton, so it and the button
     * are distinct fields that can be handled independently.
     */
    @NonNull
    public final LinearLayout listingContactPersonWhatsappButtonLayout;

    @NonNull
    public final TextView listingContactPersonName;

    /**
     * Typed as LinearLayout, so a view of another class under this ID fails in bind with
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout listingContactNumbers;

    @NonNull
    public final LinearLayout listingContactPersonViewNumberButtonLayout;

    /**
     * Private; bind is the only caller, and it checks every argument for null first.
     */
    private ContactPersonCardBinding(@NonNull LinearLayout rootView, @NonNull Button listingContactPersonWhatsappButton, @NonNull Button listingContactPersonViewNumberButton, @NonNull Button contactButton, @NonNull LinearLayout listingContactPersonWhatsappButtonLayout, @NonNull TextView listingContactPersonName, @NonNull LinearLayout listingContactNumbers, @NonNull LinearLayout listingContactPersonViewNumberButtonLayout) {
        this.rootView = rootView;
        this.listingContactPersonWhatsappButton = listingContactPersonWhatsappButton;
        this.listingContactPersonViewNumberButton = listingContactPersonViewNumberButton;
        this.contactButton = contactButton;
        this.listingContactPersonWhatsappButtonLayout = listingContactPersonWhatsappButtonLayout;
        this.listingContactPersonName = listingContactPersonName;
        this.listingContactNumbers = listingContactNumbers;
        this.listingContactPersonViewNumberButtonLayout = listingContactPersonViewNumberButtonLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactPersonCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactPersonCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout parameters for the root, but attaching is done afterwards so
        // that bind searches the inflated root and not the parent.
        View root = inflater.inflate(LayoutIds.contact_person_card, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactPersonCardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in field order and stop at the first miss. For example, with contactButton
        // and listingContactNumbers both absent, bind exits at the third lookup and reports only
        // contactButton.
        missingId: {
            id = ViewIds.listingContactPersonWhatsappButton;
            Button listingContactPersonWhatsappButton = ViewBindings.findChildViewById(rootView, id);
            if (listingContactPersonWhatsappButton == null) {
                break missingId;
            }

            id = ViewIds.listingContactPersonViewNumberButton;
            Button listingContactPersonViewNumberButton = ViewBindings.findChildViewById(rootView, id);
            if (listingContactPersonViewNumberButton == null) {
                break missingId;
            }

            id = ViewIds.contactButton;
            Button contactButton = ViewBindings.findChildViewById(rootView, id);
            if (contactButton == null) {
                break missingId;
            }

            id = ViewIds.listingContactPersonWhatsappButtonLayout;
            // The generic lookup is cast to LinearLayout at this assignment, so a different view
            // class under this ID throws here instead of returning null.
            LinearLayout listingContactPersonWhatsappButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (listingContactPersonWhatsappButtonLayout == null) {
                break missingId;
            }

            id = ViewIds.listingContactPersonName;
            TextView listingContactPersonName = ViewBindings.findChildViewById(rootView, id);
            if (listingContactPersonName == null) {
                break missingId;
            }

            id = ViewIds.listingContactNumbers;
            LinearLayout listingContactNumbers = ViewBindings.findChildViewById(rootView, id);
            if (listingContactNumbers == null) {
                break missingId;
            }

            id = ViewIds.listingContactPersonViewNumberButtonLayout;
            LinearLayout listingContactPersonViewNumberButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (listingContactPersonViewNumberButtonLayout == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout; any other class throws ClassCastException at
            // this cast.
            return new ContactPersonCardBinding((LinearLayout) rootView, listingContactPersonWhatsappButton, listingContactPersonViewNumberButton, contactButton, listingContactPersonWhatsappButtonLayout, listingContactPersonName, listingContactNumbers, listingContactPersonViewNumberButtonLayout);
        }
        // id was set just before the failing lookup, so it holds the ID of the first child not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
