/*
 * Binds the sizes layout: a LinearLayout root containing a sizesContainer LinearLayout and two
 * nested layouts wrapped as ErfSizeBinding and FloorSizeBinding. bind finds each nested root by id
 * and passes it to that class's bind, so one call produces the whole binding tree. inflate builds
 * the views first and then calls bind.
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

public final class SizesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Distinct from rootView: this is a descendant found by id, while rootView is the object
     * passed to bind.
     */
    @NonNull
    public final LinearLayout sizesContainer;

    /**
     * Nested binding built by ErfSizeBinding.bind from the view found under the erfSize id;
     * floorSize is built the same way by FloorSizeBinding.
     */
    @NonNull
    public final ErfSizeBinding erfSize;

    @NonNull
    public final FloorSizeBinding floorSize;

    /**
     * Private; bind passes the nested bindings here, not the raw views they were built from.
     */
    private SizesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sizesContainer, @NonNull ErfSizeBinding erfSize, @NonNull FloorSizeBinding floorSize) {
        this.rootView = rootView;
        this.sizesContainer = sizesContainer;
        this.erfSize = erfSize;
        this.floorSize = floorSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SizesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static SizesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.sizes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, and each nested root must also pass its own binding's bind.
     */
    @NonNull
    public static SizesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.sizesContainer;
            // Typed as LinearLayout; a different class under this id throws ClassCastException.
            LinearLayout sizesContainer = ViewBindings.findChildViewById(rootView, id);
            if (sizesContainer == null) {
                break missingId;
            }

            id = ViewIds.erfSize;
            View erfSize = ViewBindings.findChildViewById(rootView, id);
            if (erfSize == null) {
                break missingId;
            }
            // Exceptions from ErfSizeBinding.bind are not caught here; they propagate to the
            // caller and bypass the missingId path.
            ErfSizeBinding binding_erfSize = ErfSizeBinding.bind(erfSize);

            id = ViewIds.floorSize;
            View floorSize = ViewBindings.findChildViewById(rootView, id);
            if (floorSize == null) {
                break missingId;
            }
            // Runs only after the erfSize binding succeeded, so a failure there means this lookup
            // never happens.
            FloorSizeBinding binding_floorSize = FloorSizeBinding.bind(floorSize);

            return new SizesBinding((LinearLayout) rootView, sizesContainer, binding_erfSize, binding_floorSize);
        }
        // Only ids checked at this level reach this line; a failure inside a nested bind does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
