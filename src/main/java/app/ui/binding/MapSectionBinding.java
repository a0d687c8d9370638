/*
 * Binds the map section layout and exposes its one required child, a SearchDetailsView stored as
 * mapView, beside the LinearLayout root. Both inflate overloads inflate the layout and pass the
 * root to bind. bind finds the child and builds the binding, or throws a NullPointerException that
 * names the missing ID.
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
import com.seltazo.view.impl.SearchDetailsView;

public final class MapSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Guaranteed non-null, because the constructor is reached only after bind has found this view.
     */
    @NonNull
    public final SearchDetailsView mapView;

    private MapSectionBinding(@NonNull LinearLayout rootView, @NonNull SearchDetailsView mapView) {
        this.rootView = rootView;
        this.mapView = mapView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout parameters apply and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is done manually, which means attachToParent true with a null parent throws
        // at addView.
        View root = inflater.inflate(LayoutIds.map_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapSectionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.mapView;
            // The returned view is cast to SearchDetailsView on assignment, so a view with the
            // same ID but of another type throws ClassCastException.
            SearchDetailsView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout, otherwise ClassCastException.
            return new MapSectionBinding((LinearLayout) rootView, mapView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
