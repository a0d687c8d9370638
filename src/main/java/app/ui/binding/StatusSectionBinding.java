/*
 * Binds the status section layout, a LinearLayout holding an AppCompat Toolbar, an action view
 * typed only as View, and a save search button. inflate creates the layout and bind resolves the
 * three children in order, throwing on the first one absent, so every public field of a returned
 * binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class StatusSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Typed as plain View, so callers can use only View methods on it unless they cast it
     * themselves.
     */
    @NonNull
    public final View toolbarAction;

    @NonNull
    public final Button saveSearchButton;

    private StatusSectionBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull View toolbarAction, @NonNull Button saveSearchButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarAction = toolbarAction;
        this.saveSearchButton = saveSearchButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatusSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatusSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.status_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatusSectionBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup jump to one shared error path; id is updated
        // before each search so that path knows which view was missing.
        missingId: {
            id = ViewIds.toolbar;
            // The result is assigned to the androidx.appcompat Toolbar type, so a view of another
            // class under this id throws ClassCastException here rather than taking the
            // missing-view path.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = ViewIds.toolbarAction;
            View toolbarAction = ViewBindings.findChildViewById(rootView, id);
            if (toolbarAction == null) {
                break missingId;
            }

            id = ViewIds.saveSearchButton;
            Button saveSearchButton = ViewBindings.findChildViewById(rootView, id);
            if (saveSearchButton == null) {
                break missingId;
            }

            return new StatusSectionBinding((LinearLayout) rootView, toolbar, toolbarAction, saveSearchButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
