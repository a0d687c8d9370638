/*
 * Binds the filter_dialog layout: a LinearLayout root with a results Button, a ProgressBar loading
 * indicator and an androidx Toolbar. inflate creates the tree and calls bind, which finds the
 * three children in that order. It stops at the first missing one with a NullPointerException
 * naming it, and otherwise returns a holder whose references stay fixed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class FilterDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button resultsButton;

    @NonNull
    public final ProgressBar loadingIndicator;

    /**
     * This is the appcompat Toolbar class, not android.widget.Toolbar, so the layout's view with
     * this id must be that class or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;

    private FilterDialogBinding(@NonNull LinearLayout rootView, @NonNull Button resultsButton, @NonNull ProgressBar loadingIndicator, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.resultsButton = resultsButton;
        this.loadingIndicator = loadingIndicator;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.filter_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding always wraps the freshly inflated root, whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static FilterDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.resultsButton;
            Button resultsButton = ViewBindings.findChildViewById(rootView, id);
            if (resultsButton == null) {
                break missingId;
            }

            id = ViewIds.loadingIndicator;
            ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            // Checked last, so with toolbar and resultsButton both absent the message names
            // resultsButton.
            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FilterDialogBinding((LinearLayout) rootView, resultsButton, loadingIndicator, toolbar);
        }
        // Only the failure path reaches here; id is whichever lookup broke out, converted to its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
