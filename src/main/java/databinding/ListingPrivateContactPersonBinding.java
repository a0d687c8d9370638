/*
 * Binds the listing_private_contact_person layout, giving typed access to two Buttons, two
 * TextViews and three LinearLayouts under a LinearLayout root. Both inflate overloads end in bind,
 * the only route to the private constructor. bind looks up the seven children in declaration order
 * and stops at the first one that is absent, turning its ID into a resource name for a
 * NullPointerException. A binding therefore exists only when all seven were found.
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

public final class ListingPrivateContactPersonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field keeps the view found at bind time; later changes to the hierarchy are not
     * reflected in these references.
     */
    @NonNull
    public final Button listingContactPersonWhatsappButton;

    @NonNull
    public final Button viewContactNumberButton;

    @NonNull
    public final TextView contactPerson;

    @NonNull
    public final LinearLayout listingContactNumbers;

    @NonNull
    public final TextView listingContactPersonName;

    @NonNull
    public final LinearLayout listingContactPersonWhatsappButtonLayout;

    @NonNull
    public final LinearLayout listingContactPersonViewNumberButtonLayout;

    private ListingPrivateContactPersonBinding(@NonNull LinearLayout rootView, @NonNull Button listingContactPersonWhatsappButton, @NonNull Button viewContactNumberButton, @NonNull TextView contactPerson, @NonNull LinearLayout listingContactNumbers, @NonNull TextView listingContactPersonName, @NonNull LinearLayout listingContactPersonWhatsappButtonLayout, @NonNull LinearLayout listingContactPersonViewNumberButtonLayout) {
        this.rootView = rootView;
        this.listingContactPersonWhatsappButton = listingContactPersonWhatsappButton;
        this.viewContactNumberButton = viewContactNumberButton;
        this.contactPerson = contactPerson;
        this.listingContactNumbers = listingContactNumbers;
        this.listingContactPersonName = listingContactPersonName;
        this.listingContactPersonWhatsappButtonLayout = listingContactPersonWhatsappButtonLayout;
        this.listingContactPersonViewNumberButtonLayout = listingContactPersonViewNumberButtonLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListingPrivateContactPersonBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment, so the root's XML layout_ attributes
        // are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListingPrivateContactPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false to the inflater and attaching afterwards keeps the return value as the
        // inflated root rather than the parent, which is what bind needs; with attachToParent
        // true, parent must not be null.
        View root = inflater.inflate(LayoutIds.listing_private_contact_person, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListingPrivateContactPersonBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups follow field order. For example, when listingContactNumbers is the only absent
        // view, the two buttons and contactPerson are found first, then id is left at
        // ViewIds.listingContactNumbers and the remaining three are never searched.
        missingId: {
            id = ViewIds.listingContactPersonWhatsappButton;
            Button listingContactPersonWhatsappButton = ViewBindings.findChildViewById(rootView, id);
            if (listingContactPersonWhatsappButton == null) {
                break missingId;
            }

            id = ViewIds.viewContactNumberButton;
            Button viewContactNumberButton = ViewBindings.findChildViewById(rootView, id);
            if (viewContactNumberButton == null) {
                break missingId;
            }

            id = ViewIds.contactPerson;
            TextView contactPerson = ViewBindings.findChildViewById(rootView, id);
            if (contactPerson == null) {
                break missingId;
            }

            id = ViewIds.listingContactNumbers;
            LinearLayout listingContactNumbers = ViewBindings.findChildViewById(rootView, id);
            if (listingContactNumbers == null) {
                break missingId;
            }

            id = ViewIds.listingContactPersonName;
            TextView listingContactPersonName = ViewBindings.findChildViewById(rootView, id);
            if (listingContactPersonName == null) {
                break missingId;
            }

            id = ViewIds.listingContactPersonWhatsappButtonLayout;
            LinearLayout listingContactPersonWhatsappButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (listingContactPersonWhatsappButtonLayout == null) {
                break missingId;
            }

            id = ViewIds.listingContactPersonViewNumberButtonLayout;
            LinearLayout listingContactPersonViewNumberButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (listingContactPersonViewNumberButtonLayout == null) {
                break missingId;
            }

            // Every local passed here is non-null, because any null would have broken out of the
            // block first; only the LinearLayout cast of rootView can still fail.
            return new ListingPrivateContactPersonBinding((LinearLayout) rootView, listingContactPersonWhatsappButton, viewContactNumberButton, contactPerson, listingContactNumbers, listingContactPersonName, listingContactPersonWhatsappButtonLayout, listingContactPersonViewNumberButtonLayout);
        }
        // The local missingId shares its name with the block label; Java keeps labels and
        // variables in separate namespaces, so this compiles and holds the resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
