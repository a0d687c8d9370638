/*
 * Binds the section layout: a LinearLayout root with a location button plus loading and empty
 * views. bind looks the three up in order and stops at the first one that is absent. The resulting
 * instance exposes them as final fields tied to that one tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class SectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button locationButton;

    /**
     * Typed only as View, so any view class under this id is accepted; emptyView works the same
     * way.
     */
    @NonNull
    public final View loadingView;

    @NonNull
    public final View emptyView;

    /**
     * Private; bind supplies all four non-null arguments.
     */
    private SectionBinding(@NonNull LinearLayout rootView, @NonNull Button locationButton, @NonNull View loadingView, @NonNull View emptyView) {
        this.rootView = rootView;
        this.locationButton = locationButton;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false.
     */
    @NonNull
    public static SectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing id throws with the view already in parent.
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout whose descendants carry the locationButton, loadingView and
     * emptyView ids.
     */
    @NonNull
    public static SectionBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out here, with id naming the view that was missing.
        missingId: {
            id = ViewIds.locationButton;
            // Must be a Button; another class under this id throws ClassCastException.
            Button locationButton = ViewBindings.findChildViewById(rootView, id);
            if (locationButton == null) {
                break missingId;
            }
            id = ViewIds.loadingView;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = ViewIds.emptyView;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            // The root cast happens last, after all three lookups have succeeded.
            return new SectionBinding((LinearLayout) rootView, locationButton, loadingView, emptyView);
        }
        // If loadingView is absent, for example, the message ends in the name of loadingView's id
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
