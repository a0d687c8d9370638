/*
 * Gives typed access to the off_portal_layout views: a LinearLayout root holding a
 * SavedPropertyOffPortalCommentView, an enquiry-date TextView and a separator. Callers either
 * inflate the layout, which hands the new view to bind, or pass an existing view to bind directly.
 * bind looks up the three children in a fixed order and stops at the first one it cannot find, so
 * a returned binding has every field set.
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
import com.seltazo.core.adapters.viewHolders.SavedPropertyOffPortalCommentView;

public final class OffPortalLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SavedPropertyOffPortalCommentView offPortalCommentView;

    @NonNull
    public final TextView enquiryDate;

    @NonNull
    public final View separator;

    private OffPortalLayoutBinding(@NonNull LinearLayout rootView, @NonNull SavedPropertyOffPortalCommentView offPortalCommentView, @NonNull TextView enquiryDate, @NonNull View separator) {
        this.rootView = rootView;
        this.offPortalCommentView = offPortalCommentView;
        this.enquiryDate = enquiryDate;
        this.separator = separator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OffPortalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OffPortalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater take layout params from the parent without
        // adding the view. The addView below does the attaching.
        View root = inflater.inflate(LayoutIds.off_portal_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OffPortalLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its id in id before searching, so breaking out of this block leaves
        // id holding the missing view's id. For example, if enquiryDate is absent, id equals
        // ViewIds.enquiryDate and the separator is never searched for.
        missingId: {
            id = ViewIds.offPortalCommentView;
            SavedPropertyOffPortalCommentView offPortalCommentView = ViewBindings.findChildViewById(rootView, id);
            if (offPortalCommentView == null) {
                break missingId;
            }

            id = ViewIds.enquiryDate;
            TextView enquiryDate = ViewBindings.findChildViewById(rootView, id);
            if (enquiryDate == null) {
                break missingId;
            }

            id = ViewIds.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            return new OffPortalLayoutBinding((LinearLayout) rootView, offPortalCommentView, enquiryDate, separator);
        }
        // Turns the missing id into its resource name for the message. An id unknown to these
        // resources makes getResourceName throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
