/*
 * Binds the user_session_holder_toolbar_layout: a LinearLayout root holding a TabMapToolbar and a
 * search bar that has a binding of its own. bind finds the toolbar first, then the search bar
 * view, and wraps that view with SearchBarBinding.bind, so this binding nests another one. The
 * first missing ID ends the process with a NullPointerException naming it; inflate only creates
 * the tree and delegates to bind.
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
import com.seltazo.view.impl.TabMapToolbar;

public final class UserSessionHolderToolbarLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabMapToolbar toolbar;

    /**
     * A nested binding built from the view found under ViewIds.searchBar, not inflated separately,
     * so it refers to views inside this same tree.
     */
    @NonNull
    public final SearchBarBinding searchBar;

    private UserSessionHolderToolbarLayoutBinding(@NonNull LinearLayout rootView, @NonNull TabMapToolbar toolbar, @NonNull SearchBarBinding searchBar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.searchBar = searchBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserSessionHolderToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserSessionHolderToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching applies its layout params and returns the
        // layout root itself; attaching by hand afterwards requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.user_session_holder_toolbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserSessionHolderToolbarLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.toolbar;
            TabMapToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.searchBar;
            // Taken as a plain View because only the nested binding needs its concrete type and
            // children.
            View searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }
            // An exception thrown inside SearchBarBinding.bind is not a break, so it propagates as
            // is instead of producing this method's message.
            SearchBarBinding binding_searchBar = SearchBarBinding.bind(searchBar);

            return new UserSessionHolderToolbarLayoutBinding((LinearLayout) rootView, toolbar, binding_searchBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
