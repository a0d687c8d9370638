/*
 * Binds the notification toggles layout, whose root is a custom NotificationTogglesView, and
 * exposes its push and email switches along with their two labels. inflate creates the tree from
 * the notification_toggles layout and hands it to bind. bind finds the four children by id, throws
 * on the first one that is missing, and casts the root. getRoot returns that root as a
 * NotificationTogglesView, so callers need no cast of their own.
 */
package ic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.view.impl.NotificationTogglesView;

public final class NotificationTogglesBinding implements ViewBinding {
    @NonNull
    private final NotificationTogglesView rootView;

    /**
     * The switch and label fields are set once, when bind succeeds, and are non-null from then on.
     */
    @NonNull
    public final SwitchCompat pushSwitch;

    @NonNull
    public final SwitchCompat emailSwitch;

    @NonNull
    public final TextView emailLabel;

    @NonNull
    public final TextView pushLabel;

    private NotificationTogglesBinding(@NonNull NotificationTogglesView rootView, @NonNull SwitchCompat pushSwitch, @NonNull SwitchCompat emailSwitch, @NonNull TextView emailLabel, @NonNull TextView pushLabel) {
        this.rootView = rootView;
        this.pushSwitch = pushSwitch;
        this.emailSwitch = emailSwitch;
        this.emailLabel = emailLabel;
        this.pushLabel = pushLabel;
    }

    @Override
    @NonNull
    public NotificationTogglesView getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationTogglesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationTogglesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only, and the view is attached by the explicit addView
        // call. That call requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.notification_toggles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationTogglesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The search order is push switch, email switch, email label, then push label. The first
        // lookup that returns null breaks out with id still holding that view's id, so a layout
        // with neither label reports emailLabel.
        missingId: {
            id = ViewIds.pushSwitch;
            SwitchCompat pushSwitch = ViewBindings.findChildViewById(rootView, id);
            if (pushSwitch == null) {
                break missingId;
            }

            id = ViewIds.emailSwitch;
            SwitchCompat emailSwitch = ViewBindings.findChildViewById(rootView, id);
            if (emailSwitch == null) {
                break missingId;
            }

            id = ViewIds.emailLabel;
            TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
            if (emailLabel == null) {
                break missingId;
            }

            id = ViewIds.pushLabel;
            TextView pushLabel = ViewBindings.findChildViewById(rootView, id);
            if (pushLabel == null) {
                break missingId;
            }

            // The root must be a NotificationTogglesView rather than a plain layout; any other
            // root type makes this cast throw ClassCastException.
            return new NotificationTogglesBinding((NotificationTogglesView) rootView, pushSwitch, emailSwitch, emailLabel, pushLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
