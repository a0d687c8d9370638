package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltazo.component.appCompat.SupportTextView;
import com.seltazo.component.view.InputTextView;

import app.ids.ViewIds;

/**
 * Binding class for a layout rooted at a {@link LinearLayout}.
 * <p>
 * This is a ViewBinding implementation that provides a {@code bind} method
 * to bind it to an existing view hierarchy.
 * </p>
 *
 * @see ViewBinding
 */
public final class FormFieldsBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * All fields except container are required children, so none is null on an instance. container
     * is the root itself.
     */
    public final TextView title;

    public final LinearLayout container;

    public final Button actionButton;

    public final InputTextView input;

    public final ImageView leadingImage;

    public final FrameLayout frame;

    public final ImageView badgeImage;

    public final SupportTextView helperText;

    public final SupportTextView errorText;

    public final Button cancelButton;

    private FormFieldsBinding(@NonNull LinearLayout root, TextView title, LinearLayout container,
            Button actionButton, InputTextView input, ImageView leadingImage, FrameLayout frame,
            ImageView badgeImage, SupportTextView helperText, SupportTextView errorText,
            Button cancelButton) {
        this.root = root;
        this.title = title;
        this.container = container;
        this.actionButton = actionButton;
        this.input = input;
        this.leadingImage = leadingImage;
        this.frame = frame;
        this.badgeImage = badgeImage;
        this.helperText = helperText;
        this.errorText = errorText;
        this.cancelButton = cancelButton;
    }

    /**
     * Binds the layout view hierarchy to an existing root {@link View}.
     *
     * @param rootView the root view containing all views for this layout
     * @return a new instance of {@link FormFieldsBinding}
     * @throws NullPointerException  if a required view is missing
     */
    @NonNull
    public static FormFieldsBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error thrown below.
        int id;
        // id is set before each lookup, so the message names the first view missing in this order.
        missingId:
        {
            id = ViewIds.form_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast comes after the title lookup. A root without the title reports the missing
            // ID. A root with the title but of another type throws ClassCastException before the
            // remaining lookups.
            LinearLayout container = (LinearLayout) rootView;
            id = ViewIds.form_action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.form_input;
            InputTextView input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = ViewIds.form_leading_image;
            ImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
            if (leadingImage == null) {
                break missingId;
            }

            id = ViewIds.form_frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = ViewIds.form_badge_image;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = ViewIds.form_helper_text;
            SupportTextView helperText = ViewBindings.findChildViewById(rootView, id);
            if (helperText == null) {
                break missingId;
            }

            id = ViewIds.form_error_text;
            SupportTextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = ViewIds.form_cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // All nine required children were found at this point. container and root are the same
            // object.
            return new FormFieldsBinding((LinearLayout) rootView, title, container, actionButton,
                    input, leadingImage, frame, badgeImage, helperText, errorText, cancelButton);
        }
        // getResourceName yields the package:type/name form of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root view of this layout.
     *
     * @return the root view
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
