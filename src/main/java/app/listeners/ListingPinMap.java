/*
 * Adds listing pins and a check for any pins to camera control.
 */
package app.listeners;

import java.util.List;

public interface ListingPinMap extends MapCameraController {
    List getListingPins();

    boolean hasPins();
}
