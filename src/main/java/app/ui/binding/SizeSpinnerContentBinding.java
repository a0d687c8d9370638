/*
 * Binds the size_spinner_content layout, a LinearLayout holding two required TextViews, hintLabel
 * and valueLabel. inflate builds the tree and passes it to bind. bind finds hintLabel, then
 * valueLabel, and constructs the instance, or throws with the resource name of the first one
 * absent.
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

public final class SizeSpinnerContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView hintLabel;

    @NonNull
    public final TextView valueLabel;

    /**
     * Private; bind is the only caller.
     */
    private SizeSpinnerContentBinding(@NonNull LinearLayout rootView, @NonNull TextView hintLabel, @NonNull TextView valueLabel) {
        this.rootView = rootView;
        this.hintLabel = hintLabel;
        this.valueLabel = valueLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SizeSpinnerContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false.
     */
    @NonNull
    public static SizeSpinnerContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so the returned root is this layout's LinearLayout, not
        // parent.
        View root = inflater.inflate(LayoutIds.size_spinner_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout with both label ids among its descendants.
     */
    @NonNull
    public static SizeSpinnerContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.hintLabel;
            // Null means no descendant has this id; a non-TextView under the id throws
            // ClassCastException instead.
            TextView hintLabel = ViewBindings.findChildViewById(rootView, id);
            if (hintLabel == null) {
                break missingId;
            }

            id = ViewIds.valueLabel;
            TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
            if (valueLabel == null) {
                break missingId;
            }

            // The root is cast only after both labels are found.
            return new SizeSpinnerContentBinding((LinearLayout) rootView, hintLabel, valueLabel);
        }
        // If both labels are missing, only hintLabel is reported, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
