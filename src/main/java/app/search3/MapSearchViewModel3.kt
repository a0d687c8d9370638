/*
 * Map search that turns pins and drawing off and shows area polygons. Once the view confirms a
 * refresh, it fetches map pins for the current bounds and then polygons for the criteria's search
 * areas at the current zoom. Each step is a DelegatingResource chain: the view supplies a Boolean,
 * then MapBounds, then the zoom Float before the repository is called. Polygon results are cached
 * per area list and zoom in areaCache, and lastZoom skips the lookup when the zoom is unchanged
 * since the last completed fetch.
 */
package app.search3

import android.util.ArrayMap
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.models.map.AreaInformation
import com.seltazo.core.models.map.AreaInformationRequest
import com.seltazo.core.models.map.MapBounds
import com.seltazo.view.impl.map.LatLngList
import resources.DelegatingResource
import resources.SuccessResource
import app.observers.BaseObserver
import app.account2.ListingRepository
import app.account2.SearchRepository
import app.prefs.PreferenceSettings
import app.prefs.SharedPreferencesManager
import app.analytics.Screen

class MapSearchViewModel3(
    searchRepository: SearchRepository, private val sharedPreferencesManager: SharedPreferencesManager
) : BaseSearchViewModel(searchRepository) {
    /**
     * Set only when a polygon fetch completes. Errors and cache hits leave it as it was, so after
     * a failure the same zoom is looked up again.
     */
    private var lastZoom: Double? = null
    /**
     * Keys are buildAreaCacheKey strings; 20 is only the initial capacity.
     */
    private val areaCache: ArrayMap<String, List<LatLngList>> = ArrayMap(20)

    constructor() : this(ListingRepository(), PreferenceSettings())

    override fun onMapEnabledChanged(enabled: Boolean) {
        // Asks the view whether to refresh; its Boolean answer goes to onMapRefresh.
        enableEvent.value = DelegatingResource.create { onMapRefresh(it as Boolean) }
    }

    private fun onMapRefresh(isRefresh: Boolean) {
        if (isRefresh) {
            zoomEvent.value = SuccessResource.create()
            // The pin fetch below uses this clone, not searchCriteria itself.
            val updatedCriteria = searchCriteria.clone() as SearchCriteria
            pinsEvent.value = DelegatingResource.create { loadPolygonsForBounds(updatedCriteria, it as MapBounds) }
        }
    }

    private fun loadPolygonsForBounds(updatedCriteria: SearchCriteria, bounds: MapBounds) {
        pinEvent.value = DelegatingResource.create {
            fetchMapPins(bounds = bounds, searchCriteria = updatedCriteria, mapZoom = it as Float)
        }
    }

    private fun fetchMapPins(
        bounds: MapBounds,
        searchCriteria: SearchCriteria,
        mapZoom: Float
    ) {
        // The zoom is passed as propertyIndex, and the config getters fill the fixed counts:
        // getDefaultZoom for primary and getClusterZoom for rental.
        searchRepository.fetchInPolygon(
            polygon = null,
            bounds = bounds,
            searchCriteria = searchCriteria,
            propertyIndex = mapZoom,
            fixedPrimaryCount = getDefaultZoom(),
            fixedRentalCount = getClusterZoom(),
            showSales = true
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(createAndAddObserver { newMapPinsCallback() })

        // Runs right after subscribing and does not wait for the pin result.
        notifyZoomChanged()
    }

    private fun newMapPinsCallback(): ResultsMapCallback {
        return ResultsMapCallback()
    }

    private fun notifyZoomChanged() {
        pinEvent.value = DelegatingResource.create {
            onZoomChanged(it as Float)
        }
    }

    private fun onZoomChanged(zoom: Float) {
        val zoomLevel = zoom.toDouble()

        // Exact Double comparison. With lastZoom 12.0, an answer of 12f is skipped, while 12.5f
        // goes on to the cache check.
        if (lastZoom == null || zoomLevel != lastZoom) {
            // Query polygons for the given zoom level
            val polygonSearchCriteria = searchCriteria.clone() as SearchCriteria
            val areaRequests = mutableListOf<AreaInformationRequest>()
            val cacheKey = buildAreaCacheKey(
                zoom = zoomLevel,
                criteria = polygonSearchCriteria,
                areaRequests = areaRequests
            ).toString()

            // A hit shows cached polygons at once. A miss fetches with the areaRequests that
            // buildAreaCacheKey filled in.
            if (areaCache.containsKey(cacheKey)) {
                showPolygons(areaCache[cacheKey])
            } else {
                // Load polygons for the given zoom level; the callback stores the zoom level
                searchRepository.fetchNearbyPins(areaRequests, zoomLevel)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.mainThread())
                    .subscribe(createAndAddObserver { newPolygonCallback(cacheKey, zoomLevel) })
            }
        }
    }

    private fun newPolygonCallback(cacheKey: String, zoomLevel: Double): MapPolygonsCallback {
        return MapPolygonsCallback(cacheKey, zoomLevel)
    }

    /**
     * Fills areaRequests as a side effect. With two areas whose request keys are A and B at zoom
     * 12.0, the key is "AB, zoom=12.0". With no areas it is ", zoom=12.0", and areaRequests stays
     * empty. Area order changes the key.
     */
    private fun buildAreaCacheKey(
        zoom: Double,
        criteria: SearchCriteria,
        areaRequests: MutableList<AreaInformationRequest>
    ): StringBuilder {
        val key = StringBuilder()
        val searchAreas = criteria.searchAreas

        if (searchAreas != null && searchAreas.isNotEmpty()) {
            for (searchArea in criteria.searchAreas!!) {
                var type = searchArea.areaType

                // Extensions of area type 1 are requested as area type 9
                if (type == 1 && searchArea.isExtension) {
                    type = 9
                }

                val request = AreaInformationRequest(searchArea.areaId, type)

                key.append(request.key)
                areaRequests.add(request)
            }
        }

        return key.append(String.format(", zoom=%s", zoom))
    }

    // region Polygons

    override fun supportsPolygons(): Boolean {
        return true
    }

    override fun supportsPins(): Boolean {
        return false
    }

    override fun supportsDraw(): Boolean {
        return false
    }

    override fun onCleanup() {
        super.onCleanup()
        resetEvent.setValue(SuccessResource.create())
    }

    /**
     * A null list does nothing. Otherwise showLoadingEvent fires once, then each polygon is sent to
     * searchAreaEvent separately.
     */
    fun showPolygons(polygons: List<LatLngList>?) {
        if (polygons != null) {
            showLoadingEvent.value = SuccessResource.create()

            for (polygon in polygons) {
                // LiveData hands each value to active observers at once; an observer that is
                // inactive gets only the last polygon when it becomes active.
                searchAreaEvent.value = polygon
            }
        }
    }

    companion object {
    }

    // endregion


    // region Polygon Observer

    private inner class MapPolygonsCallback(
        private val requestKey: String,
        private val zoomLevel: Double
    ) : BaseObserver(
        requestInfo = Screen("PhoneMappedResultsActivity", "results_map")
    ) {
        private var polygons = mutableListOf<LatLngList>()

        override fun onStart() {
            super.onStart()
            zoomEvent.setValue(SuccessResource.create())
        }

        /**
         * Does not call super and sets neither lastZoom nor the cache, so the next zoom answer
         * retries this key.
         */
        override fun handleError(e: Throwable) {
            clearEvent.setValue(SuccessResource.create())
        }

        override fun onPostComplete() {
            lastZoom = zoomLevel

            clearEvent.setValue(SuccessResource.create())
            showPolygons(polygons)

            // If the key is already cached, the stored polygons are kept and this result is only
            // shown.
            if (areaCache.containsKey(requestKey).not()) {
                areaCache[requestKey] = polygons
            }
        }

        override fun onResultReceived() {
            val response: List<AreaInformation> =
                (result as ResponseWithGoogleAnalytics<List<AreaInformation>>?)?.value!!

            // Flattens every polygon of every area into one list; for example, two areas with two
            // and one polygons give three entries.
            for (info in response) {
                for (polygon in info.polygons!!) {
                    polygons.add(LatLngList(polygon.coordinates))
                }
            }
        }
    }
    // endregion

    private inner class ResultsMapCallback : BaseObserver(
        requestInfo = Screen("PhoneMappedResultsActivity", "results_map")
    ) {
        override fun onPostComplete() {
            if (result != null) {
                mapPinsEvent.value = result
            }

            clearEvent.value = SuccessResource.create()
        }
    }
}
