/*
 * Gives typed, non-null access to the five required child views of the forgot_password layout
 * under its LinearLayout root. inflate creates the tree and passes its root to bind. bind checks
 * the children in declaration order and throws a NullPointerException naming the first absent ID;
 * otherwise it builds an immutable instance.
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

public final class ForgotPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as a plain View, so any widget type under this ID is accepted; only its presence is
     * checked.
     */
    @NonNull
    public final View auth;

    @NonNull
    public final TextView deepLinkMessage;

    @NonNull
    public final View requestPrompt;

    @NonNull
    public final Button resetButton;

    @NonNull
    public final Button toolbarCancelButton;

    private ForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull View auth, @NonNull TextView deepLinkMessage, @NonNull View requestPrompt, @NonNull Button resetButton, @NonNull Button toolbarCancelButton) {
        this.rootView = rootView;
        this.auth = auth;
        this.deepLinkMessage = deepLinkMessage;
        this.requestPrompt = requestPrompt;
        this.resetButton = resetButton;
        this.toolbarCancelButton = toolbarCancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root with no parent container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated detached, so the returned view is the layout root that bind expects; any
        // attaching is done explicitly below.
        View root = inflater.inflate(LayoutIds.forgot_password, parent, false);
        // A true flag with a null parent fails in addView with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForgotPasswordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The label lets any failed lookup jump straight to the error path, with id still set to
        // the ID that was just searched.
        missingId: {
            id = ViewIds.auth;
            View auth = ViewBindings.findChildViewById(rootView, id);
            if (auth == null) {
                break missingId;
            }

            id = ViewIds.deepLinkMessage;
            TextView deepLinkMessage = ViewBindings.findChildViewById(rootView, id);
            if (deepLinkMessage == null) {
                break missingId;
            }

            id = ViewIds.requestPrompt;
            View requestPrompt = ViewBindings.findChildViewById(rootView, id);
            if (requestPrompt == null) {
                break missingId;
            }

            id = ViewIds.resetButton;
            Button resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            id = ViewIds.toolbarCancelButton;
            Button toolbarCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (toolbarCancelButton == null) {
                break missingId;
            }

            // Only reached when all five lookups succeeded; the cast requires the inflated root to
            // be a LinearLayout.
            return new ForgotPasswordBinding((LinearLayout) rootView, auth, deepLinkMessage, requestPrompt, resetButton, toolbarCancelButton);
        }
        // Converts the failing numeric ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
