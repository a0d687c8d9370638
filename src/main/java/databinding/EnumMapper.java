/*
 * Binds the enum_mapper layout: a title TextView and two LinearLayout containers, emptyLayout and
 * listingLayout, under a LinearLayout root. Both inflate overloads end in bind. bind checks the
 * three views in order and throws with the resource name of the first missing one. The private
 * constructor only stores the results.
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

public final class EnumMapper implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    /**
     * bind requires this container and listingLayout but leaves their visibility and children
     * exactly as the layout defines them.
     */
    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final LinearLayout listingLayout;

    private EnumMapper(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull LinearLayout emptyLayout, @NonNull LinearLayout listingLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.emptyLayout = emptyLayout;
        this.listingLayout = listingLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnumMapper inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnumMapper inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; the manual addView below does, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.enum_mapper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnumMapper bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup records its ID first. If only listingLayout is missing, titleText and
        // emptyLayout are found, and the message names listingLayout.
        missingId: {
            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.emptyLayout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = ViewIds.listingLayout;
            LinearLayout listingLayout = ViewBindings.findChildViewById(rootView, id);
            if (listingLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new EnumMapper((LinearLayout) rootView, titleText, emptyLayout, listingLayout);
        }
        // Reached only through a break, with id still holding the missing view's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
