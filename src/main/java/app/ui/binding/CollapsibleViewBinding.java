/*
 * Wraps one inflated collapsible layout as a set of typed view references. inflate builds the view
 * tree from the layout resource and hands its root to bind. bind looks up the title text and the
 * content container by ID and returns an object holding the root and both children. If a child is
 * absent, bind throws instead, so a built binding never holds a null field.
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

public final class CollapsibleViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final LinearLayout contentContainer;

    private CollapsibleViewBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull LinearLayout contentContainer) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.contentContainer = contentContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollapsibleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollapsibleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // Attaching is left to the next step because inflating with attach set would return the
        // parent, not the new root that bind needs.
        View root = inflater.inflate(LayoutIds.collapsible_view, parent, false);
        // When attachToParent is true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollapsibleViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.contentContainer;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            return new CollapsibleViewBinding((LinearLayout) rootView, titleView, contentContainer);
        }
        // id still holds the last ID tried, which is the first one not found, so the message names
        // exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
