/*
 * Keeps the map's last type, zoom and centre in the app's shared preferences, falling back to
 * remote-config defaults when nothing usable is stored. Zoom is written as a float and each
 * coordinate as the raw long bits of its double, and every write goes through apply.
 */
package com.seltazo.core.utilities

import com.google.android.gms.maps.model.LatLng
import com.seltazo.AppPrefs
import com.seltazo.core.models.Coordinates
import app.config.RemoteConfigProvider

object MapPreferences {

    @JvmStatic
    fun getMapTypeId(defaultValue: Int): Int {
        // defaultValue is passed as the fallback when no type has been stored.
        return AppPrefs.getPreference("MapSearch.MapTypeId", defaultValue, Int::class.java) as Int
    }

    @JvmStatic
    fun getZoomLevel(): Float {
        // The remote defaultZoom is the fallback until saveZoomLevel stores a value.
        val recentlyUsedZoom = RemoteConfigProvider.obtain().defaultZoom
        return AppPrefs.getPreference("MapSearch.ZOOM_LEVEL", recentlyUsedZoom, Float::class.java) as Float
    }

    @JvmStatic
    fun saveMapCoordinates(latitude: Double, longitude: Double){
        // Doubles are stored as their raw long bits
        val latitudeEditor = AppPrefs.sharedPreferences.edit()
        latitudeEditor.putLong("MapSearch.LATITUDE", latitude.toRawBits())
        latitudeEditor.apply()
        val longitudeEditor = AppPrefs.sharedPreferences.edit()
        longitudeEditor.putLong("MapSearch.LONGITUDE", longitude.toRawBits())
        longitudeEditor.apply()
    }

    @JvmStatic
    fun saveZoomLevel(zoomLevel: Float) {
        val editor = AppPrefs.sharedPreferences.edit()
        editor.putFloat("MapSearch.ZOOM_LEVEL", zoomLevel)
        editor.apply()
    }

    fun getDefaultLatLng(): LatLng {
        val location= RemoteConfigProvider.obtain().defaultLatLng
        return LatLng(location.latitude, location.longitude)
    }

    fun getSavedCoordinates(): Coordinates {
        val defaultDouble = 0.0
        val savedLatitude = AppPrefs.getPreference("MapSearch.LATITUDE", defaultDouble, Double::class.java) as Double
        val savedLongitude = AppPrefs.getPreference("MapSearch.LONGITUDE", defaultDouble, Double::class.java) as Double

        // Exactly 0.0 in either coordinate counts as unsaved. Latitude 0.0 with longitude 10.0
        // returns the remote default location, not the stored one.
        if (savedLatitude == defaultDouble || savedLongitude == defaultDouble ) {
            // Return default values if either latitude or longitude is not saved
            val default= getDefaultLatLng()
            return Coordinates(default.latitude,default.longitude)
        }

        return Coordinates(savedLatitude,savedLongitude)
    }
}
