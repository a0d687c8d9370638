/*
 * Binds a layout holding two text inputs, two buttons and a toolbar under a LinearLayout root.
 * inflate builds it from LayoutIds.inputToolbar and passes the result to bind. bind looks up the
 * five children in a fixed order and throws on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltazo.component.view.InputTextView;

import ids.LayoutIds;
import app.ids.ViewIds;

public final class InputToolbarBinding implements ViewBinding {
    private final LinearLayout root;
    public final InputTextView firstInput;
    public final InputTextView secondInput;
    public final Button button;
    public final Toolbar toolbar;
    public final Button secondButton;

    private InputToolbarBinding(
            LinearLayout root,
            InputTextView firstInput,
            InputTextView secondInput,
            Button button,
            Toolbar toolbar,
            Button secondButton) {
        this.root = root;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.button = button;
        this.toolbar = toolbar;
        this.secondButton = secondButton;
    }

    public static InputToolbarBinding bind(View view) {
        // The first input and the button use the same ids as InputFormBinding, but the second
        // input uses ViewIds.secondInput rather than ViewIds.formSecondInput.
        int id = ViewIds.firstInput;
        InputTextView firstInput = (InputTextView) ViewBindings.findChildViewById(view, id);
        if (firstInput == null) {
        } else {
            id = ViewIds.secondInput;
            InputTextView secondInput = (InputTextView) ViewBindings.findChildViewById(view, id);
            if (secondInput == null) {
            } else {
                id = ViewIds.submitButton;
                // The field named button is found by ViewIds.submitButton.
                Button button = (Button) ViewBindings.findChildViewById(view, id);
                if (button == null) {
                } else {
                    id = ViewIds.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                    if (toolbar == null) {
                    } else {
                        id = ViewIds.secondButton;
                        Button secondButton = (Button) ViewBindings.findChildViewById(view, id);
                        if (secondButton == null) {
                        } else {
                            return new InputToolbarBinding((LinearLayout) view, firstInput, secondInput, button, toolbar, secondButton);
                        }
                    }
                }
            }
        }
        // For example, if only secondButton is missing, every earlier lookup succeeds, id ends as
        // ViewIds.secondButton, and the message carries that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with attachToRoot false so bind always receives the inflated root, then adds it to
     * parent by hand when asked; parent must be non-null in that case.
     */
    public static InputToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.inputToolbar, parent, false);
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
