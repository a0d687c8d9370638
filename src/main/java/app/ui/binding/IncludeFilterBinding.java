/*
 * Binds the include_filter layout: a LinearLayout root with an includeCheckbox CheckBox and a
 * nested includeContainer LinearLayout. inflate builds the tree and passes it to bind. bind finds
 * the checkbox and then the container and returns both with the root, or throws naming the first
 * one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class IncludeFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox includeCheckbox;

    /**
     * Found by ViewIds.includeContainer rather than being the root, though both are typed as
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout includeContainer;

    private IncludeFilterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox includeCheckbox, @NonNull LinearLayout includeContainer) {
        this.rootView = rootView;
        this.includeCheckbox = includeCheckbox;
        this.includeContainer = includeContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with parent only for layout params; the explicit addView then attaches when
        // requested. A true flag with a null parent throws NullPointerException.
        View root = inflater.inflate(LayoutIds.include_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeFilterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.includeCheckbox;
            // Both lookups cast on assignment, so a view of another class under either id throws
            // ClassCastException before the null check.
            CheckBox includeCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (includeCheckbox == null) {
                break missingId;
            }

            id = ViewIds.includeContainer;
            LinearLayout includeContainer = ViewBindings.findChildViewById(rootView, id);
            if (includeContainer == null) {
                break missingId;
            }

            return new IncludeFilterBinding((LinearLayout) rootView, includeCheckbox, includeContainer);
        }
        // Only reached through a break, with id naming the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
