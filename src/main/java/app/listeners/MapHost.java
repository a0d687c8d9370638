/*
 * Lets a caller register a listener that is told when the map is ready.
 */
package app.listeners;

public interface MapHost {
    void setOnMapReadyListener(MapReadyListener listener);

    interface MapReadyListener {
        void onMapReady();
    }
}
