/*
 * Binds a linear layout holding a cancel button, a view named auth and a submit button. Inflation
 * goes through bind, which finds each child by id in declaration order and throws, naming the
 * first id it cannot find. A layout missing any of the three never yields a binding.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class AuthEmailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button toolbarCancelButton;

    @NonNull
    public final View auth;

    @NonNull
    public final Button submitButton;

    private AuthEmailBinding(@NonNull LinearLayout rootView, @NonNull Button toolbarCancelButton, @NonNull View auth, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.toolbarCancelButton = toolbarCancelButton;
        this.auth = auth;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuthEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.auth_email, parent, false);
        // parent must be non-null here; a null parent with attachToParent true makes addView
        // throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuthEmailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id always holds the id being looked up, so a break from this block reports exactly that
        // one. For example, a missing submit button is reported only after the cancel button and
        // auth lookups succeeded.
        missingId: {
            id = ViewIds.toolbarCancelButton;
            Button toolbarCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (toolbarCancelButton == null) {
                break missingId;
            }

            id = ViewIds.auth;
            View auth = ViewBindings.findChildViewById(rootView, id);
            if (auth == null) {
                break missingId;
            }

            id = ViewIds.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            return new AuthEmailBinding((LinearLayout) rootView, toolbarCancelButton, auth, submitButton);
        }
        // getResourceName turns the int id into its full package:type/name form, and throws
        // Resources.NotFoundException if the id is not a resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
