/*
 * Binds a section layout made of a title TextView and a LinearLayout container under a
 * LinearLayout root. Inflation through either overload ends in bind. bind requires both views and
 * reports the first missing one by resource name.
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

public final class FacilitySectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView sectionTitle;

    /**
     * bind only looks this container up. Whatever children it holds come from the layout or from
     * callers, since this class adds none.
     */
    @NonNull
    public final LinearLayout facilityContainer;

    private FacilitySectionBinding(@NonNull LinearLayout rootView, @NonNull TextView sectionTitle, @NonNull LinearLayout facilityContainer) {
        this.rootView = rootView;
        this.sectionTitle = sectionTitle;
        this.facilityContainer = facilityContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FacilitySectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FacilitySectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so parent only lends layout params. The addView below needs
        // parent to be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.facility_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FacilitySectionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // sectionTitle is checked before facilityContainer. If both are absent, the message names
        // only sectionTitle, because the first break ends the block.
        missingId: {
            id = ViewIds.sectionTitle;
            TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (sectionTitle == null) {
                break missingId;
            }

            id = ViewIds.facilityContainer;
            LinearLayout facilityContainer = ViewBindings.findChildViewById(rootView, id);
            if (facilityContainer == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new FacilitySectionBinding((LinearLayout) rootView, sectionTitle, facilityContainer);
        }
        // Turns the recorded ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
