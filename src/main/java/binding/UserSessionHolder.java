/*
 * Binds a linear layout that holds a nested toolbar layout and a filter indicator view, giving
 * typed access to both. Both inflate overloads inflate the layout detached and pass the root to
 * bind. bind looks up each child by id in a fixed order and fails on the first one that is absent.
 * The nested toolbar is bound through its own binding class before the holder is built.
 */
package binding;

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
import app.ui.binding.UserSessionHolderToolbarLayoutBinding;

public final class UserSessionHolder implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final UserSessionHolderToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final View filterIndicator;

    private UserSessionHolder(@NonNull LinearLayout rootView, @NonNull UserSessionHolderToolbarLayoutBinding toolbarLayout, @NonNull View filterIndicator) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.filterIndicator = filterIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserSessionHolder inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserSessionHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root layout params
        // while leaving attachment to the next step. A null parent with attachToParent true makes
        // addView throw a NullPointerException.
        View root = inflater.inflate(LayoutIds.user_session_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserSessionHolder bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its id in id before searching, so breaking out of this block leaves
        // the id of the missing view for the error message below.
        missingId: {
            id = ViewIds.toolbarLayout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            UserSessionHolderToolbarLayoutBinding binding_toolbarLayout = UserSessionHolderToolbarLayoutBinding.bind(toolbarLayout);

            id = ViewIds.filterIndicator;
            View filterIndicator = ViewBindings.findChildViewById(rootView, id);
            if (filterIndicator == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; binding any other root throws
            // ClassCastException.
            return new UserSessionHolder((LinearLayout) rootView, binding_toolbarLayout, filterIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
