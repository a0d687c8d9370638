/*
 * Binds a name/value row layout and exposes its two TextViews beside the LinearLayout root. The
 * inflate overloads inflate the layout and hand the root to bind. bind finds valueText first, then
 * nameText, and builds the binding only when both are present.
 */
package app.ui.binding;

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

public final class NameValueRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView nameText;

    /**
     * The parameters take valueText before nameText, matching the lookup order in bind. Swapping
     * the arguments at the call would compile but put each view in the wrong field.
     */
    private NameValueRowBinding(@NonNull LinearLayout rootView, @NonNull TextView valueText, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.valueText = valueText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NameValueRowBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the row detached and without container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NameValueRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is done manually, so attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(LayoutIds.name_value_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NameValueRowBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // If valueText is found but nameText is not, id ends as ViewIds.nameText and the exception
        // names that resource, while the valueText already found is discarded.
        missingId: {
            id = ViewIds.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = ViewIds.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // The row's root must be a LinearLayout, or this cast throws ClassCastException.
            return new NameValueRowBinding((LinearLayout) rootView, valueText, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
