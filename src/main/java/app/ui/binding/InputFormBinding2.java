package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltazo.component.view.InputTextView;

import app.ids.ResourceIdsGamma;
import app.ids.ViewIds;

/**
 * Binding class for the layout {@code ResourceIdsGamma.input_form}.
 * <p>
 * This is a ViewBinding implementation that provides {@code bind} and {@code inflate}
 * methods to inflate the layout or bind it to an existing view hierarchy.
 * </p>
 *
 * @see ViewBinding
 */
public final class InputFormBinding2 implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * All five children are required, so none is null on an instance.
     */
    public final InputTextView firstInput;

    public final InputTextView secondInput;

    public final InputTextView thirdInput;

    public final Button primaryButton;

    public final Button secondaryButton;

    private InputFormBinding2(@NonNull LinearLayout root, InputTextView firstInput,
            InputTextView secondInput, InputTextView thirdInput, Button primaryButton,
            Button secondaryButton) {
        this.root = root;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Binds the layout view hierarchy to an existing root {@link View}.
     *
     * @param rootView the root view containing all views for this layout
     * @return a new instance of {@link InputFormBinding2}
     * @throws NullPointerException  if a required view is missing
     */
    @NonNull
    public static InputFormBinding2 bind(@NonNull View rootView) {
        // A missing required view breaks out to the error thrown below.
        int id;
        missingId:
        {
            // The three inputs and then the two buttons are checked in this order. id is set
            // before each lookup, so the first missing one is named in the error.
            id = ViewIds.input_form_first_input;
            InputTextView firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = ViewIds.input_form_second_input;
            InputTextView secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = ViewIds.input_form_third_input;
            InputTextView thirdInput = ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingId;
            }

            id = ViewIds.input_form_primary_button;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ViewIds.input_form_secondary_button;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // The root must be a LinearLayout. Any other type throws ClassCastException, but only
            // after all five children were found.
            return new InputFormBinding2((LinearLayout) rootView, firstInput, secondInput, thirdInput, primaryButton, secondaryButton);
        }
        // The message ends with the package:type/name form of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout and optionally attaches it to a parent {@link ViewGroup}.
     *
     * @param inflater the {@link LayoutInflater} to use for inflating the layout
     * @param parent   the parent view group to which the inflated view may be added
     * @param attachToParent whether to attach the inflated view to the parent
     * @return a new instance of {@link InputFormBinding2}
     */
    @NonNull
    public static InputFormBinding2 inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // false keeps the returned view the layout's own root rather than the parent, which bind
        // needs.
        View root = inflater.inflate(ResourceIdsGamma.input_form, parent, false);

        // parent must not be null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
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
