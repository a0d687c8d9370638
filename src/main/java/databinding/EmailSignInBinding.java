/*
 * Gives typed access to the views of the email sign-in layout, so callers use fields instead of
 * repeated lookups. Both inflate overloads end in bind, which checks every required view in a
 * fixed order and fails on the first one that is absent. The included footer is wrapped in its own
 * FooterBinding before the outer object is built. The private constructor only stores what bind
 * found, so no field of a built instance is null.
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
import app.ui.binding.FooterBinding;

public final class EmailSignInBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final com.seltazo.component.view.InputTextView authPassword;

    @NonNull
    public final TextView errorLabel;

    @NonNull
    public final View auth;

    @NonNull
    public final Button signInButton;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final Button closeButton;

    /**
     * Nested binding for the included footer layout; the footer's own views are reached through
     * it, not as fields of this class.
     */
    @NonNull
    public final FooterBinding footer;

    private EmailSignInBinding(@NonNull LinearLayout rootView, @NonNull com.seltazo.component.view.InputTextView authPassword, @NonNull TextView errorLabel, @NonNull View auth, @NonNull Button signInButton, @NonNull Button continueButton, @NonNull Button closeButton, @NonNull FooterBinding footer) {
        this.rootView = rootView;
        this.authPassword = authPassword;
        this.errorLabel = errorLabel;
        this.auth = auth;
        this.signInButton = signInButton;
        this.continueButton = continueButton;
        this.closeButton = closeButton;
        this.footer = footer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmailSignInBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no layout params from a container and leaves it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmailSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach, so parent only supplies layout params here and
        // the returned root is the layout's own root. When attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(LayoutIds.email_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmailSignInBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup, so a break leaves it holding the first absent view. For
        // example, if signInButton is missing, the three earlier lookups succeed and the message
        // names signInButton's resource.
        missingId: {
            id = ViewIds.authPassword;
            com.seltazo.component.view.InputTextView authPassword = ViewBindings.findChildViewById(rootView, id);
            if (authPassword == null) {
                break missingId;
            }

            id = ViewIds.errorLabel;
            TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
            if (errorLabel == null) {
                break missingId;
            }

            id = ViewIds.auth;
            View auth = ViewBindings.findChildViewById(rootView, id);
            if (auth == null) {
                break missingId;
            }

            id = ViewIds.signInButton;
            Button signInButton = ViewBindings.findChildViewById(rootView, id);
            if (signInButton == null) {
                break missingId;
            }

            id = ViewIds.continueButton;
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = ViewIds.closeButton;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = ViewIds.footer;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            // FooterBinding.bind runs its own checks and can throw for a view missing inside the
            // footer, which happens before this object exists.
            FooterBinding binding_footer = FooterBinding.bind(footer);

            // The cast needs the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new EmailSignInBinding((LinearLayout) rootView, authPassword, errorLabel, auth, signInButton, continueButton, closeButton, binding_footer);
        }
        // Reached only through a break. getResourceName turns the numeric ID into a readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
