/*
 * Binds a drawer screen rooted at a ConstraintLayout, gathering two included layouts, a
 * coordinator layout, an expandable list, a button, a NavigationView, a LinearLayout and a
 * FrameLayout. inflate and inflateDefault build the layout from LayoutIds.navigationDrawer and
 * pass it to bind. bind walks the eight ids in a fixed order. For each of the two includes, it
 * finds the included root by id and hands it to the matching child binding class before moving on,
 * so those nested binds run in the middle of the sequence.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import ids.LayoutIds;
import app.ids.ViewIds;

public final class NavigationDrawerBinding implements ViewBinding {
    private final ConstraintLayout root;
    /**
     * Set from the view found under ViewIds.contentInclude, via NavigationBarBinding.bind.
     */
    public final NavigationBarBinding contentInclude;
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Set from the view found under ViewIds.appBarInclude, via BannerBinding.bind.
     */
    public final BannerBinding appBarInclude;
    public final ExpandableListView expandableList;
    public final Button button;
    public final NavigationView navigationView;
    public final LinearLayout layout;
    public final FrameLayout frameLayout;

    private NavigationDrawerBinding(
            ConstraintLayout root,
            NavigationBarBinding contentInclude,
            CoordinatorLayout coordinatorLayout,
            BannerBinding appBarInclude,
            ExpandableListView expandableList,
            Button button,
            NavigationView navigationView,
            LinearLayout layout,
            FrameLayout frameLayout) {
        this.root = root;
        this.contentInclude = contentInclude;
        this.coordinatorLayout = coordinatorLayout;
        this.appBarInclude = appBarInclude;
        this.expandableList = expandableList;
        this.button = button;
        this.navigationView = navigationView;
        this.layout = layout;
        this.frameLayout = frameLayout;
    }

    public static NavigationDrawerBinding bind(View view) {
        int id = ViewIds.contentInclude;
        View contentView = ViewBindings.findChildViewById(view, id);
        if (contentView == null) {
        } else {
            // Runs before the coordinatorLayout lookup, so whatever NavigationBarBinding.bind does
            // with this view happens even if a later required child turns out to be missing.
            NavigationBarBinding contentInclude = NavigationBarBinding.bind(contentView);
            id = ViewIds.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, id);
            if (coordinatorLayout == null) {
            } else {
                id = ViewIds.appBarInclude;
                View appBarView = ViewBindings.findChildViewById(view, id);
                if (appBarView == null) {
                } else {
                    BannerBinding appBarInclude = BannerBinding.bind(appBarView);
                    id = ViewIds.expandableList;
                    ExpandableListView expandableList = (ExpandableListView) ViewBindings.findChildViewById(view, id);
                    if (expandableList == null) {
                    } else {
                        // The button and the LinearLayout are found by ViewIds.drawerButton and
                        // ViewIds.navigationLayout, ids whose names differ from their fields.
                        id = ViewIds.drawerButton;
                        Button button = (Button) ViewBindings.findChildViewById(view, id);
                        if (button == null) {
                        } else {
                            id = ViewIds.navigationView;
                            NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(view, id);
                            if (navigationView == null) {
                            } else {
                                id = ViewIds.navigationLayout;
                                LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (layout == null) {
                                } else {
                                    id = ViewIds.frameLayout;
                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                    if (frameLayout == null) {
                                    } else {
                                        return new NavigationDrawerBinding((ConstraintLayout) view, contentInclude, coordinatorLayout, appBarInclude, expandableList, button, navigationView, layout, frameLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first failed lookup. For example, with the expandable list absent, id is
        // ViewIds.expandableList, and both include bindings have already been built and are then
        // discarded.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Passes a null parent with attachToParent false, so the root gets no parent layout params and
     * is not added anywhere; the caller attaches getRoot() where needed.
     */
    public static NavigationDrawerBinding inflateDefault(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false.
     */
    public static NavigationDrawerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.navigationDrawer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
