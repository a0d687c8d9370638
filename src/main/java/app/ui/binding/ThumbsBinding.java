/*
 * Binds the thumbs layout: a LinearLayout root holding a thumbs panel, a view all button and a
 * nested thumbs grid whose own binding is built in the same pass. bind resolves the panel, then
 * the button, then the grid, and passes the grid view to ThumbsGridBinding.bind, so callers reach
 * the ImageGridView through thumbsGrid.gridView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class ThumbsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout thumbsPanel;

    @NonNull
    public final Button viewAllButton;

    /**
     * Holds a binding rather than a view; the grid's root is reached through thumbsGrid.getRoot().
     */
    @NonNull
    public final ThumbsGridBinding thumbsGrid;

    private ThumbsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout thumbsPanel, @NonNull Button viewAllButton, @NonNull ThumbsGridBinding thumbsGrid) {
        this.rootView = rootView;
        this.thumbsPanel = thumbsPanel;
        this.viewAllButton = viewAllButton;
        this.thumbsGrid = thumbsGrid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThumbsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThumbsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.thumbs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThumbsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.thumbsPanel;
            LinearLayout thumbsPanel = ViewBindings.findChildViewById(rootView, id);
            if (thumbsPanel == null) {
                break missingId;
            }

            id = ViewIds.viewAllButton;
            Button viewAllButton = ViewBindings.findChildViewById(rootView, id);
            if (viewAllButton == null) {
                break missingId;
            }

            id = ViewIds.thumbsGrid;
            // Found as plain View because it is only handed on to ThumbsGridBinding.bind, which
            // casts it to LinearLayout and resolves its grid child.
            View thumbsGrid = ViewBindings.findChildViewById(rootView, id);
            if (thumbsGrid == null) {
                break missingId;
            }
            // If the grid child is missing, ThumbsGridBinding.bind throws with its own id, so the
            // message names gridView rather than thumbsGrid.
            ThumbsGridBinding binding_thumbsGrid = ThumbsGridBinding.bind(thumbsGrid);

            return new ThumbsBinding((LinearLayout) rootView, thumbsPanel, viewAllButton, binding_thumbsGrid);
        }
        // Only the panel, button or grid container ids can reach here, each set just before its
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
