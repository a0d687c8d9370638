/*
 * Binds the more-information form layout and exposes an apply view, three InputTextView fields and
 * a character-count text. The inflate overloads inflate the layout and defer to bind. bind looks
 * the five children up in a fixed order and constructs the binding only when all are present, so
 * every public field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.component.view.InputTextView;

public final class MoreInformationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so any view with this ID satisfies the lookup.
     */
    @NonNull
    public final View apply;

    @NonNull
    public final InputTextView usernameInput;

    @NonNull
    public final InputTextView nameInput;

    @NonNull
    public final InputTextView descriptionInput;

    @NonNull
    public final TextView charCount;

    private MoreInformationBinding(@NonNull LinearLayout rootView, @NonNull View apply, @NonNull InputTextView usernameInput, @NonNull InputTextView nameInput, @NonNull InputTextView descriptionInput, @NonNull TextView charCount) {
        this.rootView = rootView;
        this.apply = apply;
        this.usernameInput = usernameInput;
        this.nameInput = nameInput;
        this.descriptionInput = descriptionInput;
        this.charCount = charCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is inflated detached and without container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches. addView does, and it throws if attachToParent is true and
        // parent is null.
        View root = inflater.inflate(LayoutIds.more_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreInformationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The order is apply, usernameInput, nameInput, descriptionInput, then charCount, and the
        // first missing view ends the search. For example, if nameInput is absent, id equals
        // ViewIds.nameInput, apply and usernameInput are discarded, and the later two are never
        // searched for.
        missingId: {
            id = ViewIds.apply;
            View apply = ViewBindings.findChildViewById(rootView, id);
            if (apply == null) {
                break missingId;
            }

            id = ViewIds.usernameInput;
            // Each InputTextView assignment casts the result, so a view with this ID of another
            // type throws ClassCastException rather than breaking out.
            InputTextView usernameInput = ViewBindings.findChildViewById(rootView, id);
            if (usernameInput == null) {
                break missingId;
            }

            id = ViewIds.nameInput;
            InputTextView nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = ViewIds.descriptionInput;
            InputTextView descriptionInput = ViewBindings.findChildViewById(rootView, id);
            if (descriptionInput == null) {
                break missingId;
            }

            id = ViewIds.charCount;
            TextView charCount = ViewBindings.findChildViewById(rootView, id);
            if (charCount == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order. The layout root
            // must be a LinearLayout, or the cast throws.
            return new MoreInformationBinding((LinearLayout) rootView, apply, usernameInput, nameInput, descriptionInput, charCount);
        }
        // getResourceName maps the failed ID to its readable resource name and throws
        // Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
