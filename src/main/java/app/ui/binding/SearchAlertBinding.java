/*
 * Binds a small layout whose LinearLayout root wraps one SearchAlertView, so callers can reach
 * that custom view as a typed field. The inflate overloads create it from LayoutIds.search_alert
 * and defer to bind, which looks up alertView and fails with a named exception if it is absent.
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
import com.seltazo.view.impl.SearchAlertView;

public final class SearchAlertBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the child found under ViewIds.alertView, not the root; getRoot returns the enclosing
     * LinearLayout.
     */
    @NonNull
    public final SearchAlertView alertView;

    private SearchAlertBinding(@NonNull LinearLayout rootView, @NonNull SearchAlertView alertView) {
        this.rootView = rootView;
        this.alertView = alertView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.search_alert, parent, false);
        if (attachToParent) {
            // Requires a non-null parent; with the one-argument inflate this branch is never
            // taken.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchAlertBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.alertView;
            // A view with this ID that is not a SearchAlertView causes a ClassCastException at
            // this assignment instead of the missing-view exception.
            SearchAlertView alertView = ViewBindings.findChildViewById(rootView, id);
            if (alertView == null) {
                break missingId;
            }

            return new SearchAlertBinding((LinearLayout) rootView, alertView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
