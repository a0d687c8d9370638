/*
 * Binds the valle_tia_section layout, a LinearLayout root with one required LinearLayout,
 * container. inflate creates the tree and passes its root to bind, which looks the container up
 * under that root. If it is absent, bind throws a NullPointerException that names the missing ID,
 * so a returned binding always holds both views.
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

public final class ValleTiaSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by ViewIds.container; the lookup only searches below this binding's own root, so the
     * same ID used by another layout does not interfere.
     */
    @NonNull
    public final LinearLayout container;

    private ValleTiaSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ValleTiaSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ValleTiaSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching applies its layout params yet returns the
        // root itself; attaching by hand then requires parent to be non-null when attachToParent
        // is true.
        View root = inflater.inflate(LayoutIds.valle_tia_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ValleTiaSectionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Recorded before the lookup so the error path can name this ID.
            id = ViewIds.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout.
            return new ValleTiaSectionBinding((LinearLayout) rootView, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
