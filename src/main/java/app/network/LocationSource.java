/*
 * Contract for something that yields a Location on request and can be stopped.
 */
package app.network;

import android.location.Location;

public interface LocationSource {
    Location getLocation();

    void stop();
}
