/*
 * Binds the dialog prompt layout: a close image, a question label and positive and negative
 * buttons under a LinearLayout root. Both inflate methods build the tree from
 * LayoutIds.view_prompt_dialog and end in bind. bind resolves all four children before building
 * the object, so a binding exists only when every view was found. ViewPromptEmbeddedBinding binds
 * the same four IDs from its own layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class ViewPromptDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final Button positiveButton;

    @NonNull
    public final TextView questionLabel;

    private ViewPromptDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImage, @NonNull Button negativeButton, @NonNull Button positiveButton, @NonNull TextView questionLabel) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.questionLabel = questionLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no parent, so it gets no layout params from one and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPromptDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; the root is added by hand below, so
        // attachToParent true with a null parent cannot work.
        View root = inflater.inflate(LayoutIds.view_prompt_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPromptDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed lookup jumps straight to the shared error code below. The order is
        // closeImage, negativeButton, positiveButton, questionLabel, so when two views are missing
        // the earlier one is reported.
        missingId: {
            id = ViewIds.closeImage;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = ViewIds.negativeButton;
            Button negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = ViewIds.positiveButton;
            Button positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = ViewIds.questionLabel;
            TextView questionLabel = ViewBindings.findChildViewById(rootView, id);
            if (questionLabel == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException even when
            // all four children were found.
            return new ViewPromptDialogBinding((LinearLayout) rootView, closeImage, negativeButton, positiveButton, questionLabel);
        }
        // getResourceName turns the int id left by the failed lookup into its resource name, so
        // the message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
