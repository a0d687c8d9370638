/*
 * Binds a small layout with one required TextView, valueText, under a LinearLayout root. Both
 * inflate overloads lead to bind, which stores that view or throws with its resource name.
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

public final class FacilityItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView valueText;

    private FacilityItemBinding(@NonNull LinearLayout rootView, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FacilityItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent for layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FacilityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is done manually, so parent only supplies layout params here. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.facility_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FacilityItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // With a single required view, id can only hold ViewIds.valueText when the break is taken.
        missingId: {
            id = ViewIds.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // Casting needs a LinearLayout root; another type throws ClassCastException.
            return new FacilityItemBinding((LinearLayout) rootView, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
