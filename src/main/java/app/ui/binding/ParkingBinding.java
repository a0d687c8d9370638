/*
 * Binds the parking layout: a LinearLayout root with two AppCompatSpinner views, one for parking
 * spaces and one for parking type, plus an inner LinearLayout container. inflate builds the tree
 * and passes it to bind, which resolves the spinners and then the container in that order. A
 * binding is returned only when all three are found. The first absent view stops the search, and
 * its resource name goes into a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class ParkingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatSpinner parkingSpacesSpinner;

    @NonNull
    public final AppCompatSpinner parkingTypeSpinner;

    /**
     * A child LinearLayout found by id, distinct from the root LinearLayout held in rootView.
     */
    @NonNull
    public final LinearLayout parkingContainer;

    private ParkingBinding(@NonNull LinearLayout rootView, @NonNull AppCompatSpinner parkingSpacesSpinner, @NonNull AppCompatSpinner parkingTypeSpinner, @NonNull LinearLayout parkingContainer) {
        this.rootView = rootView;
        this.parkingSpacesSpinner = parkingSpacesSpinner;
        this.parkingTypeSpinner = parkingTypeSpinner;
        this.parkingContainer = parkingContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ParkingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ParkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // inflate never lets the inflater attach. The flag is applied by the addView below.
        View root = inflater.inflate(LayoutIds.parking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ParkingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // For example, if only parkingTypeSpinner is missing: the spaces spinner is found, id is
        // set to ViewIds.parkingTypeSpinner, the break skips the container lookup, and the message
        // names parkingTypeSpinner.
        missingId: {
            id = ViewIds.parkingSpacesSpinner;
            AppCompatSpinner parkingSpacesSpinner = ViewBindings.findChildViewById(rootView, id);
            if (parkingSpacesSpinner == null) {
                break missingId;
            }

            id = ViewIds.parkingTypeSpinner;
            AppCompatSpinner parkingTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (parkingTypeSpinner == null) {
                break missingId;
            }

            id = ViewIds.parkingContainer;
            LinearLayout parkingContainer = ViewBindings.findChildViewById(rootView, id);
            if (parkingContainer == null) {
                break missingId;
            }

            // Only reached when all three lookups returned non-null views.
            return new ParkingBinding((LinearLayout) rootView, parkingSpacesSpinner, parkingTypeSpinner, parkingContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
