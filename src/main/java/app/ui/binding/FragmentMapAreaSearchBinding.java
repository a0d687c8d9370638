/*
 * Binds the fragment_map_area_search layout: a LinearLayout root holding a map container, a
 * TouchOverlayLayer, three buttons and a loading overlay view, all required. inflate creates the
 * tree and passes it to bind. bind resolves the six IDs in declaration order and checks each for
 * null. It returns an immutable instance, or throws a NullPointerException whose message carries
 * the resource name of the first ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.view.impl.map.TouchOverlayLayer;

public final class FragmentMapAreaSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout mapContainer;

    /**
     * Typed as the app's TouchOverlayLayer, so the layout must declare that class under this ID,
     * or the typed lookup fails with ClassCastException.
     */
    @NonNull
    public final TouchOverlayLayer touchOverlayLayer;

    @NonNull
    public final Button currentLocationButton;

    @NonNull
    public final Button normalMapButton;

    @NonNull
    public final Button satelliteMapButton;

    /**
     * A plain View; only its presence is required.
     */
    @NonNull
    public final View loadingOverlay;

    /**
     * Private; bind is the only caller and checks every argument before passing it.
     */
    private FragmentMapAreaSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mapContainer, @NonNull TouchOverlayLayer touchOverlayLayer, @NonNull Button currentLocationButton, @NonNull Button normalMapButton, @NonNull Button satelliteMapButton, @NonNull View loadingOverlay) {
        this.rootView = rootView;
        this.mapContainer = mapContainer;
        this.touchOverlayLayer = touchOverlayLayer;
        this.currentLocationButton = currentLocationButton;
        this.normalMapButton = normalMapButton;
        this.satelliteMapButton = satelliteMapButton;
        this.loadingOverlay = loadingOverlay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMapAreaSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent container and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMapAreaSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated detached, so the returned view is the layout root handed to bind;
        // attaching is done explicitly below.
        View root = inflater.inflate(LayoutIds.fragment_map_area_search, parent, false);
        // Precondition: parent is non-null when attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMapAreaSearchBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every lookup first records its ID in id, so a break out of this block carries the ID of
        // the view that was absent to the error path.
        missingId: {
            id = ViewIds.mapContainer;
            LinearLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapContainer == null) {
                break missingId;
            }

            id = ViewIds.touchOverlayLayer;
            // The result is assigned to a TouchOverlayLayer local, so a view of another class
            // under this ID throws ClassCastException here, before the null test.
            TouchOverlayLayer touchOverlayLayer = ViewBindings.findChildViewById(rootView, id);
            if (touchOverlayLayer == null) {
                break missingId;
            }

            id = ViewIds.currentLocationButton;
            Button currentLocationButton = ViewBindings.findChildViewById(rootView, id);
            if (currentLocationButton == null) {
                break missingId;
            }

            id = ViewIds.normalMapButton;
            Button normalMapButton = ViewBindings.findChildViewById(rootView, id);
            if (normalMapButton == null) {
                break missingId;
            }

            id = ViewIds.satelliteMapButton;
            Button satelliteMapButton = ViewBindings.findChildViewById(rootView, id);
            if (satelliteMapButton == null) {
                break missingId;
            }

            id = ViewIds.loadingOverlay;
            View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (loadingOverlay == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new FragmentMapAreaSearchBinding((LinearLayout) rootView, mapContainer, touchOverlayLayer, currentLocationButton, normalMapButton, satelliteMapButton, loadingOverlay);
        }
        // Converts the failing numeric ID into its resource name so the exception identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
