// Stand-in for the Google Places SDK (com.google.android.libraries.places:places), which no registry here serves.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/** A place: its display name and location. */
public final class Place {
    private final String displayName;
    private final LatLng location;

    public Place(String displayName, LatLng location) {
        this.displayName = displayName;
        this.location = location;
    }

    public String getDisplayName() {
        return displayName;
    }

    public LatLng getLocation() {
        return location;
    }

    /** The fields a request can ask for. */
    public enum Field {
        ID,
        DISPLAY_NAME,
        LOCATION
    }
}
