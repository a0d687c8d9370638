/*
 * Binds a layout whose root is an ImageGridView and exposes the single GridView inside it. inflate
 * builds the tree and passes it to bind. bind finds the grid by id and throws if it is absent.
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
import com.seltazo.component.imagePager.ImageGridView;

public final class ImageGridViewBinding implements ViewBinding {
    @NonNull
    private final ImageGridView rootView;

    @NonNull
    public final GridView grid;

    /**
     * Private, so instances come only from bind.
     */
    private ImageGridViewBinding(@NonNull ImageGridView rootView, @NonNull GridView grid) {
        this.rootView = rootView;
        this.grid = grid;
    }

    @Override
    @NonNull
    public ImageGridView getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageGridViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageGridViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true requires a non-null parent; parent otherwise only supplies layout
        // params.
        View root = inflater.inflate(LayoutIds.image_grid_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageGridViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is kept so that, if the grid is missing, the exception can name it.
            id = ViewIds.grid;
            GridView grid = ViewBindings.findChildViewById(rootView, id);
            if (grid == null) {
                break missingId;
            }

            // getRoot returns the ImageGridView itself, and this cast fails with
            // ClassCastException if the layout root is another type.
            return new ImageGridViewBinding((ImageGridView) rootView, grid);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
