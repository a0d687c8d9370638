/*
 * Wraps the fragment_development layout, whose root is a ScrollView, and exposes seven child views
 * as typed fields. bind resolves each ID through findChildViewById on R.id and passes the results
 * directly to the constructor, with no separate presence step. Only the three-argument inflate is
 * offered, so callers always state a parent, which may be null, and the attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seltazo.R;

/** The development screen (DevelopmentFragment): name, address, description, the units, the developer and report. */
public final class FragmentDevelopmentBinding implements ViewBinding {
    /**
     * A ScrollView root, so getRoot returns a ScrollView and bind requires the inflated root to be
     * one.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView developmentName;

    @NonNull
    public final TextView developmentAddress;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final LinearLayout unitsContainer;

    @NonNull
    public final TextView developerName;

    @NonNull
    public final LinearLayout developerContacts;

    @NonNull
    public final Button reportButton;

    /**
     * Private; instances come only from bind, which passes the arguments in this order.
     */
    private FragmentDevelopmentBinding(@NonNull ScrollView rootView, @NonNull TextView developmentName,
            @NonNull TextView developmentAddress, @NonNull TextView descriptionText, @NonNull LinearLayout unitsContainer,
            @NonNull TextView developerName, @NonNull LinearLayout developerContacts, @NonNull Button reportButton) {
        this.rootView = rootView;
        this.developmentName = developmentName;
        this.developmentAddress = developmentAddress;
        this.descriptionText = descriptionText;
        this.unitsContainer = unitsContainer;
        this.developerName = developerName;
        this.developerContacts = developerContacts;
        this.reportButton = reportButton;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevelopmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so that bind receives the layout root itself; parent only shapes the
        // layout params.
        View root = inflater.inflate(R.layout.fragment_development, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevelopmentBinding bind(@NonNull View rootView) {
        // The cast to ScrollView is the first argument, so a root of another type fails with
        // ClassCastException before any lookup; the remaining arguments are then resolved left to
        // right in constructor order.
        return new FragmentDevelopmentBinding((ScrollView) rootView,
                ViewBindings.findChildViewById(rootView, R.id.developmentName),
                ViewBindings.findChildViewById(rootView, R.id.developmentAddress),
                ViewBindings.findChildViewById(rootView, R.id.descriptionText),
                ViewBindings.findChildViewById(rootView, R.id.unitsContainer),
                ViewBindings.findChildViewById(rootView, R.id.developerName),
                ViewBindings.findChildViewById(rootView, R.id.developerContacts),
                ViewBindings.findChildViewById(rootView, R.id.reportButton));
    }
}
