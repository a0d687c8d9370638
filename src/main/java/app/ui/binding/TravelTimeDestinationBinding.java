/*
 * Gives typed access to the travel_time_destination layout, whose root is a
 * TravelTimeDestinationView holding one required button. inflate builds the view tree and passes
 * its root to bind. bind looks up menuButton under that root and returns a binding holding both
 * views. If the button is absent, bind throws a NullPointerException naming the missing ID, so a
 * caller never receives a binding with a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.component.view.TravelTimeDestinationView;

public final class TravelTimeDestinationBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns the concrete view type so
     * callers need no cast.
     */
    @NonNull
    private final TravelTimeDestinationView rootView;

    @NonNull
    public final Button menuButton;

    private TravelTimeDestinationBinding(@NonNull TravelTimeDestinationView rootView, @NonNull Button menuButton) {
        this.rootView = rootView;
        this.menuButton = menuButton;
    }

    @Override
    @NonNull
    public TravelTimeDestinationView getRoot() {
        return rootView;
    }

    @NonNull
    public static TravelTimeDestinationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TravelTimeDestinationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent without attaching lets the inflater derive layout params from it but
        // still returns the layout root itself, which bind needs; attaching is then done by hand,
        // so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.travel_time_destination, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TravelTimeDestinationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is set before the lookup so that, after the break, it still holds the ID that was
            // not found.
            id = ViewIds.menuButton;
            Button menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the given root is not a
            // TravelTimeDestinationView.
            return new TravelTimeDestinationBinding((TravelTimeDestinationView) rootView, menuButton);
        }
        // getResourceName turns the numeric ID into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
