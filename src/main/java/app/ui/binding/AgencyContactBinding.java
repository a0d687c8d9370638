/*
 * Binds the agency contact layout: two text views, an inner LinearLayout container and a
 * CustomImageView logo under a LinearLayout root. The inflate overloads build the view tree and
 * pass it to bind. bind looks up each child by id in declaration order and constructs the binding
 * only when all four exist; otherwise it throws a NullPointerException naming the first missing
 * id. Apart from these view references the binding keeps no state.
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
import com.seltazo.view.impl.image.CustomImageView;

public final class AgencyContactBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView agencyNameText;

    /**
     * An inner LinearLayout with its own id, separate from rootView; getRoot() returns the outer
     * layout, not this one.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CustomImageView listingContactsLogo;

    @NonNull
    public final TextView agencyLabel;

    private AgencyContactBinding(@NonNull LinearLayout rootView, @NonNull TextView agencyNameText, @NonNull LinearLayout container, @NonNull CustomImageView listingContactsLogo, @NonNull TextView agencyLabel) {
        this.rootView = rootView;
        this.agencyNameText = agencyNameText;
        this.container = container;
        this.listingContactsLogo = listingContactsLogo;
        this.agencyLabel = agencyLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgencyContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree, because no parent is passed and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgencyContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only provides layout params here, and attaching is done separately.
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(LayoutIds.agency_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgencyContactBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.agencyNameText;
            TextView agencyNameText = ViewBindings.findChildViewById(rootView, id);
            if (agencyNameText == null) {
                break missingId;
            }

            id = ViewIds.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ViewIds.listingContactsLogo;
            // The lookup is generic, so the found view is cast to CustomImageView on assignment. A
            // view of another class under this id throws ClassCastException here rather than a
            // missing-view error.
            CustomImageView listingContactsLogo = ViewBindings.findChildViewById(rootView, id);
            if (listingContactsLogo == null) {
                break missingId;
            }

            id = ViewIds.agencyLabel;
            TextView agencyLabel = ViewBindings.findChildViewById(rootView, id);
            if (agencyLabel == null) {
                break missingId;
            }

            return new AgencyContactBinding((LinearLayout) rootView, agencyNameText, container, listingContactsLogo, agencyLabel);
        }
        // getResourceName turns the numeric id back into its full resource name for the message.
        // It throws Resources.NotFoundException if the id is unknown to rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
