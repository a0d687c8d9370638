/*
 * Binds the loading-state layout and exposes its shimmer container as a typed field next to the
 * root. The inflate overloads read the layout and defer to bind, which looks up the single
 * required child and constructs the binding only when that child exists. Callers that already hold
 * the inflated view can call bind directly.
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

public final class LoadingStateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Non-null for every instance, since construction happens only after the lookup below returns
     * a view.
     */
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmer;

    private LoadingStateBinding(@NonNull LinearLayout rootView, @NonNull com.facebook.shimmer.ShimmerFrameLayout shimmer) {
        this.rootView = rootView;
        this.shimmer = shimmer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to addView below rather than to the inflater. Passing attachToParent
        // as true together with a null parent throws at that call.
        View root = inflater.inflate(LayoutIds.loading_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingStateBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.shimmer;
            // The result is cast to ShimmerFrameLayout on assignment, so a view with this ID but
            // of another type throws ClassCastException instead of yielding null.
            com.facebook.shimmer.ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }

            return new LoadingStateBinding((LinearLayout) rootView, shimmer);
        }
        // Reached only through the break above, so id is the shimmer ID that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
