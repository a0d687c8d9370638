/*
 * Binds a LinearLayout root containing a NumberTextInputEditText and a caption text, both
 * required. inflate builds the layout without attaching, adds it to parent on request, then calls
 * bind. bind looks up the input before the caption and throws naming whichever is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ResourceIdsGamma;
import app.ids.ViewIds;

import com.seltazo.component.view.NumberTextInputEditText;

public final class NumberInputBinding implements ViewBinding {
    public final TextView captionText;
    public final NumberTextInputEditText numberInput;
    private final LinearLayout rootView;

    private NumberInputBinding(LinearLayout rootView, NumberTextInputEditText numberInput,
                               TextView captionText) {
        this.rootView = rootView;
        this.numberInput = numberInput;
        this.captionText = captionText;
    }

    public static NumberInputBinding bind(View view) {
        int id = ViewIds.numberInputField;
        NumberTextInputEditText numberInput = (NumberTextInputEditText) ViewBindings.findChildViewById(view, id);
        if (numberInput != null) {
            // id is reassigned before the second lookup, so a missing caption, not the input, is
            // named in the error.
            id = ViewIds.numberInputCaptionText;
            TextView captionText = (TextView) ViewBindings.findChildViewById(view, id);
            if (captionText != null) {
                return new NumberInputBinding((LinearLayout) view, numberInput, captionText);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static NumberInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflating with attachToRoot false returns the new root for bind. When attachToRoot is
        // true, parent must not be null.
        View root = inflater.inflate(ResourceIdsGamma.numberInputLayout, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
