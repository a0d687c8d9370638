/*
 * Binds the settings layout, a LinearLayout root with fourteen required child views: switches,
 * buttons, labels, a progress bar and several containers. inflate builds the tree and passes its
 * root to bind. bind looks each view up in the order its fields are declared and stops at the
 * first one absent, throwing a NullPointerException with that ID's resource name. A returned
 * binding therefore holds every view; callers read them through the public fields and the root
 * through getRoot.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class SettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as a plain View, so any view class under ViewIds.banner satisfies the lookup.
     */
    @NonNull
    public final View banner;

    /**
     * Needs a SwitchCompat, or a subclass of it, under this ID, or the assignment fails with
     * ClassCastException; the same holds for emailSwitch.
     */
    @NonNull
    public final SwitchCompat pushSwitch;

    /**
     * Like banner, a plain View, so the layout may use any class here.
     */
    @NonNull
    public final View card;

    @NonNull
    public final SwitchCompat emailSwitch;

    /**
     * A LinearLayout, so the layout must use that class or a subclass under ViewIds.panel.
     */
    @NonNull
    public final LinearLayout panel;

    @NonNull
    public final Button logoutButton;

    @NonNull
    public final Button clearDataButton;

    @NonNull
    public final Button deleteAccountButton;

    @NonNull
    public final Button themeButton;

    /**
     * A TextView, so the layout may use any TextView subclass here; the same holds for themeLabel.
     */
    @NonNull
    public final TextView versionLabel;

    @NonNull
    public final Button consentButton;

    /**
     * Must be a ProgressBar or a subclass of it under ViewIds.loadingIndicator.
     */
    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final TextView themeLabel;

    /**
     * Required like every other view here despite its name: if it is missing, bind throws rather
     * than storing null.
     */
    @NonNull
    public final LinearLayout optionalSection;

    /**
     * Private; only bind calls it, passing the views in the same order they were looked up.
     */
    private SettingsBinding(@NonNull LinearLayout rootView, @NonNull View banner, @NonNull SwitchCompat pushSwitch, @NonNull View card, @NonNull SwitchCompat emailSwitch, @NonNull LinearLayout panel, @NonNull Button logoutButton, @NonNull Button clearDataButton, @NonNull Button deleteAccountButton, @NonNull Button themeButton, @NonNull TextView versionLabel, @NonNull Button consentButton, @NonNull ProgressBar loadingIndicator, @NonNull TextView themeLabel, @NonNull LinearLayout optionalSection) {
        this.rootView = rootView;
        this.banner = banner;
        this.pushSwitch = pushSwitch;
        this.card = card;
        this.emailSwitch = emailSwitch;
        this.panel = panel;
        this.logoutButton = logoutButton;
        this.clearDataButton = clearDataButton;
        this.deleteAccountButton = deleteAccountButton;
        this.themeButton = themeButton;
        this.versionLabel = versionLabel;
        this.consentButton = consentButton;
        this.loadingIndicator = loadingIndicator;
        this.themeLabel = themeLabel;
        this.optionalSection = optionalSection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent and
        // returns the root itself; attaching by hand then requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Every lookup sets id first, so the break leaves id holding the ID of the view that
            // was not found.
            id = ViewIds.banner;
            View banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = ViewIds.pushSwitch;
            SwitchCompat pushSwitch = ViewBindings.findChildViewById(rootView, id);
            if (pushSwitch == null) {
                break missingId;
            }

            id = ViewIds.card;
            View card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = ViewIds.emailSwitch;
            SwitchCompat emailSwitch = ViewBindings.findChildViewById(rootView, id);
            if (emailSwitch == null) {
                break missingId;
            }

            id = ViewIds.panel;
            LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }

            // Example: if every view up to panel is found but logoutButton is not, the remaining
            // nine lookups are skipped and the message names logoutButton.
            id = ViewIds.logoutButton;
            Button logoutButton = ViewBindings.findChildViewById(rootView, id);
            if (logoutButton == null) {
                break missingId;
            }

            id = ViewIds.clearDataButton;
            Button clearDataButton = ViewBindings.findChildViewById(rootView, id);
            if (clearDataButton == null) {
                break missingId;
            }

            id = ViewIds.deleteAccountButton;
            Button deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccountButton == null) {
                break missingId;
            }

            id = ViewIds.themeButton;
            Button themeButton = ViewBindings.findChildViewById(rootView, id);
            if (themeButton == null) {
                break missingId;
            }

            id = ViewIds.versionLabel;
            TextView versionLabel = ViewBindings.findChildViewById(rootView, id);
            if (versionLabel == null) {
                break missingId;
            }

            id = ViewIds.consentButton;
            Button consentButton = ViewBindings.findChildViewById(rootView, id);
            if (consentButton == null) {
                break missingId;
            }

            id = ViewIds.loadingIndicator;
            ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = ViewIds.themeLabel;
            TextView themeLabel = ViewBindings.findChildViewById(rootView, id);
            if (themeLabel == null) {
                break missingId;
            }

            // Last of the fourteen lookups, so reaching the constructor call means every required
            // view was found.
            id = ViewIds.optionalSection;
            LinearLayout optionalSection = ViewBindings.findChildViewById(rootView, id);
            if (optionalSection == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout, otherwise a
            // ClassCastException is thrown here.
            return new SettingsBinding((LinearLayout) rootView, banner, pushSwitch, card, emailSwitch, panel, logoutButton, clearDataButton, deleteAccountButton, themeButton, versionLabel, consentButton, loadingIndicator, themeLabel, optionalSection);
        }
        // getResourceName converts the numeric ID into its readable resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
