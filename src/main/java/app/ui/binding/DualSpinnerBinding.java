package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
public final class DualSpinnerBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * Both spinners are required, so neither is null on an instance.
     */
    public final AppCompatSpinner firstSpinner;

    public final AppCompatSpinner secondSpinner;

    /**
     * This is the same object as root.
     */
    public final LinearLayout layout;

    private DualSpinnerBinding(@NonNull LinearLayout root, AppCompatSpinner firstSpinner,
            AppCompatSpinner secondSpinner, LinearLayout layout) {
        this.root = root;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.layout = layout;
    }

    /**
     * Binds the layout view hierarchy to an existing root {@link View}.
     *
     * @param rootView the root view containing all views for this layout
     * @return a new instance of {@link DualSpinnerBinding}
     * @throws NullPointerException  if a required view is missing
     */
    @NonNull
    public static DualSpinnerBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error thrown below.
        int id;
        missingId:
        {
            // id is set before each lookup, so the first missing spinner in this order is named in
            // the error.
            id = ViewIds.dual_spinner_first;
            AppCompatSpinner firstSpinner = ViewBindings.findChildViewById(rootView, id);
            if (firstSpinner == null) {
                break missingId;
            }

            id = ViewIds.dual_spinner_second;
            AppCompatSpinner secondSpinner = ViewBindings.findChildViewById(rootView, id);
            if (secondSpinner == null) {
                break missingId;
            }

            // The cast runs after both lookups, so a missing spinner is reported before a wrong
            // root type.
            LinearLayout layout = (LinearLayout) rootView;

            return new DualSpinnerBinding((LinearLayout) rootView, firstSpinner, secondSpinner,
                    layout);
        }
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
