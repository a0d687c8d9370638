/*
 * Binds the login prompt layout, exposing its message text, toolbar, sign-in button and second
 * action button under a LinearLayout root. inflate creates the tree from the login_prompt layout
 * and passes it to bind. bind looks up the four children by id, and the binding exists only if all
 * of them are found. The fields are fixed at that point and are non-null.
 */
package layouts;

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

public final class LoginPromptBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Button signInButton;

    @NonNull
    public final Button secondActionButton;

    private LoginPromptBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText, @NonNull Toolbar toolbar, @NonNull Button signInButton, @NonNull Button secondActionButton) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.toolbar = toolbar;
        this.signInButton = signInButton;
        this.secondActionButton = secondActionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false lets parent shape the layout params without attaching. The explicit
        // addView call then needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.login_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginPromptBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The search order is message text, toolbar, sign-in button, then second action button. A
        // break leaves id holding the first failed lookup, so a layout missing both buttons
        // reports signInButton.
        missingId: {
            id = ViewIds.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.signInButton;
            Button signInButton = ViewBindings.findChildViewById(rootView, id);
            if (signInButton == null) {
                break missingId;
            }

            id = ViewIds.secondActionButton;
            Button secondActionButton = ViewBindings.findChildViewById(rootView, id);
            if (secondActionButton == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new LoginPromptBinding((LinearLayout) rootView, messageText, toolbar, signInButton, secondActionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
