/*
 * Binds the grouped_listings_activity layout, a LinearLayout root with one required androidx
 * Toolbar. inflate builds the tree and passes its root to bind, which finds the toolbar under it.
 * If it is missing, bind throws a NullPointerException with the ID's resource name, so a returned
 * binding always has a toolbar.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class GroupedListingsActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Must be an androidx appcompat Toolbar in the layout, or the assignment in bind fails with
     * ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;

    private GroupedListingsActivityBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupedListingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupedListingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching applies its layout params and returns the
        // root itself; attaching by hand requires parent to be non-null when attachToParent is
        // true.
        View root = inflater.inflate(LayoutIds.grouped_listings_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupedListingsActivityBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Recorded before the lookup so the message can name it.
            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout.
            return new GroupedListingsActivityBinding((LinearLayout) rootView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
