/*
 * Shows a Street View panorama for a location and address passed in the launching intent's extras.
 * onCreate sets the toolbar title to the address, stores the address, and attaches a
 * SupportStreetViewPanoramaFragment. A lifecycle coroutine then asks StreetViewUtils about imagery
 * at that point. On Status.OK the panorama loads asynchronously and, on each position change,
 * turns to face the requested point. On any other status, or when no location is given, the
 * progress frame is swapped for the content.
 */
package com.seltazo.view.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.StreetViewPanorama
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.StreetViewPanoramaCamera
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation
import com.seltazo.core.models.Coordinates
import com.seltazo.core.utilities.Source
import com.seltazo.core.utilities.Status
import com.seltazo.core.utilities.StreetViewUtils
import app.ui.binding.ToolbarLayoutBinding
import app.ids.ResourceIds
import app.ids.ViewIds
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.launch

class StreetViewActivity : BaseActivity<ToolbarLayoutBinding>() {
    private var streetViewFragment: SupportStreetViewPanoramaFragment? = null

    override fun inflateBinding(inflater: LayoutInflater): ToolbarLayoutBinding {
        return ToolbarLayoutBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))

        val extras = intent.extras
        // Both extras are optional; without a location the panorama is skipped and hideProgress
        // runs straight away.
        val streetLatLng = extras?.getParcelable<Coordinates>("StreetViewActivity.Location")
        val address = extras?.getString("StreetViewActivity.Address")

        address?.let {
            putStoredValue("STREET_VIEW_ADDRESS", it)
        }
        binding.toolbar.title = address

        if (streetViewFragment == null) {
            streetViewFragment = SupportStreetViewPanoramaFragment()
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            // replace removes any fragment already in the container, so only this panorama
            // fragment stays attached there.
            transaction.replace(ViewIds.streetViewContainer, streetViewFragment!!).commit()
        }

        streetLatLng?.let {
            val position = LatLng(it.latitude, it.longitude)

            lifecycleScope.launch {
                val apiKey = getString(ResourceIds.google_id)
                // Only Status.OK leads to the panorama; every other result ends at hideProgress.
                if (StreetViewUtils.fetchStreetView(position, apiKey, Source.DEFAULT, 100) == Status.OK) {
                    // Update the panorama
                    fun setupPanorama(panorama: StreetViewPanorama) {
                        val streetPanoramaListener: StreetViewPanorama.OnStreetViewPanoramaChangeListener =
                            StreetViewPanorama.OnStreetViewPanoramaChangeListener { location ->
                                // Compute the bearing
                                val rotation = getBearing(location.position, position)

                                val camera = StreetViewPanoramaCamera.Builder()
                                    .orientation(
                                        StreetViewPanoramaOrientation(
                                            0f,
                                            rotation
                                        )
                                    )
                                    .zoom(panorama.panoramaCamera.zoom)
                                    .build()
                                // A duration of 0 moves the camera at once, without animation.
                                panorama.animateTo(camera, 0)

                                // Add the camera change listener
                                panorama.setOnStreetViewPanoramaCameraChangeListener {
                                    // On the success path this listener hides leftFrame, on the
                                    // first camera move; it is registered again on every position
                                    // change.
                                    binding.leftFrame.visibility = View.GONE
                                }
                            }

                        panorama.setOnStreetViewPanoramaChangeListener(streetPanoramaListener)
                        // Asks for a panorama within 100 metres of the requested point.
                        panorama.setPosition(position, 100)
                    }

                    // Show the panorama
                    val fragment = streetViewFragment

                    // setupPanorama runs once the panorama is ready; if the fragment is null,
                    // nothing is shown.
                    fragment?.getStreetViewPanoramaAsync { setupPanorama(it) }
                } else {
                    hideProgress()
                }
            }
        } ?: run {
            hideProgress()
        }
    }

    /**
     * Initial great-circle bearing in degrees clockwise from north. From (0,0) to (0,1): y =
     * sin(1°) > 0 and x = 0, so the result is 90; from (0,0) to (1,0): y = 0 and x > 0, so the
     * result is 0.
     */
    private fun getBearing(begin: LatLng, end: LatLng): Float {
        val lat1 = Math.toRadians(begin.latitude)
        val lng1 = Math.toRadians(begin.longitude)
        val lat2 = Math.toRadians(end.latitude)
        val lng2 = Math.toRadians(end.longitude)
        val dLng = lng2 - lng1
        val y = sin(dLng) * cos(lat2)
        val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLng)
        var brng = atan2(y, x)
        brng = Math.toDegrees(brng)
        // atan2 returns values from -180 to 180; adding 360 and taking mod 360 maps them to [0,
        // 360), so -90 becomes 270.
        brng = (brng + 360) % 360
        return brng.toFloat()
    }

    /**
     * Swaps the loading frame for the main content.
     */
    private fun hideProgress() {
        binding.leftFrame.visibility = View.GONE
        binding.innerLayout.visibility = View.VISIBLE
    }

    companion object
}
