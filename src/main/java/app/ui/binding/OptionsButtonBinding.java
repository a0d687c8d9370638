/*
 * Binds the options_button layout, whose root is itself an OptionsButton containing a filter-count
 * badge view and a filter-count TextView. bind looks up the two children and then reuses the root
 * for the optionsButton field, so getRoot() and optionsButton return the same object. A missing
 * badge or text view ends in a NullPointerException that names the absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.component.view.OptionsButton;

public final class OptionsButtonBinding implements ViewBinding {
    @NonNull
    private final OptionsButton rootView;

    @NonNull
    public final View filterCountBadge;

    @NonNull
    public final TextView filterCountText;

    /**
     * Same instance as rootView: bind assigns it from the root, not from a lookup.
     */
    @NonNull
    public final OptionsButton optionsButton;

    private OptionsButtonBinding(@NonNull OptionsButton rootView, @NonNull View filterCountBadge, @NonNull TextView filterCountText, @NonNull OptionsButton optionsButton) {
        this.rootView = rootView;
        this.filterCountBadge = filterCountBadge;
        this.filterCountText = filterCountText;
        this.optionsButton = optionsButton;
    }

    @Override
    @NonNull
    public OptionsButton getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionsButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionsButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A true attachToParent with a null parent throws on addView, since only the flag is
        // checked.
        View root = inflater.inflate(LayoutIds.options_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionsButtonBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Only two lookups can fail here. optionsButton is never searched for, so id never holds
        // its id when the throw runs.
        missingId: {
            id = ViewIds.filterCountBadge;
            View filterCountBadge = ViewBindings.findChildViewById(rootView, id);
            if (filterCountBadge == null) {
                break missingId;
            }

            id = ViewIds.filterCountText;
            TextView filterCountText = ViewBindings.findChildViewById(rootView, id);
            if (filterCountText == null) {
                break missingId;
            }

            // The root view carries this id (an include may rename it): the field is the root.
            OptionsButton optionsButton = (OptionsButton) rootView;

            // Both root casts need the inflated top element to be an OptionsButton. Any other type
            // throws ClassCastException before a binding is made.
            return new OptionsButtonBinding((OptionsButton) rootView, filterCountBadge, filterCountText, optionsButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
