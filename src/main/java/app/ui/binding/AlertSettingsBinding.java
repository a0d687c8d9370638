/*
 * Binds the alert settings layout, whose LinearLayout root holds three MaterialButtonToggleGroup
 * controls and a container. A caller inflates or binds once, then reads or listens to the toggle
 * groups through the public fields; the binding itself neither stores selections nor registers
 * listeners. bind checks the four ids in order and stops at the first absent one, reporting it by
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class AlertSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the Material toggle group, so callers can read the checked button or add
     * checked-change listeners without a cast.
     */
    @NonNull
    public final MaterialButtonToggleGroup pushToggleGroup;

    @NonNull
    public final MaterialButtonToggleGroup dailyInstantToggleGroup;

    @NonNull
    public final MaterialButtonToggleGroup emailToggleGroup;

    /**
     * A container separate from rootView, even though both are LinearLayouts; hiding the container
     * leaves the root in place.
     */
    @NonNull
    public final LinearLayout alertSettingsContainer;

    private AlertSettingsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButtonToggleGroup pushToggleGroup, @NonNull MaterialButtonToggleGroup dailyInstantToggleGroup, @NonNull MaterialButtonToggleGroup emailToggleGroup, @NonNull LinearLayout alertSettingsContainer) {
        this.rootView = rootView;
        this.pushToggleGroup = pushToggleGroup;
        this.dailyInstantToggleGroup = dailyInstantToggleGroup;
        this.emailToggleGroup = emailToggleGroup;
        this.alertSettingsContainer = alertSettingsContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree; nothing is attached until the caller adds getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches; when attachToParent is true the root is added to parent
        // afterwards, so parent must not be null in that case.
        View root = inflater.inflate(LayoutIds.alert_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertSettingsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labeled block replaces nested ifs. Any null lookup breaks out with id still set to
        // that lookup's id, so the code after the block reports exactly which view was absent. For
        // example, if only the email group is missing, the message names ViewIds.emailToggleGroup
        // and alertSettingsContainer is never looked up.
        missingId: {
            id = ViewIds.pushToggleGroup;
            MaterialButtonToggleGroup pushToggleGroup = ViewBindings.findChildViewById(rootView, id);
            if (pushToggleGroup == null) {
                break missingId;
            }

            id = ViewIds.dailyInstantToggleGroup;
            MaterialButtonToggleGroup dailyInstantToggleGroup = ViewBindings.findChildViewById(rootView, id);
            if (dailyInstantToggleGroup == null) {
                break missingId;
            }

            id = ViewIds.emailToggleGroup;
            MaterialButtonToggleGroup emailToggleGroup = ViewBindings.findChildViewById(rootView, id);
            if (emailToggleGroup == null) {
                break missingId;
            }

            id = ViewIds.alertSettingsContainer;
            LinearLayout alertSettingsContainer = ViewBindings.findChildViewById(rootView, id);
            if (alertSettingsContainer == null) {
                break missingId;
            }

            // All four views are known to be non-null here. The root cast requires the layout's
            // top element to be a LinearLayout, or a ClassCastException is thrown.
            return new AlertSettingsBinding((LinearLayout) rootView, pushToggleGroup, dailyInstantToggleGroup, emailToggleGroup, alertSettingsContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
