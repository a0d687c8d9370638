/*
 * Declares camera control for a map that can follow the current location and report a selected
 * pin. The nested MapCameraDefaults fills in an omitted zoom argument before it delegates.
 */
package app.listeners;

import com.seltazo.core.models.map.IListingMapPin;
import com.seltazo.view.impl.map.BaseMapFragment;

public interface MapCameraController {
    boolean isFollowingLocation();

    IListingMapPin getSelectedPin();

    void moveCameraToCurrentLocation(boolean animate, float zoomLevel);

    // Default-argument helper: bit 2 of the mask means zoomLevel was omitted.
    abstract class MapCameraDefaults {
        public static void moveCameraToCurrentLocation(MapCameraController controller, boolean animate, float zoomLevel, int mask, Object marker) {
            // A non-null marker signals a super call, which this helper rejects.
            if (marker != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: moveCameraToCurrentLocation");
            // Mask 2 replaces zoomLevel with BaseMapFragment's default zoom; mask 0 keeps the
            // caller's value.
            if ((mask & 2) != 0) zoomLevel = BaseMapFragment.Companion.getDefaultZoom();
            controller.moveCameraToCurrentLocation(animate, zoomLevel);
        }
    }
}
