/*
 * Binds a profile form laid out in a linear layout. The form has three InputTextView fields for
 * first name, last name and mobile number, a username text view, a password button, a two-step
 * notice view, and retry and save buttons. bind resolves all eight by id in that fixed order and
 * constructs the binding only when each is present. The first absent view stops the search and is
 * reported by resource name.
 */
package bindings;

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
import com.seltazo.component.view.InputTextView;

public final class ProfileDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final InputTextView firstName;

    @NonNull
    public final InputTextView lastName;

    @NonNull
    public final InputTextView mobileNumber;

    @NonNull
    public final TextView username;

    @NonNull
    public final Button passwordButton;

    @NonNull
    public final View twoStepNotice;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final Button saveButton;

    /**
     * Takes the eight children in the same order that bind resolves them.
     */
    private ProfileDetailsBinding(@NonNull LinearLayout rootView, @NonNull InputTextView firstName, @NonNull InputTextView lastName, @NonNull InputTextView mobileNumber, @NonNull TextView username, @NonNull Button passwordButton, @NonNull View twoStepNotice, @NonNull Button retryButton, @NonNull Button saveButton) {
        this.rootView = rootView;
        this.firstName = firstName;
        this.lastName = lastName;
        this.mobileNumber = mobileNumber;
        this.username = username;
        this.passwordButton = passwordButton;
        this.twoStepNotice = twoStepNotice;
        this.retryButton = retryButton;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is done by hand below rather than by the inflater, so bind always receives
        // the inflated layout's own root. A null parent with attachToParent true makes addView
        // throw.
        View root = inflater.inflate(LayoutIds.profile_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileDetailsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Because id is updated before each search, a failed lookup breaks out with that id
        // intact. For example, if twoStepNotice is absent, the first five lookups succeed and the
        // exception names the two-step notice id.
        missingId: {
            id = ViewIds.firstName;
            // findChildViewById searches the descendants of rootView, and the typed assignment is
            // unchecked: a view with this id but a different class fails here with
            // ClassCastException.
            InputTextView firstName = ViewBindings.findChildViewById(rootView, id);
            if (firstName == null) {
                break missingId;
            }

            id = ViewIds.lastName;
            InputTextView lastName = ViewBindings.findChildViewById(rootView, id);
            if (lastName == null) {
                break missingId;
            }

            id = ViewIds.mobileNumber;
            InputTextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (mobileNumber == null) {
                break missingId;
            }

            id = ViewIds.username;
            TextView username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            id = ViewIds.passwordButton;
            Button passwordButton = ViewBindings.findChildViewById(rootView, id);
            if (passwordButton == null) {
                break missingId;
            }

            id = ViewIds.twoStepNotice;
            View twoStepNotice = ViewBindings.findChildViewById(rootView, id);
            if (twoStepNotice == null) {
                break missingId;
            }

            id = ViewIds.retryButton;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = ViewIds.saveButton;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            return new ProfileDetailsBinding((LinearLayout) rootView, firstName, lastName, mobileNumber, username, passwordButton, twoStepNotice, retryButton, saveButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views surface as a NullPointerException rather than as null fields, so every
        // public field of a constructed binding is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
