/*
 * Binds the gallery_layout layout: a LinearLayout root with one required ImageThumbsGridView under
 * the thumbnails ID. inflate creates and optionally attaches the tree, then passes it to bind.
 * bind finds the grid and returns the binding, or throws a NullPointerException that names the
 * missing ID.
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
import com.seltazo.component.imagePager.ImageThumbsGridView;

public final class GalleryLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child exposed; typed as ImageThumbsGridView, so a different class under this ID
     * fails the typed lookup with ClassCastException.
     */
    @NonNull
    public final ImageThumbsGridView thumbnails;

    private GalleryLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageThumbsGridView thumbnails) {
        this.rootView = rootView;
        this.thumbnails = thumbnails;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root itself, which bind needs;
        // parent is used only for layout params.
        View root = inflater.inflate(LayoutIds.gallery_layout, parent, false);
        // When the flag is true, parent must be non-null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The label sends a null lookup straight to the error path with id still set to
        // thumbnails.
        missingId: {
            id = ViewIds.thumbnails;
            ImageThumbsGridView thumbnails = ViewBindings.findChildViewById(rootView, id);
            if (thumbnails == null) {
                break missingId;
            }

            return new GalleryLayoutBinding((LinearLayout) rootView, thumbnails);
        }
        // Reached only when the grid was not found; the resource name of the ID goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
