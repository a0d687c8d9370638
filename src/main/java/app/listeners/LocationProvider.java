/*
 * Supplies the last known android.location.Location.
 */
package app.listeners;

import android.location.Location;

public interface LocationProvider {
    Location getLastLocation();
}
