/*
 * Wraps the map screen's layout and exposes its views as typed fields. These are a polygon-drawing
 * canvas, a draw-search button, a progress bar, a location button, a loading view, normal and
 * satellite buttons, and a LinearLayout map container under a LinearLayout root. inflate creates
 * the tree and passes it to bind. bind resolves each view by id in declaration order and returns a
 * binding only when all eight are present; otherwise it throws, naming the first id it could not
 * find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.view.impl.map.DrawSearchButton;
import com.seltazo.view.impl.map.DrawingPolygonCanvas;

public final class FragmentMapBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DrawingPolygonCanvas polygonView;

    @NonNull
    public final DrawSearchButton drawButton;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final Button locationButton;

    @NonNull
    public final View loading;

    @NonNull
    public final Button normalButton;

    @NonNull
    public final Button satelliteButton;

    @NonNull
    public final LinearLayout mapContainer;

    /**
     * Private, so every instance is built by bind after all lookups have succeeded.
     */
    private FragmentMapBinding(@NonNull LinearLayout rootView, @NonNull DrawingPolygonCanvas polygonView, @NonNull DrawSearchButton drawButton, @NonNull ProgressBar progress, @NonNull Button locationButton, @NonNull View loading, @NonNull Button normalButton, @NonNull Button satelliteButton, @NonNull LinearLayout mapContainer) {
        this.rootView = rootView;
        this.polygonView = polygonView;
        this.drawButton = drawButton;
        this.progress = progress;
        this.locationButton = locationButton;
        this.loading = loading;
        this.normalButton = normalButton;
        this.satelliteButton = satelliteButton;
        this.mapContainer = mapContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no parent-derived layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is given only so the inflater can build the root's layout params; the root is
        // added by hand below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(LayoutIds.fragment_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMapBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is written before each lookup, so a break leaves it equal to the id that failed;
            // if drawButton is absent, id is ViewIds.drawButton when the block exits.
            id = ViewIds.polygonView;
            // The lookup is generic and the target type comes from the assignment, so a view with
            // this id but of another class fails with ClassCastException, not with the
            // missing-view error.
            DrawingPolygonCanvas polygonView = ViewBindings.findChildViewById(rootView, id);
            if (polygonView == null) {
                break missingId;
            }

            id = ViewIds.drawButton;
            DrawSearchButton drawButton = ViewBindings.findChildViewById(rootView, id);
            if (drawButton == null) {
                break missingId;
            }

            id = ViewIds.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = ViewIds.locationButton;
            Button locationButton = ViewBindings.findChildViewById(rootView, id);
            if (locationButton == null) {
                break missingId;
            }

            id = ViewIds.loading;
            // Typed as plain View, so any view class with this id is accepted.
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = ViewIds.normalButton;
            Button normalButton = ViewBindings.findChildViewById(rootView, id);
            if (normalButton == null) {
                break missingId;
            }

            id = ViewIds.satelliteButton;
            Button satelliteButton = ViewBindings.findChildViewById(rootView, id);
            if (satelliteButton == null) {
                break missingId;
            }

            id = ViewIds.mapContainer;
            LinearLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapContainer == null) {
                break missingId;
            }

            // The root cast assumes a LinearLayout at the top of the layout.
            return new FragmentMapBinding((LinearLayout) rootView, polygonView, drawButton, progress, locationButton, loading, normalButton, satelliteButton, mapContainer);
        }
        // Only the first missing view in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
