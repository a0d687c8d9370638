/*
 * Wraps an inflated loading layout so callers reach its root and its progress view through typed
 * fields instead of repeated lookups. Either inflate overload reads the layout and hands the
 * resulting root to bind, which finds the one required child and only then builds the instance.
 * bind can also be called on a view that was inflated some other way.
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
import com.seltazo.core.adapters.viewHolders.ProgressView;

public final class LoadingLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Never null once an instance exists, because bind calls the constructor only after the lookup
     * has succeeded.
     */
    @NonNull
    public final ProgressView progressView;

    private LoadingLayoutBinding(@NonNull LinearLayout rootView, @NonNull ProgressView progressView) {
        this.rootView = rootView;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout parameters from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by hand below. A true
        // attachToParent with a null parent therefore fails at addView with a
        // NullPointerException.
        View root = inflater.inflate(LayoutIds.loading_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.progressView;
            ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            // A missing child leaves the labelled block with id still holding the failed lookup,
            // so the message below names that ID.
            if (progressView == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            return new LoadingLayoutBinding((LinearLayout) rootView, progressView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
