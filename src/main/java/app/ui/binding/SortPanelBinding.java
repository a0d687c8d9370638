/*
 * Binds the sort_panel layout, whose root is a ProgressView containing a LinearLayout container, a
 * TextView label and a ProgressBar. bind finds the three children in order, then uses the root
 * itself for the loadingView field, so getRoot and loadingView return the same object. inflate
 * creates the tree and then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.core.adapters.viewHolders.ProgressView;

public final class SortPanelBinding implements ViewBinding {
    /**
     * Same instance as loadingView.
     */
    @NonNull
    private final ProgressView rootView;

    @NonNull
    public final LinearLayout loadingContainer;

    @NonNull
    public final TextView loadingLabel;

    @NonNull
    public final ProgressBar progressIndicator;

    @NonNull
    public final ProgressView loadingView;

    /**
     * Private; bind passes rootView twice, once as the root and once as loadingView.
     */
    private SortPanelBinding(@NonNull ProgressView rootView, @NonNull LinearLayout loadingContainer, @NonNull TextView loadingLabel, @NonNull ProgressBar progressIndicator, @NonNull ProgressView loadingView) {
        this.rootView = rootView;
        this.loadingContainer = loadingContainer;
        this.loadingLabel = loadingLabel;
        this.progressIndicator = progressIndicator;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public ProgressView getRoot() {
        return rootView;
    }

    @NonNull
    public static SortPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static SortPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching lets the inflater apply parent's layout
        // params, while the return value stays the ProgressView root.
        View root = inflater.inflate(LayoutIds.sort_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ProgressView whose descendants include the three ids; a different root
     * type throws ClassCastException, but only after the lookups succeed.
     */
    @NonNull
    public static SortPanelBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Breaking out leaves id holding the id that was missing, and later ids are never looked
        // up.
        missingId: {
            id = ViewIds.loadingContainer;
            LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }

            id = ViewIds.loadingLabel;
            TextView loadingLabel = ViewBindings.findChildViewById(rootView, id);
            if (loadingLabel == null) {
                break missingId;
            }

            id = ViewIds.progressIndicator;
            // Must be a ProgressBar; another class under this id throws ClassCastException.
            ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            // The root view carries this id (an include may rename it): the field is the root.
            ProgressView loadingView = (ProgressView) rootView;

            // Nothing before this line depends on the root's class, so a root of the wrong type
            // fails here and not earlier.
            return new SortPanelBinding((ProgressView) rootView, loadingContainer, loadingLabel, progressIndicator, loadingView);
        }
        // If loadingLabel is absent, for example, the message names loadingLabel's id, since
        // loadingContainer was found first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
