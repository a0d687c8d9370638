/*
 * Gives typed access to the activity_launcher layout. inflate builds the view tree from that
 * layout and hands its root to bind, which finds the status text and the dev-tools trigger by id
 * and stores them in final fields. A caller that already has an inflated root can call bind
 * directly. Both children must exist under the root, and the root must be a LinearLayout;
 * otherwise bind throws and never returns a partly filled binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class ActivityLauncherBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final View devToolsTrigger;

    /**
     * Private, so every instance comes from bind, and only after every child has been found.
     */
    private ActivityLauncherBinding(@NonNull LinearLayout rootView, @NonNull TextView statusText, @NonNull View devToolsTrigger) {
        this.rootView = rootView;
        this.statusText = statusText;
        this.devToolsTrigger = devToolsTrigger;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach so that it returns the layout root itself, not the
        // parent, because bind must search from the root. A given parent still supplies the root's
        // layout params. With attachToParent true, the parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(LayoutIds.activity_launcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLauncherBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = ViewIds.devToolsTrigger;
            View devToolsTrigger = ViewBindings.findChildViewById(rootView, id);
            if (devToolsTrigger == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the bound root is not a LinearLayout, even
            // when both children were found.
            return new ActivityLauncherBinding((LinearLayout) rootView, statusText, devToolsTrigger);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
