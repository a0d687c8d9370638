/*
 * Binds a form layout with two InputTextView fields, a submit button, a divider, a title, an
 * included button section and a toolbar. inflate builds the layout from LayoutIds.inputForm and
 * delegates to bind, which finds each child in turn and throws on the first one missing. The
 * button section is a nested layout: bind locates its root by id and hands it to
 * SupportButtonBinding.bind, so its inner views are reached through buttonsSection.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltazo.component.view.InputTextView;

import ids.LayoutIds;
import app.ids.ViewIds;

public final class InputFormBinding implements ViewBinding {
    private final LinearLayout root;
    public final InputTextView firstInput;
    public final InputTextView secondInput;
    public final Button submitButton;
    public final View dividerView;
    public final TextView titleText;
    public final SupportButtonBinding buttonsSection;
    public final Toolbar toolbar;

    private InputFormBinding(
            LinearLayout root,
            InputTextView firstInput,
            InputTextView secondInput,
            Button submitButton,
            View dividerView,
            TextView titleText,
            SupportButtonBinding buttonsSection,
            Toolbar toolbar) {
        this.root = root;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.submitButton = submitButton;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.buttonsSection = buttonsSection;
        this.toolbar = toolbar;
    }

    public static InputFormBinding bind(View view) {
        int id = ViewIds.firstInput;
        InputTextView firstInput = (InputTextView) ViewBindings.findChildViewById(view, id);
        if (firstInput == null) {
        } else {
            id = ViewIds.formSecondInput;
            InputTextView secondInput = (InputTextView) ViewBindings.findChildViewById(view, id);
            if (secondInput == null) {
            } else {
                id = ViewIds.submitButton;
                Button submitButton = (Button) ViewBindings.findChildViewById(view, id);
                if (submitButton == null) {
                } else {
                    id = ViewIds.dividerView;
                    // Kept as a plain View with no cast, so any view type under this id is
                    // accepted.
                    View dividerView = ViewBindings.findChildViewById(view, id);
                    if (dividerView == null) {
                    } else {
                        id = ViewIds.titleText;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (titleText == null) {
                        } else {
                            id = ViewIds.buttonsSection;
                            // Only the included section's root is looked up here; its own children
                            // are checked by the nested bind.
                            View buttonsView = ViewBindings.findChildViewById(view, id);
                            if (buttonsView == null) {
                            } else {
                                // SupportButtonBinding.bind throws its own exception, naming its
                                // own missing id. It runs before the toolbar lookup, so a broken
                                // section is reported even when the toolbar is also absent.
                                SupportButtonBinding buttonsSection = SupportButtonBinding.bind(buttonsView);
                                id = ViewIds.toolbar;
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                if (toolbar == null) {
                                } else {
                                    return new InputFormBinding((LinearLayout) view, firstInput, secondInput, submitButton, dividerView, titleText, buttonsSection, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // If buttonsView is missing, id is ViewIds.buttonsSection. A failure inside the nested
        // bind never reaches this line.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * parent must be non-null when attachToParent is true, and bind runs only after the view has
     * been added.
     */
    public static InputFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.inputForm, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
