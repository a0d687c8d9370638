/*
 * Inflates a layout and wraps it in typed references: a LinearLayout root plus bindings for two
 * nested layouts, each built by that layout's own bind. Both inflate overloads end in bind, which
 * looks up each child by ID in a fixed order and throws on the first one it cannot find.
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

public final class ActivityImageViewerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewerLayoutBinding viewerLayout;

    @NonNull
    public final GalleryLayoutBinding galleryLayout;

    /**
     * Private, so an instance comes only from bind, after both children have been found and bound.
     */
    private ActivityImageViewerBinding(@NonNull LinearLayout rootView, @NonNull ViewerLayoutBinding viewerLayout, @NonNull GalleryLayoutBinding galleryLayout) {
        this.rootView = rootView;
        this.viewerLayout = viewerLayout;
        this.galleryLayout = galleryLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach. The view is added by hand below only when
        // attachToParent is true, so parent must then be non-null.
        View root = inflater.inflate(LayoutIds.activity_image_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageViewerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A failed lookup breaks out of this block, skipping the return, and id still holds the ID
        // just searched. For example, a missing galleryLayout makes the message below carry the
        // resource name of ViewIds.galleryLayout.
        missingId: {
            id = ViewIds.viewerLayout;
            View viewerLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewerLayout == null) {
                break missingId;
            }
            ViewerLayoutBinding binding_viewerLayout = ViewerLayoutBinding.bind(viewerLayout);

            id = ViewIds.galleryLayout;
            View galleryLayout = ViewBindings.findChildViewById(rootView, id);
            if (galleryLayout == null) {
                break missingId;
            }
            GalleryLayoutBinding binding_galleryLayout = GalleryLayoutBinding.bind(galleryLayout);

            // The root is cast to LinearLayout, so binding a root of any other view type fails
            // here with ClassCastException.
            return new ActivityImageViewerBinding((LinearLayout) rootView, binding_viewerLayout, binding_galleryLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
