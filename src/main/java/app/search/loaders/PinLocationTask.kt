/*
 * Moves the camera to the presenter's selected pin at a fixed zoom of 16 with the flag false. It
 * reports areas only while the presenter is following location.
 */
package app.search.loaders

import app.listeners.MapCameraController
import app.search3.BaseSearchViewModel
import com.seltazo.core.models.Coordinates

internal class PinLocationTask constructor(private val mapPresenter: MapCameraController?, private val viewModel: BaseSearchViewModel) : AreaSource
{
    override fun hasAreas(): Boolean = mapPresenter?.isFollowingLocation ?: false

    override fun run()
    {
        val coordinates = mapPresenter?.selectedPin
        // A null presenter, pin or latLong leaves the camera unchanged.
        if (coordinates?.latLong != null)
            viewModel.moveCameraEvent.setValue(Triple(Coordinates(coordinates.latLong!!.latitude, coordinates.latLong!!.longitude), 16.0f, false))
    }

}
