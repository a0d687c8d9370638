/*
 * Binds the fragment_alerts_container layout: a LinearLayout root whose five required children,
 * two nested LinearLayouts, two buttons and one plain view, become public final fields. An
 * instance is created either by inflate followed by bind, or by bind alone on an existing tree.
 * bind resolves the children in a fixed order and either returns a complete instance or throws a
 * NullPointerException carrying the resource name of the first ID that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class FragmentAlertsContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as View, so the layout may use any widget under this ID.
     */
    @NonNull
    public final View loadingView;

    /**
     * Typed as LinearLayout, so the view under this ID must be one, or the typed assignment in
     * bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout fragmentContainer;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final Button markReadButton;

    @NonNull
    public final Button filterButton;

    /**
     * Private; only bind calls it, after every argument has passed its null check.
     */
    private FragmentAlertsContainerBinding(@NonNull LinearLayout rootView, @NonNull View loadingView, @NonNull LinearLayout fragmentContainer, @NonNull LinearLayout headerLayout, @NonNull Button markReadButton, @NonNull Button filterButton) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.fragmentContainer = fragmentContainer;
        this.headerLayout = headerLayout;
        this.markReadButton = markReadButton;
        this.filterButton = filterButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAlertsContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAlertsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so that bind receives the layout root; the parent is used only for
        // layout params.
        View root = inflater.inflate(LayoutIds.fragment_alerts_container, parent, false);
        // Requires a non-null parent whenever attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAlertsContainerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is overwritten before each lookup, so after a break it names the view that returned
        // null, for example headerLayout if the first two lookups succeed and the third fails.
        missingId: {
            id = ViewIds.loadingView;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = ViewIds.fragmentContainer;
            LinearLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = ViewIds.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ViewIds.markReadButton;
            Button markReadButton = ViewBindings.findChildViewById(rootView, id);
            if (markReadButton == null) {
                break missingId;
            }

            id = ViewIds.filterButton;
            Button filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new FragmentAlertsContainerBinding((LinearLayout) rootView, loadingView, fragmentContainer, headerLayout, markReadButton, filterButton);
        }
        // Reached only via a break; the numeric ID becomes a readable resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
