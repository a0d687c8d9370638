package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ResourceIdsGamma;
import app.ids.ViewIds;

/**
 * Binding class for the layout {@code ResourceIdsGamma.include_frame}.
 * <p>
 * This is a ViewBinding implementation that provides {@code bind} and {@code inflate}
 * methods to inflate the layout or bind it to an existing view hierarchy.
 * </p>
 *
 * @see ViewBinding
 */
public final class IncludeFrameBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final FrameLayout root;

    /**
     * Binding of the included layout. Its own children are checked by
     * DevelopmentTileBinding3.bind, and an error there propagates out of this bind.
     */
    @NonNull
    public final DevelopmentTileBinding3 contentInclude;

    private IncludeFrameBinding(@NonNull FrameLayout root,
            @NonNull DevelopmentTileBinding3 contentInclude) {
        this.root = root;
        this.contentInclude = contentInclude;
    }

    /**
     * Binds the layout view hierarchy to an existing root {@link View}.
     *
     * @param rootView the root view containing all views for this layout
     * @return a new instance of {@link IncludeFrameBinding}
     * @throws NullPointerException  if a required view is missing
     */
    @NonNull
    public static IncludeFrameBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error thrown below.
        int id;
        missingId:
        {
            // This is the only required child, so it is the only ID this method itself can report.
            id = ViewIds.include_frame_content;
            View contentInclude = ViewBindings.findChildViewById(rootView, id);
            if (contentInclude == null) {
                break missingId;
            }
            DevelopmentTileBinding3 contentIncludeBinding = DevelopmentTileBinding3.bind(contentInclude);

            // The root must be a FrameLayout, or ClassCastException is thrown after the include
            // was bound.
            return new IncludeFrameBinding((FrameLayout) rootView, contentIncludeBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout and optionally attaches it to a parent {@link ViewGroup}.
     *
     * @param inflater the {@link LayoutInflater} to use for inflating the layout
     * @param parent   the parent view group to which the inflated view may be added
     * @param attachToParent whether to attach the inflated view to the parent
     * @return a new instance of {@link IncludeFrameBinding}
     */
    @NonNull
    public static IncludeFrameBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // false keeps the returned view the layout's own root. The parent only supplies layout
        // parameters.
        View root = inflater.inflate(ResourceIdsGamma.include_frame, parent, false);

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
