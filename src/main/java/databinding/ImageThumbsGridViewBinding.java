/*
 * Binds a layout whose root is an ImageThumbsGridView and exposes the one GridView inside it.
 * inflate creates the tree and passes it to bind. bind finds the grid by id and throws if it is
 * absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.GridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.component.imagePager.ImageThumbsGridView;

public final class ImageThumbsGridViewBinding implements ViewBinding {
    @NonNull
    private final ImageThumbsGridView rootView;

    @NonNull
    public final GridView grid;

    /**
     * Private, so instances come only from bind once the grid has been found.
     */
    private ImageThumbsGridViewBinding(@NonNull ImageThumbsGridView rootView, @NonNull GridView grid) {
        this.rootView = rootView;
        this.grid = grid;
    }

    @Override
    @NonNull
    public ImageThumbsGridView getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageThumbsGridViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageThumbsGridViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true requires a non-null parent; otherwise parent only supplies layout
        // params for the root.
        View root = inflater.inflate(LayoutIds.image_thumbs_grid_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageThumbsGridViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is stored before the lookup so that, on failure, the exception can name the
            // grid's id.
            id = ViewIds.grid;
            GridView grid = ViewBindings.findChildViewById(rootView, id);
            if (grid == null) {
                break missingId;
            }

            // Casting the root to ImageThumbsGridView lets getRoot return that type; any other
            // root type fails here with ClassCastException.
            return new ImageThumbsGridViewBinding((ImageThumbsGridView) rootView, grid);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
