/*
 * Wraps an inflated toolbar layout whose root is a LinearLayout and exposes its shadow view and
 * Toolbar as final fields. Both inflate overloads end in bind, and bind can also be called on a
 * view tree inflated elsewhere. bind resolves each child by id before calling the private
 * constructor, so a binding that is returned never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class ActivityTabSavedToolbarLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View toolbarShadow;

    @NonNull
    public final Toolbar toolbar;

    private ActivityTabSavedToolbarLayoutBinding(@NonNull LinearLayout rootView, @NonNull View toolbarShadow, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbarShadow = toolbarShadow;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTabSavedToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root is left detached and the caller
        // must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTabSavedToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so parent is used only to supply the root's layout params.
        // Attaching is done by hand below, which means bind always receives the layout root
        // itself. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(LayoutIds.activity_tab_saved_toolbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTabSavedToolbarLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is reassigned before each lookup, so after a break it holds the first id that was not
        // found. For example, if toolbarShadow is found but toolbar is not, id equals
        // ViewIds.toolbar and the message names it.
        missingId: {
            id = ViewIds.toolbarShadow;
            View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
            if (toolbarShadow == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new ActivityTabSavedToolbarLayoutBinding((LinearLayout) rootView, toolbarShadow, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
