/*
 * Binds the input_chip layout, a LinearLayout root holding one InputEditTextWithKeyIntercept under
 * ViewIds.editText. inflate builds the tree, and bind finds the edit text, returning a binding
 * with it and the root or throwing when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.component.tokenAutoComplete.InputEditTextWithKeyIntercept;

public final class InputChipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final InputEditTextWithKeyIntercept editText;

    private InputChipBinding(@NonNull LinearLayout rootView, @NonNull InputEditTextWithKeyIntercept editText) {
        this.rootView = rootView;
        this.editText = editText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputChipBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is created without container layout params and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.input_chip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputChipBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.editText;
            // The lookup's result is cast to InputEditTextWithKeyIntercept, so a different view
            // class under this id throws ClassCastException rather than returning null.
            InputEditTextWithKeyIntercept editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            return new InputChipBinding((LinearLayout) rootView, editText);
        }
        // Reached only when editText is missing; getResourceName converts the id so the message
        // shows a readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
