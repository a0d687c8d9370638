/*
 * Binds the paging_bar layout, a LinearLayout whose one required child is a
 * FilterSearchResultsButton. Both inflate overloads end in bind, which looks up that button and
 * either wraps it with the root or throws a NullPointerException naming the missing id.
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

public final class PagingBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared with its fully qualified type. It is the only child view this binding exposes.
     */
    @NonNull
    public final com.seltazo.component.view.FilterSearchResultsButton buttonBar;

    private PagingBarBinding(@NonNull LinearLayout rootView, @NonNull com.seltazo.component.view.FilterSearchResultsButton buttonBar) {
        this.rootView = rootView;
        this.buttonBar = buttonBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagingBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagingBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is a separate step after inflation, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(LayoutIds.paging_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagingBarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // With a single lookup, id can only be ViewIds.buttonBar when the throw below runs.
        missingId: {
            id = ViewIds.buttonBar;
            com.seltazo.component.view.FilterSearchResultsButton buttonBar = ViewBindings.findChildViewById(rootView, id);
            if (buttonBar == null) {
                break missingId;
            }

            // The root is cast, not checked, so a root that is not a LinearLayout fails here with
            // ClassCastException.
            return new PagingBarBinding((LinearLayout) rootView, buttonBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
