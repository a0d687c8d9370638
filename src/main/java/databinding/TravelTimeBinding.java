/*
 * Binds the travel-time layout under a LinearLayout root: an AutoCompleteTextView for the
 * destination, clear and edit Buttons, and a custom TravelTimeDestinationView. inflate creates the
 * views, and bind resolves the four children by id in that order, building the binding only after
 * all are found. The first absent id ends the search and is reported by resource name in a
 * NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.component.view.TravelTimeDestinationView;

public final class TravelTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AutoCompleteTextView destinationInput;

    @NonNull
    public final Button clearButton;

    @NonNull
    public final Button editButton;

    /**
     * Typed as the custom view class. A view of another class under this id passes the null check
     * but throws ClassCastException at its assignment in bind.
     */
    @NonNull
    public final TravelTimeDestinationView destinationView;

    private TravelTimeBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteTextView destinationInput, @NonNull Button clearButton, @NonNull Button editButton, @NonNull TravelTimeDestinationView destinationView) {
        this.rootView = rootView;
        this.destinationInput = destinationInput;
        this.clearButton = clearButton;
        this.editButton = editButton;
        this.destinationView = destinationView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TravelTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TravelTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent without attaching, so bind gets the layout root and not parent.
        View root = inflater.inflate(LayoutIds.travel_time, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TravelTimeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.destinationInput;
            // Lookups follow field order, so the missing-id message names the earliest absent
            // view.
            AutoCompleteTextView destinationInput = ViewBindings.findChildViewById(rootView, id);
            if (destinationInput == null) {
                break missingId;
            }

            id = ViewIds.clearButton;
            Button clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = ViewIds.editButton;
            Button editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            id = ViewIds.destinationView;
            TravelTimeDestinationView destinationView = ViewBindings.findChildViewById(rootView, id);
            if (destinationView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout without a check; another root type throws
            // ClassCastException here.
            return new TravelTimeBinding((LinearLayout) rootView, destinationInput, clearButton, editButton, destinationView);
        }
        // Reached only through a break, so id names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
