package com.seltazo.core.utilities

import com.seltazo.AppPrefs

/**
 * Utility functions to save the map favourites preferences.
 */
object MapFavouritesPrefs {

    /**
     * Saves the configured Map Location preference.
     * The coordinates are stored as the raw long bits of the Doubles.
     *
     * @param latitude the latitude to be saved.
     * @param longitude the longitude to be saved.
     */
    @JvmStatic
    fun saveMapLocation(latitude: Double, longitude: Double) {
        var editor = AppPrefs.sharedPreferences.edit()
        // The raw long bits keep full Double precision, which putFloat would lose. Readers must
        // convert back with Double.longBitsToDouble.
        editor.putLong("MapFavourites.LATITUDE", java.lang.Double.doubleToRawLongBits(latitude))
        editor.apply()

        // Latitude and longitude go through two separate edits and apply() calls, so they are not
        // written as one edit.
        editor = AppPrefs.sharedPreferences.edit()
        editor.putLong("MapFavourites.LONGITUDE", java.lang.Double.doubleToRawLongBits(longitude))
        editor.apply()
    }

    /**
     * Saves the configured Map Preference Zoom Level.
     *
     * @param zoomLevel as a Float.
     */
    @JvmStatic
    fun saveMapZoomLevel(zoomLevel: Float) {
        val editor = AppPrefs.sharedPreferences.edit()
        editor.putFloat("MapFavourites.ZOOM_LEVEL", zoomLevel)
        editor.apply()
    }

}
