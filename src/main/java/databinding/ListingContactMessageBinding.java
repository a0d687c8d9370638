/*
 * Binds the contact-message layout and exposes its views as typed fields. These are a toolbar, a
 * WhatsApp button, four InputTextView fields (name, mobile, message, email), a send button and a
 * character-count text under a LinearLayout root. inflate builds the tree and passes it to bind.
 * bind resolves the eight children by id, always in the same order, and returns a binding only
 * when every one is found; otherwise it throws, naming the first missing id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import app.ui.binding.MessageFieldBinding;
import com.seltazo.component.view.InputTextView;

public final class ListingContactMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Button whatsappButton;

    @NonNull
    public final InputTextView nameField;

    @NonNull
    public final InputTextView mobileField;

    @NonNull
    public final InputTextView messageField;

    @NonNull
    public final InputTextView emailField;

    @NonNull
    public final Button sendButton;

    @NonNull
    public final TextView characterCount;

    /**
     * Private, so each instance is created by bind after all eight lookups have succeeded.
     */
    private ListingContactMessageBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull Button whatsappButton, @NonNull InputTextView nameField, @NonNull InputTextView mobileField, @NonNull InputTextView messageField, @NonNull InputTextView emailField, @NonNull Button sendButton, @NonNull TextView characterCount) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.whatsappButton = whatsappButton;
        this.nameField = nameField;
        this.mobileField = mobileField;
        this.messageField = messageField;
        this.emailField = emailField;
        this.sendButton = sendButton;
        this.characterCount = characterCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListingContactMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no container-derived layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListingContactMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed with attachToRoot false so the inflater can create matching layout
        // params. The add below is manual, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(LayoutIds.listing_contact_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListingContactMessageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Each id is saved before its lookup so that, if this one fails, the exception can
            // name it; if only nameField is missing, id is ViewIds.nameField when the block exits.
            id = ViewIds.toolbar;
            // The target class comes from this assignment, so a view with the right id but another
            // type throws ClassCastException rather than the missing-view error.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.whatsappButton;
            Button whatsappButton = ViewBindings.findChildViewById(rootView, id);
            if (whatsappButton == null) {
                break missingId;
            }

            id = ViewIds.nameField;
            // Each of the four input fields is found separately and must be present; none is
            // optional.
            InputTextView nameField = ViewBindings.findChildViewById(rootView, id);
            if (nameField == null) {
                break missingId;
            }

            id = ViewIds.mobileField;
            InputTextView mobileField = ViewBindings.findChildViewById(rootView, id);
            if (mobileField == null) {
                break missingId;
            }

            id = ViewIds.messageField;
            InputTextView messageField = ViewBindings.findChildViewById(rootView, id);
            if (messageField == null) {
                break missingId;
            }

            id = ViewIds.emailField;
            InputTextView emailField = ViewBindings.findChildViewById(rootView, id);
            if (emailField == null) {
                break missingId;
            }

            id = ViewIds.sendButton;
            Button sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = ViewIds.characterCount;
            TextView characterCount = ViewBindings.findChildViewById(rootView, id);
            if (characterCount == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so the layout must have one at the top.
            return new ListingContactMessageBinding((LinearLayout) rootView, toolbar, whatsappButton, nameField, mobileField, messageField, emailField, sendButton, characterCount);
        }
        // The message names only the first missing view in lookup order, even if later views are
        // also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
