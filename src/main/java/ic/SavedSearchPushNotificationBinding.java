/*
 * Gives typed access to the notification settings button of a saved search push notification
 * layout, under a LinearLayout root. inflate creates the tree from the
 * saved_search_push_notification layout and passes it to bind. bind finds the button by id and
 * builds the binding only when the button is present.
 */
package ic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class SavedSearchPushNotificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button notificationSettingsButton;

    private SavedSearchPushNotificationBinding(@NonNull LinearLayout rootView, @NonNull Button notificationSettingsButton) {
        this.rootView = rootView;
        this.notificationSettingsButton = notificationSettingsButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SavedSearchPushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SavedSearchPushNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater uses parent only for layout params, and the view is attached by the addView
        // call below. A null parent therefore fails there when attachToParent is true.
        View root = inflater.inflate(LayoutIds.saved_search_push_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SavedSearchPushNotificationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // With a single lookup, a missing button is the only way to reach the exception, which
        // names notificationSettingsButton.
        missingId: {
            id = ViewIds.notificationSettingsButton;
            Button notificationSettingsButton = ViewBindings.findChildViewById(rootView, id);
            if (notificationSettingsButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new SavedSearchPushNotificationBinding((LinearLayout) rootView, notificationSettingsButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
