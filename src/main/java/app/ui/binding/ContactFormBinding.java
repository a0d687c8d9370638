/*
 * Binds the contact form layout: a LinearLayout root with a toolbar, name, phone and e-mail
 * inputs, and a button. inflate creates the tree and passes the root to bind. bind fills eleven
 * fields from only five distinct IDs, so several fields share one lookup ID and therefore
 * reference the same view object. bind throws at the first ID it cannot find; otherwise it returns
 * a binding with every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.component.view.InputTextView;

public final class ContactFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Resolved from the nameInput ID, so it is the same view as nameInput and nameField; text set
     * through any one of them shows in all three.
     */
    @NonNull
    public final InputTextView searchTokenInput;

    /**
     * Resolved from the phoneInput ID, so it is the same view as phoneInput and mobileField.
     */
    @NonNull
    public final InputTextView userTokenInput;

    @NonNull
    public final InputTextView emailInput;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final InputTextView phoneInput;

    @NonNull
    public final InputTextView nameInput;

    @NonNull
    public final Button whatsappButton;

    /**
     * Found under the whatsappButton ID, so it is the same Button as whatsappButton. A click
     * listener set through either field replaces the one set through the other.
     */
    @NonNull
    public final Button submitButton;

    /**
     * Same view as emailInput, since both are looked up by the emailInput ID.
     */
    @NonNull
    public final InputTextView emailField;

    @NonNull
    public final InputTextView mobileField;

    @NonNull
    public final InputTextView nameField;

    /**
     * Private, so only bind creates instances, and it passes a non-null value for every parameter.
     */
    private ContactFormBinding(@NonNull LinearLayout rootView, @NonNull InputTextView searchTokenInput, @NonNull InputTextView userTokenInput, @NonNull InputTextView emailInput, @NonNull Toolbar toolbar, @NonNull InputTextView phoneInput, @NonNull InputTextView nameInput, @NonNull Button whatsappButton, @NonNull Button submitButton, @NonNull InputTextView emailField, @NonNull InputTextView mobileField, @NonNull InputTextView nameField) {
        this.rootView = rootView;
        this.searchTokenInput = searchTokenInput;
        this.userTokenInput = userTokenInput;
        this.emailInput = emailInput;
        this.toolbar = toolbar;
        this.phoneInput = phoneInput;
        this.nameInput = nameInput;
        this.whatsappButton = whatsappButton;
        this.submitButton = submitButton;
        this.emailField = emailField;
        this.mobileField = mobileField;
        this.nameField = nameField;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent provides layout parameters only. Attaching is deferred so that bind receives
        // the inflated root rather than the parent.
        View root = inflater.inflate(LayoutIds.contact_form, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactFormBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // One phone, e-mail and name input and one button: each is also bound under its token or
            // development form name (searchTokenInput the name, userTokenInput the phone).
            id = ViewIds.nameInput;
            InputTextView searchTokenInput = ViewBindings.findChildViewById(rootView, id);
            if (searchTokenInput == null) {
                break missingId;
            }

            id = ViewIds.phoneInput;
            InputTextView userTokenInput = ViewBindings.findChildViewById(rootView, id);
            if (userTokenInput == null) {
                break missingId;
            }

            id = ViewIds.emailInput;
            InputTextView emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Repeats the lookup already made for userTokenInput, with the same root and ID, so it
            // yields that same view.
            id = ViewIds.phoneInput;
            InputTextView phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = ViewIds.nameInput;
            InputTextView nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = ViewIds.whatsappButton;
            Button whatsappButton = ViewBindings.findChildViewById(rootView, id);
            if (whatsappButton == null) {
                break missingId;
            }

            // Same ID as the previous lookup, so submitButton receives the very Button just stored
            // in whatsappButton.
            id = ViewIds.whatsappButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ViewIds.emailInput;
            InputTextView emailField = ViewBindings.findChildViewById(rootView, id);
            if (emailField == null) {
                break missingId;
            }

            id = ViewIds.phoneInput;
            InputTextView mobileField = ViewBindings.findChildViewById(rootView, id);
            if (mobileField == null) {
                break missingId;
            }

            id = ViewIds.nameInput;
            InputTextView nameField = ViewBindings.findChildViewById(rootView, id);
            if (nameField == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of another class fails here even when
            // all five IDs were found.
            return new ContactFormBinding((LinearLayout) rootView, searchTokenInput, userTokenInput, emailInput, toolbar, phoneInput, nameInput, whatsappButton, submitButton, emailField, mobileField, nameField);
        }
        // Because each shared ID is first checked at its earliest use, a missing name input stops
        // bind at the very first lookup. The message then names the nameInput ID even though three
        // fields depend on it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
