/*
 * Holds the upgrade layout's root, its message text and its upgrade button. Both inflate methods
 * build the views from LayoutIds.upgrade, optionally add the root to a parent, then call bind.
 * bind finds both children by id, so any binding returned has every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class UpgradeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView message;

    @NonNull
    public final Button upgradeButton;

    private UpgradeBinding(@NonNull LinearLayout rootView, @NonNull TextView message, @NonNull Button upgradeButton) {
        this.rootView = rootView;
        this.message = message;
        this.upgradeButton = upgradeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is left to the code below, which needs a non-null parent when attachToParent
        // is true; the parent here only supplies layout params.
        View root = inflater.inflate(LayoutIds.upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpgradeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is overwritten before each lookup, so on a miss it names the view being searched.
        // With the message present but the button absent, id ends as ViewIds.upgradeButton and
        // that name goes into the exception.
        missingId: {
            id = ViewIds.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = ViewIds.upgradeButton;
            Button upgradeButton = ViewBindings.findChildViewById(rootView, id);
            if (upgradeButton == null) {
                break missingId;
            }

            // The cast holds only when the layout root is a LinearLayout; any other root throws
            // ClassCastException here.
            return new UpgradeBinding((LinearLayout) rootView, message, upgradeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
