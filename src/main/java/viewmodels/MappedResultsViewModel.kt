package viewmodels

import app.account2.SearchRepository
import app.account2.SearchRepositoryImpl
import app.analytics.Screen
import app.ids.ResourceIds
import app.observers.BaseObserver
import app.search3.BaseSearchViewModel
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.map.MapBounds
import com.seltazo.core.models.map.MapMarkerResult
import resources.DelegatingResource
import resources.SuccessResource

/**
 * Map of a result list: the screen zooms to the criteria's search areas, and each time the camera
 * settles the results inside the map's bounds (or inside the drawn polygon) are shown as pins.
 */
class MappedResultsViewModel(searchRepository: SearchRepository) : BaseSearchViewModel(searchRepository) {

    constructor() : this(SearchRepositoryImpl())

    override fun validateLocation(lat: Double, lng: Double, zoom: Float) {
        super.validateLocation(lat, lng, zoom)
        // The view answers with the drawn polygon's bounds when there is one, else the visible region.
        visibleBoundsRequest.value = DelegatingResource.create { loadPins(it as MapBounds, zoom) }
    }

    /** A polygon was drawn: the pins inside it are loaded. */
    override fun onRefresh() {
        drawnPolygonRequest.value = DelegatingResource.create { points ->
            zoomRequest.value = DelegatingResource.create { loadPins(MapBounds(points as List<Coordinates>), it as Float) }
        }
    }

    private fun loadPins(bounds: MapBounds, zoom: Float) {
        // The repository writes the bounds into the criteria it is given, so it gets a copy.
        searchRepository.fetchInPolygon(null, bounds, searchCriteria.clone() as SearchCriteria, zoom,
            getDefaultZoom(), getClusterZoom(), false)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(createAndAddObserver { PinsObserver() })
    }

    private inner class PinsObserver : BaseObserver(false, requestInfo = Screen("PhoneMappedResultsActivity", "results_map")) {
        override fun onStart() {
            super.onStart()
            showLoadingEvent.setValue(SuccessResource.create())
        }

        override fun onPostComplete() {
            if (result != null) {
                updateSearchAreas((result as MapMarkerResult).searchAreas)
                mapMarkersEvent.setValue(result as MapMarkerResult)
            }
            hideLoadingEvent.setValue(SuccessResource.create())
        }

        override fun handleError(e: Throwable) {
            hideLoadingEvent.setValue(SuccessResource.create())
            errorEvent.setValue(Pair(ResourceIds.UNKNOWN_GENERIC_ERROR, e))
            super.handleError(e)
        }
    }
}
