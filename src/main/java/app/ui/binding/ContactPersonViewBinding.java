/*
 * Holds typed references to the views of the contact person layout, so callers can reach the name
 * text, the photo and the email, number and WhatsApp buttons without repeated id lookups. Either
 * inflate method builds the layout and hands the new root to bind. bind looks up each required
 * child by id, stops at the first one that is absent, and otherwise passes all of them to the
 * private constructor. The root is cast to LinearLayout, so the layout's top element must be one.
 * A built instance only holds final references and keeps no other state.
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
import com.seltazo.view.impl.image.CustomImageView;

public final class ContactPersonViewBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
     * than plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout listingContactNumbers;

    @NonNull
    public final TextView listingContactPersonName;

    @NonNull
    public final LinearLayout listingContactPersonViewNumberButtonLayout;

    @NonNull
    public final Button listingContactPersonWhatsappButton;

    @NonNull
    public final LinearLayout listingContactPersonWhatsappButtonLayout;

    @NonNull
    public final CustomImageView photoView;

    @NonNull
    public final View photoContainer;

    @NonNull
    public final Button emailButton;

    @NonNull
    public final Button numberButton;

    /**
     * Only bind calls this, and only after every argument was found, so no field of a constructed
     * instance is null.
     */
    private ContactPersonViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listingContactNumbers, @NonNull TextView listingContactPersonName, @NonNull LinearLayout listingContactPersonViewNumberButtonLayout, @NonNull Button listingContactPersonWhatsappButton, @NonNull LinearLayout listingContactPersonWhatsappButtonLayout, @NonNull CustomImageView photoView, @NonNull View photoContainer, @NonNull Button emailButton, @NonNull Button numberButton) {
        this.rootView = rootView;
        this.listingContactNumbers = listingContactNumbers;
        this.listingContactPersonName = listingContactPersonName;
        this.listingContactPersonViewNumberButtonLayout = listingContactPersonViewNumberButtonLayout;
        this.listingContactPersonWhatsappButton = listingContactPersonWhatsappButton;
        this.listingContactPersonWhatsappButtonLayout = listingContactPersonWhatsappButtonLayout;
        this.photoView = photoView;
        this.photoContainer = photoContainer;
        this.emailButton = emailButton;
        this.numberButton = numberButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's layout attributes are not turned into layout parameters for
     * any container, and the result comes back detached.
     */
    @NonNull
    public static ContactPersonViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot forced to false and then adds the root itself. Passing parent to
     * the inflater still lets the root's layout attributes produce matching layout parameters.
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static ContactPersonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.contact_person_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs the id checks on the fresh root, so a layout missing one of the views fails here,
        // at inflation time.
        return bind(root);
    }

    @NonNull
    public static ContactPersonViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup first stores its id in the shared variable, so when a break leaves this
        // block the variable names the view that was missing. Views are checked in declaration
        // order, so only the first absent one is reported.
        missingId: {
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

            id = ViewIds.listingContactPersonViewNumberButtonLayout;
            LinearLayout listingContactPersonViewNumberButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (listingContactPersonViewNumberButtonLayout == null) {
                break missingId;
            }

            id = ViewIds.listingContactPersonWhatsappButton;
            Button listingContactPersonWhatsappButton = ViewBindings.findChildViewById(rootView, id);
            if (listingContactPersonWhatsappButton == null) {
                break missingId;
            }

            id = ViewIds.listingContactPersonWhatsappButtonLayout;
            LinearLayout listingContactPersonWhatsappButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (listingContactPersonWhatsappButtonLayout == null) {
                break missingId;
            }

            id = ViewIds.photoView;
            CustomImageView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = ViewIds.photoContainer;
            View photoContainer = ViewBindings.findChildViewById(rootView, id);
            if (photoContainer == null) {
                break missingId;
            }

            id = ViewIds.emailButton;
            Button emailButton = ViewBindings.findChildViewById(rootView, id);
            if (emailButton == null) {
                break missingId;
            }

            id = ViewIds.numberButton;
            Button numberButton = ViewBindings.findChildViewById(rootView, id);
            if (numberButton == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view passed to bind is not a
            // LinearLayout.
            return new ContactPersonViewBinding((LinearLayout) rootView, listingContactNumbers, listingContactPersonName, listingContactPersonViewNumberButtonLayout, listingContactPersonWhatsappButton, listingContactPersonWhatsappButtonLayout, photoView, photoContainer, emailButton, numberButton);
        }
        // Turns the numeric id into its resource name so the message says which view was absent;
        // for example, a layout lacking the email button passes seven checks, stops at the eighth
        // and reports that id's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
