/*
 * Binds the virtual_tour layout: a LinearLayout root with a CustomImageView named image and a
 * LinearLayout named container, both required. inflate builds the tree and delegates to bind. bind
 * looks up image and then container, and stops at the first one missing with a
 * NullPointerException carrying that ID's resource name, so a binding exists only when both views
 * are present.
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
import com.seltazo.view.impl.image.CustomImageView;

public final class VirtualTourBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Must be a CustomImageView in the layout; a view of another class under this ID would fail
     * the assignment with ClassCastException.
     */
    @NonNull
    public final CustomImageView image;

    @NonNull
    public final LinearLayout container;

    private VirtualTourBinding(@NonNull LinearLayout rootView, @NonNull CustomImageView image, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.image = image;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VirtualTourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VirtualTourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent-based layout params and
        // returns the root itself; attaching by hand then requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.virtual_tour, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VirtualTourBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.image;
            CustomImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // Example: when image is found but container is not, id holds ViewIds.container at the
            // break and the message names container.
            id = ViewIds.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout.
            return new VirtualTourBinding((LinearLayout) rootView, image, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
