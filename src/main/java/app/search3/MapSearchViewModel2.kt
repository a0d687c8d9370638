/*
 * Runs a map property search as a chain of requests: each step posts a DelegatingResource holding
 * a callback, and the value its handler supplies (a flag, zoom, polygon, bounds or coordinates) is
 * cast and passed to the next private step. A plain search goes through canSearchRequest,
 * zoomRequest and searchEnabledRequest, then canSearchRequest, searchPolygonRequest,
 * visibleBoundsRequest and zoomRequest again before loadMarkers queries the repository. Drawn
 * polygons and criteria changes enter the same chain. The shared searchCriteria is read by every
 * query and can be updated from its results.
 */
package app.search3

import app.analytics.Screen
import app.events.MapSearchEvent
import app.ids.ResourceIds
import app.observers.BaseObserver
import app.account2.SearchRepository
import app.account2.SearchRepositoryImpl
import resources.DelegatingResource
import resources.SuccessResource
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.Polygon
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.map.MapBounds
import com.seltazo.core.models.map.MapMarkerResult
import com.seltazo.core.models.map.SearchPolygon
import com.seltazo.core.utilities.MapMarkerFactory
import com.seltazo.core.utilities.SearchManager
import org.greenrobot.eventbus.EventBus
import kotlin.Pair

class MapSearchViewModel2(searchRepository: SearchRepository) : BaseSearchViewModel(searchRepository) {
    constructor() : this(searchRepository = SearchRepositoryImpl())

    override fun onMapReady() {
        super.onMapReady()

        // Shows any polygon already stored in searchCriteria once the base class has handled the
        // ready map.
        showSavedPolygon()
    }

    fun saveCriteria() {
        // Persists the current searchCriteria through SearchManager with the flag true, the same
        // call MarkersObserver makes when results are appended.
        SearchManager.instance.storeCriteria(searchCriteria, true)
    }

    override fun updateSearchCriteria(searchCriteria: SearchCriteria) {
        super.updateSearchCriteria(searchCriteria)

        criteriaChangedEvent.setValue(SuccessResource.create())

        // Asks for the current zoom. onZoomChanged reruns the visible-area search only in cluster
        // mode, so at far zoom a criteria change only posts criteriaChangedEvent.
        zoomRequest.setValue(DelegatingResource.create { onZoomChanged(zoom = it as Float) })
    }

    fun search(moved: Boolean) {
        // moved is carried through the whole chain and becomes appendResults, which decides
        // whether returned search areas are written into the stored criteria.
        canSearchRequest.setValue(DelegatingResource.create { requestZoomForSearch(moved = moved, shouldSearch = it as Boolean) })
    }

    /** A polygon was drawn: the search runs inside it. */
    override fun onRefresh() {
        startPolygonSearch()
    }

    fun startPolygonSearch() {
        polygonSearchRequest.setValue(DelegatingResource.create { onPolygonSearch(shouldSearch = it as Boolean) })
    }

    private fun requestZoomForSearch(moved: Boolean, shouldSearch: Boolean) {
        if (shouldSearch) {
            zoomRequest.setValue(DelegatingResource.create { checkZoom(
                moved = moved,
                zoom = it as Float
            ) })
        }
    }

    private fun checkZoom(moved: Boolean, zoom: Float) {
        // Outside cluster mode the search stops here with zoomTooFarEvent.
        if (!MapMarkerFactory.isClusterMode(zoom)) {
            zoomTooFarEvent.setValue(SuccessResource.create())
        } else {
            searchEnabledRequest.setValue(DelegatingResource.create { onSearchEnabled(
                moved = moved,
                enabled = it as Boolean
            ) })
        }
    }

    private fun onSearchEnabled(moved: Boolean, enabled: Boolean) {
        if (enabled) {
            searchVisibleArea(appendResults = moved)
        } else {
            searchDisabledEvent.setValue(SuccessResource.create())
        }
    }

    private fun onPolygonSearch(shouldSearch: Boolean) {
        if (shouldSearch) {
            // Runs onCleared on this instance before asking for the drawn polygon, so its clean-up
            // comes before the new search.
            onCleared()

            drawnPolygonRequest.setValue(DelegatingResource.create { applyDrawnPolygon(coordinates = it as List<Coordinates>?) })
        }
    }

    private fun applyDrawnPolygon(coordinates: List<Coordinates>?) {
        // toList copies the drawn coordinates, so later edits to the handler's list do not reach
        // the criteria. A null answer removes the polygon. search(true) means the results are
        // stored.
        searchCriteria.searchPolygon = coordinates?.toList()
        searchCriteria.searchDate = null
        search(true)
    }

    /**
     * Queries with a clone of searchCriteria rather than the live object. The current zoom goes in
     * as propertyIndex, the base default and cluster zooms as the two fixed counts, and sales are
     * excluded.
     */
    private fun searchMarkers(searchPolygon: SearchPolygon, mapBounds: MapBounds, zoom: Float) =
        searchRepository.fetchInPolygon(
            polygon = searchPolygon,
            bounds = mapBounds,
            searchCriteria = searchCriteria.clone() as SearchCriteria,
            propertyIndex = zoom,
            fixedPrimaryCount = BaseSearchViewModel.getDefaultZoom(),
            fixedRentalCount = BaseSearchViewModel.getClusterZoom(),
            showSales = false
        )

    private fun showSavedPolygon() {
        showPolygon(polygon = if (searchCriteria.searchPolygon != null) {
            Polygon(coordinates = searchCriteria.searchPolygon!!)
        } else {
            null
        })

        // Posted whether or not a polygon was saved.
        EventBus.getDefault().post(MapSearchEvent())
    }

    private fun showPolygon(polygon: Polygon?) {
        // With no saved polygon nothing is posted to searchPolygonEvent.
        polygon?.let {
            searchPolygonEvent.setValue(polygon)
        }
    }

    private fun searchVisibleArea(appendResults: Boolean) {
        canSearchRequest.setValue(DelegatingResource.create { requestSearchPolygon(appendResults = appendResults, enabled = it as Boolean) })
    }

    private fun requestSearchPolygon(appendResults: Boolean, enabled: Boolean) {
        if (enabled) {
            searchPolygonRequest.setValue(DelegatingResource.create { requestMapBounds(appendResults = appendResults, searchPolygon = it as SearchPolygon) })
        }
    }

    private fun requestMapBounds(appendResults: Boolean, searchPolygon: SearchPolygon) {
        visibleBoundsRequest.setValue(DelegatingResource.create { requestZoom(searchPolygon = searchPolygon, appendResults = appendResults, mapBounds = it as MapBounds) })
    }

    private fun requestZoom(searchPolygon: SearchPolygon, appendResults: Boolean, mapBounds: MapBounds) {
        zoomRequest.setValue(DelegatingResource.create { loadMarkers(searchPolygon = searchPolygon, mapBounds = mapBounds, appendResults = appendResults, zoom = it as Float) })
    }

    private fun loadMarkers(searchPolygon: SearchPolygon, mapBounds: MapBounds, appendResults: Boolean, zoom: Float) {
        // Subscribes and unsubscribes on the io scheduler and observes on the main thread, so
        // MarkersObserver's LiveData setValue calls run there.
        searchMarkers(searchPolygon = searchPolygon, mapBounds = mapBounds, zoom = zoom)
            .subscribeOn(schedulerProvider.io())
            .unsubscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread()).subscribe(createAndAddObserver { MarkersObserver(appendResults) })
    }

    private fun onZoomChanged(zoom: Float) {
        // A zoom that reaches cluster mode clears and redoes the search with appendResults false,
        // so the stored criteria keep their previous areas.
        if (MapMarkerFactory.isClusterMode(zoom)) {
            onCleared()

            searchVisibleArea(appendResults = false)
        }
    }

    private inner class MarkersObserver(private var appendResults: Boolean) : BaseObserver(false, requestInfo = Screen(
            "MapSearch",
            "explore")) {

        override fun onPostComplete() {
            if (result != null) {
                val newCoordinates = (result as MapMarkerResult?)?.searchAreas?.toList()

                updateSearchAreas(newCoordinates)

                // Only chains started with moved true copy the base searchAreas into
                // searchCriteria and persist them. Zoom-triggered reloads pass false.
                if (appendResults) {
                    searchCriteria.searchAreas = searchAreas?.toMutableList()
                    SearchManager.instance.storeCriteria(searchCriteria, true)
                }

                mapMarkersEvent.setValue((result as MapMarkerResult))
            }
            // Posted even for a null result, so the showLoadingEvent from onStarted is always matched.
            hideLoadingEvent.setValue(SuccessResource.create())
        }

        override fun onStart() {
            super.onStart()

            showLoadingEvent.setValue(SuccessResource.create())
        }

        override fun onError(e: Throwable) {
            // onError and handleError both hide loading and post UNKNOWN_GENERIC_ERROR with the
            // throwable. handleError then also runs the base handling.
            hideLoadingEvent.setValue(SuccessResource.create())

            errorEvent.setValue(Pair(ResourceIds.UNKNOWN_GENERIC_ERROR, e))
        }

        override fun handleError(e: Throwable) {
            hideLoadingEvent.setValue(SuccessResource.create())

            errorEvent.setValue(Pair(ResourceIds.UNKNOWN_GENERIC_ERROR, e))

            super.handleError(e)
        }
    }
}
