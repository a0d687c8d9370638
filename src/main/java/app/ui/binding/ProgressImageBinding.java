package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ResourceIdsGamma;
import app.ids.ViewIds;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding class for the layout {@code ResourceIdsGamma.progress_image}.
 * <p>
 * This is a ViewBinding implementation that provides {@code bind} and {@code inflate}
 * methods to inflate the layout or bind it to an existing view hierarchy.
 * </p>
 *
 * @see ViewBinding
 */
public final class ProgressImageBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final FrameLayout root;

    /**
     * Every field except root is set only through bind, which returns only after each lookup has
     * found its view, so none of these is null on an instance.
     */
    public final ConstraintLayout constraintLayout;

    public final PercentRelativeLayout percentLayout;

    public final ProgressBar progressBar;

    public final ShapeableImageView shapeableImage;

    public final ImageView firstImage;

    public final ImageView secondImage;

    private ProgressImageBinding(@NonNull FrameLayout root, ConstraintLayout constraintLayout,
            PercentRelativeLayout percentLayout, ProgressBar progressBar,
            ShapeableImageView shapeableImage, ImageView firstImage, ImageView secondImage) {
        this.root = root;
        this.constraintLayout = constraintLayout;
        this.percentLayout = percentLayout;
        this.progressBar = progressBar;
        this.shapeableImage = shapeableImage;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    /**
     * Binds the layout view hierarchy to an existing root {@link View}.
     *
     * @param rootView the root view containing all views for this layout
     * @return a new instance of {@link ProgressImageBinding}
     * @throws NullPointerException  if a required view is missing
     */
    @NonNull
    public static ProgressImageBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error thrown below.
        int id;
        // id is updated before each lookup, so when one returns null and the block is left, the
        // message below names exactly that view. Views are checked in field order and the first
        // missing one stops the search.
        missingId:
        {
            id = ViewIds.progress_constraint_layout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = ViewIds.progress_percent_layout;
            PercentRelativeLayout percentLayout = ViewBindings.findChildViewById(rootView, id);
            if (percentLayout == null) {
                break missingId;
            }

            id = ViewIds.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.progress_shapeable_image;
            ShapeableImageView shapeableImage = ViewBindings.findChildViewById(rootView, id);
            if (shapeableImage == null) {
                break missingId;
            }

            id = ViewIds.progress_first_image;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = ViewIds.progress_second_image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            // The root must be a FrameLayout. Any other root type throws ClassCastException here,
            // and only after all six children were found.
            return new ProgressImageBinding((FrameLayout) rootView, constraintLayout, percentLayout,
                    progressBar, shapeableImage, firstImage, secondImage);
        }
        // getResourceName turns the numeric ID into its package:type/name form, so the message
        // shows a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout and optionally attaches it to a parent {@link ViewGroup}.
     *
     * @param inflater the {@link LayoutInflater} to use for inflating the layout
     * @param parent   the parent view group to which the inflated view may be added
     * @param attachToParent whether to attach the inflated view to the parent
     * @return a new instance of {@link ProgressImageBinding}
     */
    @NonNull
    public static ProgressImageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Passing the parent lets the inflater build layout parameters for the root from it.
        // Passing false keeps inflate returning the layout's own root rather than the parent,
        // which bind needs.
        View root = inflater.inflate(ResourceIdsGamma.progress_image, parent, false);

        // parent must not be null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root view of this layout.
     *
     * @return the root view
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
