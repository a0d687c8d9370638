/*
 * Tracks the device location for an activity and keeps the best known fix in lastLocation.
 * getLocation returns the cached fix and, while none exists, calls requestPermissionAndLocate,
 * which asks PermissionManager for fine location and runs updateLocation once it is held.
 * updateLocation registers this object for GPS updates, or network updates when GPS is off, seeds
 * lastLocation from last-known fixes and posts LocationPermissionGrantedEvent. onLocationChanged
 * then overwrites the cache with each new fix. The LocationManager lives in the companion and is
 * shared by all instances, and stop unregisters this listener from it.
 */
package app.network

import android.Manifest.permission
import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import app.events.LocationPermissionGrantedEvent
import app.ids.ResourceIds
import com.seltazo.App
import com.seltazo.core.utilities.DialogUtils
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus

/**
 * The Activity passed in is used for the permission checks and to obtain the LocationManager.
 */
class LocationService(private val activity: Activity) : Service(), LocationListener, LocationSource {
    private var lastLocation: Location? = null

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onLocationChanged(location: Location) {
        // Every update replaces the cache whatever its accuracy, unlike the last-known scan in
        // updateLocation.
        lastLocation = location
    }

    override fun onStatusChanged(
        provider: String,
        status: Int,
        extras: Bundle
    ) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onProviderDisabled(provider: String) {
    }

    /**
     * Returns without effect when fine location is not granted. requestPermissionAndLocate hands
     * this method to PermissionManager as the action to run after a grant.
     */
    private fun updateLocation() {
        if (ContextCompat.checkSelfPermission(
                activity,
                permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (locationManager == null)
                locationManager =
                    activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // Updates arrive at most every 1 ms and only after the device moves at least 200
                // metres.
                locationManager!!.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    1,
                    200.0f,
                    this
                )
                val providers = locationManager!!.getProviders(true)
                var location: Location?
                for (provider in providers) {
                    // Keeps the fix with the smallest accuracy radius across all enabled
                    // providers. For example, a cached 50 m fix is replaced by a 20 m one but not
                    // by an 80 m one.
                    location = locationManager!!.getLastKnownLocation(provider) ?: continue
                    if (lastLocation == null || location.accuracy < lastLocation!!.accuracy) {
                        lastLocation = location
                    }
                }
                EventBus.getDefault()
                    .post(LocationPermissionGrantedEvent())
            } else if (locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationManager!!.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    1,
                    200.0f,
                    this
                )
                // Replaces lastLocation, keeping the cached one when no last fix exists.
                lastLocation =
                    locationManager!!.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) ?: lastLocation
                EventBus.getDefault()
                    .post(LocationPermissionGrantedEvent())
            } else {
                // Neither GPS nor network is enabled, so the user is prompted to turn location on
                // and no event is posted.
                DialogUtils.showLocationPrompt(App.currentActivity)
            }
        }
    }

    /**
     * request permission to location and attempt to get last know location
     */
    fun requestPermissionAndLocate() {
        // If the permission is already held, updateLocation runs at once. Otherwise
        // PermissionManager either shows the settings dialog or requests the permission with code
        // 197 and runs updateLocation from onPermissionResult.
        PermissionManager.instance.requestPermission(
            activity,
            SettingsPermissionRequest(
                arrayOf(permission.ACCESS_FINE_LOCATION),
                197,
                ResourceIds.locationPermissionTitle,
                ResourceIds.locationPermissionMessage,
                Settings.ACTION_LOCATION_SOURCE_SETTINGS
            )
        ) { this.updateLocation() }
    }

    override fun getLocation(): Location? {
            // When permission is already held, updateLocation runs synchronously, so a last-known
            // fix can already be returned. Otherwise this call returns null and the fix arrives
            // later.
            if (lastLocation == null) {
                requestPermissionAndLocate()
            }
            return lastLocation
    }

    override fun stop() {
        // Does nothing when no manager was ever created.
        locationManager?.removeUpdates(this)
    }

    companion object {
        private var locationManager: LocationManager? = null
        private val TAG = LocationService::class.java.simpleName
    }
}
