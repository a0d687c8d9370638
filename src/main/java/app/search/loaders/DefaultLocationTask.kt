/*
 * Moves the map camera to the coordinates and zoom level stored in MapPreferences, with the
 * Boolean flag set to false.
 */
package app.search.loaders

import app.search3.BaseSearchViewModel
import com.seltazo.core.models.Coordinates
import com.seltazo.core.utilities.MapPreferences

internal class DefaultLocationTask constructor(private val viewModel: BaseSearchViewModel) : AreaSource
{
    override fun hasAreas(): Boolean = true

    private val location: Coordinates

    init
    {
        // Read once at construction, so run uses the coordinates saved at that moment even if the
        // preferences change later.
        location = MapPreferences.getSavedCoordinates()
    }


    override fun run()
    {
        viewModel.moveCameraEvent.setValue(Triple(Coordinates(location.latitude, location.longitude), MapPreferences.getZoomLevel(), false))
    }

}
