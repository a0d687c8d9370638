/*
 * Binds a LinearLayout root that wraps one required P24BottomNavigationBar child, exposing the bar
 * as a field and the root through getRoot. bind throws with the child's resource name if the bar
 * is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

import com.seltazo.component.navigationbar.P24BottomNavigationBar;

public final class NavigationBarBinding implements ViewBinding {
    public final P24BottomNavigationBar navigationBar;
    private final LinearLayout rootView;

    private NavigationBarBinding(LinearLayout rootView, P24BottomNavigationBar navigationBar) {
        this.rootView = rootView;
        this.navigationBar = navigationBar;
    }

    public static NavigationBarBinding bind(View view) {
        int id = ViewIds.navBarView;
        // Only views below view are searched, so the bar cannot be the root; a view of another
        // class under this id fails the cast.
        P24BottomNavigationBar navigationBar = (P24BottomNavigationBar) ViewBindings.findChildViewById(view, id);
        if (navigationBar != null) {
            return new NavigationBarBinding((LinearLayout) view, navigationBar);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
