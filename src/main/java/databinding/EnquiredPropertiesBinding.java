/*
 * Gives typed access to the enquired-properties screen: a RecyclerView, a FrameLayout for
 * progress, an included header and a TextView for the empty message. Both inflate overloads call
 * bind, which looks up the four views in order. bind wraps the header in its own binding as soon
 * as it is found and fails with the name of the first absent view. The private constructor only
 * stores what bind collected.
 */
package databinding;

import android.widget.FrameLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import app.ui.binding.EnquiriesHeaderBinding;

public final class EnquiredPropertiesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout progressLayout;

    /**
     * Nested binding for the included header layout; its child views are reached through this
     * object.
     */
    @NonNull
    public final EnquiriesHeaderBinding enquiriesHeader;

    @NonNull
    public final TextView emptyMessage;

    private EnquiredPropertiesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull FrameLayout progressLayout, @NonNull EnquiriesHeaderBinding enquiriesHeader, @NonNull TextView emptyMessage) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.progressLayout = progressLayout;
        this.enquiriesHeader = enquiriesHeader;
        this.emptyMessage = emptyMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnquiredPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnquiredPropertiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied manually below, so the inflater uses parent only for layout
        // params. parent must not be null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.enquired_properties, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnquiredPropertiesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup, so the failure path can name the view that stopped the
        // chain. For instance, if emptyMessage is missing, the header has already been bound when
        // the exception is thrown.
        missingId: {
            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.progressLayout;
            FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = ViewIds.enquiriesHeader;
            View enquiriesHeader = ViewBindings.findChildViewById(rootView, id);
            if (enquiriesHeader == null) {
                break missingId;
            }
            // The header is bound before emptyMessage is checked. A problem inside the header
            // layout is therefore reported first, through the header binding's own exception.
            EnquiriesHeaderBinding binding_enquiriesHeader = EnquiriesHeaderBinding.bind(enquiriesHeader);

            id = ViewIds.emptyMessage;
            TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (emptyMessage == null) {
                break missingId;
            }

            // Casting requires a LinearLayout root; another root type throws ClassCastException.
            return new EnquiredPropertiesBinding((LinearLayout) rootView, recyclerView, progressLayout, binding_enquiriesHeader, emptyMessage);
        }
        // Only reached by a break; the message carries the resource name rather than the raw
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
