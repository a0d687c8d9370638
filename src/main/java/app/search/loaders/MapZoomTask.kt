/*
 * Specialises SearchAreaLocator by choosing a zoom level from PreferenceSettings according to a
 * search area's type code.
 */
package app.search.loaders

import app.account2.SearchRepository
import app.listeners.MapCameraController
import app.prefs.PreferenceSettings
import app.search3.BaseSearchViewModel
import app.util.scheduler.SchedulerProvider
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria

internal class MapZoomTask
/**
 * searchRepository and schedulerProvider are typed nullable but must be non-null, since the !! in
 * the superclass call throws NullPointerException otherwise.
 */
constructor(
        cameraController: MapCameraController?,
        viewModel: BaseSearchViewModel,
        searchAreas: List<SearchArea>?,
        animate: Boolean,
        searchRepository: SearchRepository?,
        schedulerProvider: SchedulerProvider?,
        searchCriteria: SearchCriteria
) : SearchAreaLocator(cameraController, viewModel, searchAreas, animate, searchRepository!!, schedulerProvider!!, searchCriteria)
{
    override fun getZoomForType(type: Int, animate: Boolean): Float
    {
        val prefs = PreferenceSettings()
        // type is the search area's type code
        return when (type)
        {
            // Type 1 depends on animate: true gives the extension zoom and false the suburb zoom.
            // Types 5 and 6 share the province zoom, and unknown types fall back to the view
            // model's default zoom.
            1 ->
                if (animate)
                    prefs.getExtensionZoomLevel()
                else
                    prefs.getSuburbZoomLevel()

            3 ->
                prefs.getCityZoomLevel()

            5,
            6 ->
                prefs.getProvinceZoomLevel()

            else ->
                BaseSearchViewModel.getDefaultZoom().toFloat()
        }
    }
}
