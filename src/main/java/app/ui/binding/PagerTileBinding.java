package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltazo.core.adapters.viewHolders.PagerTileView;

import app.ids.ViewIds;

/**
 * Binding class for a layout rooted at a {@link PagerTileView}.
 * <p>
 * This is a ViewBinding implementation that provides a {@code bind} method
 * to bind it to an existing view hierarchy.
 * </p>
 *
 * @see ViewBinding
 */
public final class PagerTileBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final PagerTileView root;

    /**
     * All three children are required, so none is null on an instance.
     */
    public final ImageButton firstButton;

    public final TextView label;

    public final ImageButton secondButton;

    private PagerTileBinding(@NonNull PagerTileView root, ImageButton firstButton, TextView label,
            ImageButton secondButton) {
        this.root = root;
        this.firstButton = firstButton;
        this.label = label;
        this.secondButton = secondButton;
    }

    /**
     * Binds the layout view hierarchy to an existing root {@link View}.
     *
     * @param rootView the root view containing all views for this layout
     * @return a new instance of {@link PagerTileBinding}
     * @throws NullPointerException  if a required view is missing
     */
    @NonNull
    public static PagerTileBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error thrown below.
        int id;
        missingId:
        {
            // id is set before each lookup, so the first view missing in this order is the one
            // named in the error.
            id = ViewIds.pager_tile_first_button;
            ImageButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = ViewIds.pager_tile_label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = ViewIds.pager_tile_second_button;
            ImageButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            // The root must be a PagerTileView. Any other type throws ClassCastException after the
            // three children were found.
            return new PagerTileBinding((PagerTileView) rootView, firstButton, label, secondButton);
        }
        // getResourceName gives the package:type/name form of the ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root view of this layout.
     *
     * @return the root view
     */
    @Override
    @NonNull
    public PagerTileView getRoot() {
        return root;
    }
}
