/*
 * Binds the development_unit_view_all_view layout: a LinearLayout root with one required child, b,
 * held as a plain View. inflate creates the tree and passes it to bind. bind returns a binding
 * only when b is found under the root; otherwise it throws NullPointerException naming the missing
 * id.
 */
package databinding;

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

public final class DevelopmentUnitViewAllViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View b;

    private DevelopmentUnitViewAllViewBinding(@NonNull LinearLayout rootView, @NonNull View b) {
        this.rootView = rootView;
        this.b = b;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DevelopmentUnitViewAllViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DevelopmentUnitViewAllViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand after inflating with false, so the view given to bind is the
        // layout root, not the parent.
        View root = inflater.inflate(LayoutIds.development_unit_view_all_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DevelopmentUnitViewAllViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Because b is typed as View, any view class under this id passes the lookup.
            id = ViewIds.b;
            View b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other class makes this cast throw
            // ClassCastException.
            return new DevelopmentUnitViewAllViewBinding((LinearLayout) rootView, b);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
