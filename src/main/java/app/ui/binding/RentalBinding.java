/*
 * Gives typed access to a rental-details layout rooted in a LinearLayout: two AppCompatSpinners, a
 * MultiSelectionSpinner, a TextView label and two LinearLayout containers. Callers inflate from
 * LayoutIds.rental or pass an existing root to bind, which checks all six children in a fixed
 * order and returns a holder whose fields are never reassigned. An absent child stops binding with
 * an exception that names it, so a returned RentalBinding always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import com.seltazo.component.view.MultiSelectionSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class RentalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatSpinner furnishedSpinner;

    @NonNull
    public final AppCompatSpinner availabilitySpinner;

    @NonNull
    public final LinearLayout rentalContainer;

    @NonNull
    public final MultiSelectionSpinner rentalTermsSpinner;

    @NonNull
    public final TextView availabilityLabel;

    @NonNull
    public final LinearLayout rentalTermsContainer;

    /**
     * Private, so every instance comes from bind, and that is what guarantees all the references
     * are non-null.
     */
    private RentalBinding(@NonNull LinearLayout rootView, @NonNull AppCompatSpinner furnishedSpinner, @NonNull AppCompatSpinner availabilitySpinner, @NonNull LinearLayout rentalContainer, @NonNull MultiSelectionSpinner rentalTermsSpinner, @NonNull TextView availabilityLabel, @NonNull LinearLayout rentalTermsContainer) {
        this.rootView = rootView;
        this.furnishedSpinner = furnishedSpinner;
        this.availabilitySpinner = availabilitySpinner;
        this.rentalContainer = rentalContainer;
        this.rentalTermsSpinner = rentalTermsSpinner;
        this.availabilityLabel = availabilityLabel;
        this.rentalTermsContainer = rentalTermsContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RentalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RentalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.rental, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RentalBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups stop at the first null. For example, if furnishedSpinner and availabilitySpinner
        // are found but rentalContainer is not, id holds ViewIds.rentalContainer when the block
        // exits, and the last three IDs are never looked up.
        missingId: {
            id = ViewIds.furnishedSpinner;
            AppCompatSpinner furnishedSpinner = ViewBindings.findChildViewById(rootView, id);
            if (furnishedSpinner == null) {
                break missingId;
            }

            id = ViewIds.availabilitySpinner;
            AppCompatSpinner availabilitySpinner = ViewBindings.findChildViewById(rootView, id);
            if (availabilitySpinner == null) {
                break missingId;
            }

            id = ViewIds.rentalContainer;
            LinearLayout rentalContainer = ViewBindings.findChildViewById(rootView, id);
            if (rentalContainer == null) {
                break missingId;
            }

            id = ViewIds.rentalTermsSpinner;
            // findChildViewById is generic over its return type, so this assignment is an
            // unchecked cast. A view with this ID that is not a MultiSelectionSpinner fails with
            // ClassCastException rather than with the missing-view message.
            MultiSelectionSpinner rentalTermsSpinner = ViewBindings.findChildViewById(rootView, id);
            if (rentalTermsSpinner == null) {
                break missingId;
            }

            id = ViewIds.availabilityLabel;
            TextView availabilityLabel = ViewBindings.findChildViewById(rootView, id);
            if (availabilityLabel == null) {
                break missingId;
            }

            id = ViewIds.rentalTermsContainer;
            LinearLayout rentalTermsContainer = ViewBindings.findChildViewById(rootView, id);
            if (rentalTermsContainer == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the root cast requires the inflated
            // root to be a LinearLayout.
            return new RentalBinding((LinearLayout) rootView, furnishedSpinner, availabilitySpinner, rentalContainer, rentalTermsSpinner, availabilityLabel, rentalTermsContainer);
        }
        // Runs only after a break, with id still set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
