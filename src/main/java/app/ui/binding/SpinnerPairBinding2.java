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
public final class SpinnerPairBinding2 implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * This is the same object as root, because bind stores the root view in both.
     */
    public final LinearLayout layout;

    public final AppCompatSpinner firstSpinner;

    public final AppCompatSpinner secondSpinner;

    private SpinnerPairBinding2(@NonNull LinearLayout root, LinearLayout layout,
            AppCompatSpinner firstSpinner, AppCompatSpinner secondSpinner) {
        this.root = root;
        this.layout = layout;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
    }

    /**
     * Binds the layout view hierarchy to an existing root {@link View}.
     *
     * @param rootView the root view containing all views for this layout
     * @return a new instance of {@link SpinnerPairBinding2}
     * @throws NullPointerException  if a required view is missing
     */
    @NonNull
    public static SpinnerPairBinding2 bind(@NonNull View rootView) {
        // A missing required view breaks out to the error thrown below.
        int id;
        missingId:
        {
            // The cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException even when both spinners are present.
            LinearLayout layout = (LinearLayout) rootView;
            // id is set before each lookup, so the first missing spinner in this order is the one
            // named in the error.
            id = ViewIds.spinner_pair_first_spinner;
            AppCompatSpinner firstSpinner = ViewBindings.findChildViewById(rootView, id);
            if (firstSpinner == null) {
                break missingId;
            }

            id = ViewIds.spinner_pair_second_spinner;
            AppCompatSpinner secondSpinner = ViewBindings.findChildViewById(rootView, id);
            if (secondSpinner == null) {
                break missingId;
            }

            return new SpinnerPairBinding2((LinearLayout) rootView, layout, firstSpinner, secondSpinner);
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
