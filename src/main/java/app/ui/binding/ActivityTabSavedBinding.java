/*
 * Wraps an inflated LinearLayout screen in typed references: bindings for a toolbar layout and a
 * contact bar layout, plus a TabLayout and an AppBarLayout. inflate builds the view tree and
 * passes it to bind. bind resolves the four children in the order toolbar, contact bar, tabs, app
 * bar, and returns only when all four are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTabSavedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ActivityTabSavedToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final ContactBarLayoutBinding contactBarLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Private, so the binding is built only by bind, once all four children have resolved.
     */
    private ActivityTabSavedBinding(@NonNull LinearLayout rootView, @NonNull ActivityTabSavedToolbarLayoutBinding toolbarLayout, @NonNull ContactBarLayoutBinding contactBarLayout, @NonNull TabLayout tabLayout, @NonNull AppBarLayout appBarLayout) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.contactBarLayout = contactBarLayout;
        this.tabLayout = tabLayout;
        this.appBarLayout = appBarLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTabSavedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTabSavedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to the code below rather than to the inflater. With attachToParent
        // true a non-null parent is required, and the one-argument overload leaves the view
        // detached.
        View root = inflater.inflate(LayoutIds.activity_tab_saved, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTabSavedBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A null lookup breaks out with id left at the child that failed. If the toolbar and
        // contact bar are found but tabLayout is not, the exception names ViewIds.tabLayout and
        // the app bar is never looked up.
        missingId: {
            id = ViewIds.toolbarLayout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // The nested binding is built before the remaining lookups, so anything its bind
            // throws also ends this call.
            ActivityTabSavedToolbarLayoutBinding binding_toolbarLayout = ActivityTabSavedToolbarLayoutBinding.bind(toolbarLayout);

            id = ViewIds.contactBarLayout;
            View contactBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactBarLayout == null) {
                break missingId;
            }
            ContactBarLayoutBinding binding_contactBarLayout = ContactBarLayoutBinding.bind(contactBarLayout);

            id = ViewIds.tabLayout;
            // findChildViewById is generic, so the variable's type sets the cast. A child with
            // this ID that is not a TabLayout fails here with ClassCastException.
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = ViewIds.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            return new ActivityTabSavedBinding((LinearLayout) rootView, binding_toolbarLayout, binding_contactBarLayout, tabLayout, appBarLayout);
        }
        // getResourceName returns the full package:type/entry name of the ID that failed, and
        // concat appends it to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
