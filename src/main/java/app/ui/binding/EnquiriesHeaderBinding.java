/*
 * Gives typed access to the enquiries_header layout: a LinearLayout root with a container
 * LinearLayout, a login message TextView and a login group view. Creation runs through inflate
 * into bind, which resolves container, loginMessage and loginGroup in that order and throws for
 * the first one it cannot find. The resulting holder keeps the same references for its whole life.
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

public final class EnquiriesHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView loginMessage;

    /**
     * Typed as plain View, so callers can change general View properties such as visibility but
     * need a cast for anything more specific.
     */
    @NonNull
    public final View loginGroup;

    private EnquiriesHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView loginMessage, @NonNull View loginGroup) {
        this.rootView = rootView;
        this.container = container;
        this.loginMessage = loginMessage;
        this.loginGroup = loginGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnquiriesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnquiriesHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only shapes the layout parameters here; the root is added to it
        // afterwards, and only if attachToParent is true.
        View root = inflater.inflate(LayoutIds.enquiries_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnquiriesHeaderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Example: if loginMessage and loginGroup were both absent, the search stops at
            // loginMessage with id holding its value, and the thrown message names loginMessage,
            // never loginGroup.
            id = ViewIds.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ViewIds.loginMessage;
            TextView loginMessage = ViewBindings.findChildViewById(rootView, id);
            if (loginMessage == null) {
                break missingId;
            }

            id = ViewIds.loginGroup;
            View loginGroup = ViewBindings.findChildViewById(rootView, id);
            if (loginGroup == null) {
                break missingId;
            }

            return new EnquiriesHeaderBinding((LinearLayout) rootView, container, loginMessage, loginGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
