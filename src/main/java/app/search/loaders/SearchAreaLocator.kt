package app.search.loaders

import app.account2.SearchRepository
import app.config.RemoteConfigProvider
import app.ids.ResourceIds
import app.listeners.MapCameraController
import app.observers.BaseObserver
import app.search3.BaseSearchViewModel
import app.util.scheduler.SchedulerProvider
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import resources.SuccessResource

/**
 * Resolves the locations of search areas and posts map events through the view model.
 */
open class SearchAreaLocator(
    private val mapCameraController: MapCameraController?,
    private val viewModel: BaseSearchViewModel,
    private val areas: List<SearchArea>?,
    private val forRent: Boolean,
    private val searchRepository: SearchRepository,
    private val schedulers: SchedulerProvider,
    private val criteria: SearchCriteria
) : AreaSource {

    /**
     * Read once from the remote config when the locator is constructed, so later config changes do
     * not affect this instance.
     */
    protected val defaultZoom = RemoteConfigProvider.obtain().defaultZoom
    private val regionZoom = 11.5f
    private val districtZoom = 7f

    /**
     * The base version ignores isExtension; it is passed so that overriding subclasses can use it.
     * For example, type 3 gives 11.5 and types 5 and 6 give 7, while any other type falls back to
     * defaultZoom.
     */
    protected open fun getZoomForType(type: Int, isExtension: Boolean): Float = when (type) {
        3 -> regionZoom
        5, 6 -> districtZoom
        else -> defaultZoom
    }

    /**
     * Requires areas to be non-null, since it is dereferenced with !!; hasAreas reports whether
     * areas is non-null and non-empty and a camera controller is present.
     */
    override fun run() {
        dispatchAreas(areas!!)
    }

    private fun loadAreaIds(areas: List<SearchArea>) {
        // Only type-7 areas are sent; each is fetched by its areaId, and AreaListCallback receives
        // the result on the main thread.
        val type7Ids = ArrayList<Int>()
        for (area in areas) {
            if (area.areaType == 7)
                type7Ids.add(area.areaId)
        }
        searchRepository.fetchListingsByIds(type7Ids, false)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(AreaListCallback())
    }

    private fun loadArea(area: SearchArea) {
        // Used when an area has no usable location. SingleAreaCallback moves the camera only if
        // the fetched area's location is valid.
        searchRepository.fetchSearchArea(area.areaId, area.areaType)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(SingleAreaCallback())
    }

    // Collects the valid locations of at most 20 areas.
    private fun collectCoordinates(areas: List<SearchArea>): List<Coordinates> {
        val collected = mutableListOf<Coordinates>()
        var count = 0
        for (area in areas) {
            val loc = area.location
            // Invalid locations are skipped before the limit is checked, so they never count
            // toward the 20. For example, with 25 areas whose first 3 lack a location, the next 20
            // valid ones are collected and the rest are dropped.
            if (!isValidLocation(loc)) continue
            if (count == 20) break
            collected.add(Coordinates(loc!!.latitude, loc.longitude))
            count++
        }
        return collected
    }

    private fun filterByAreaType(areas: List<SearchArea>, type: Int): List<SearchArea> {
        val filtered = mutableListOf<SearchArea>()
        for (area in areas) {
            if (type == area.areaType) filtered.add(area)
        }
        return filtered
    }

    private fun dispatchArea(area: SearchArea) {
        val loc = area.location
        if (isValidLocation(loc)) {
            viewModel.moveCameraEvent.setValue(Triple(
                Coordinates(loc!!.latitude, loc.longitude),
                getZoomForType(area.areaType, area.isExtension),
                forRent
            ))
        } else {
            loadArea(area)
        }
    }

    // Areas of type 7 are first resolved through the repository, then dispatched again.
    private fun dispatchAreas(areas: List<SearchArea>) {
        // Any type-7 area diverts the whole list to a repository fetch, and the other areas in the
        // list are not dispatched here. Without type 7, exactly one area moves the camera. Zero
        // areas, or two or more, post failureEvent with up to 20 coordinates, and an empty list
        // yields an empty coordinate list.
        val type7Areas = filterByAreaType(areas, 7)
        if (type7Areas.isNotEmpty()) {
            loadAreaIds(type7Areas)
        } else if (areas.size == 1) {
            dispatchArea(areas[0])
        } else {
            viewModel.failureEvent.setValue(Pair(collectCoordinates(areas), forRent))
        }
    }

    /**
     * A zero in either coordinate counts as missing, so (0.0, 12.5) is rejected just like null.
     */
    private fun isValidLocation(loc: Coordinates?): Boolean =
        loc != null && loc.latitude != 0.toDouble() && loc.longitude != 0.toDouble()

    override fun hasAreas(): Boolean =
        mapCameraController != null && areas != null && areas.isNotEmpty()

    private inner class AreaListCallback : BaseObserver(false) {
        override fun onStart() {
            super.onStart()
            // Posted when the subscription starts, before any result arrives.
            viewModel.progressEvent.setValue(SuccessResource.create())
        }

        override fun handleError(throwable: Throwable) {
            // mapReadyEvent is posted on both error and completion, so the map is released
            // whichever way the fetch ends.
            viewModel.mapReadyEvent.setValue(SuccessResource.create())
            viewModel.errorEvent.setValue(Pair(ResourceIds.areaLoadError, throwable))
        }

        override fun onPostComplete() {
            viewModel.mapReadyEvent.setValue(SuccessResource.create())
            val validAreas = mutableListOf<SearchArea>()
            // The result is expected to wrap a List<SearchArea>. A null result makes resultAreas
            // null, and the !! below then throws.
            val response = result as ResponseWithGoogleAnalytics<*>?
            @Suppress("UNCHECKED_CAST")
            val resultAreas = if (response == null) null else response.value as List<SearchArea>
            for (area in resultAreas!!) {
                if (isValidLocation(area.location)) validAreas.add(area)
            }
            // Only areas with valid locations are re-dispatched, so their count decides between a
            // single camera move and failureEvent.
            dispatchAreas(validAreas)
        }
    }

    private inner class SingleAreaCallback : BaseObserver(false) {
        override fun onStart() {
            super.onStart()
            viewModel.progressEvent.setValue(SuccessResource.create())
        }

        override fun handleError(throwable: Throwable) {
            viewModel.mapReadyEvent.setValue(SuccessResource.create())
            viewModel.errorEvent.setValue(Pair(ResourceIds.areaLoadError, throwable))
        }

        override fun onPostComplete() {
            // The result is expected to wrap a single SearchArea. A null response or area throws
            // at the !! on the next line.
            val response = result as ResponseWithGoogleAnalytics<*>?
            val area = if (response == null) null else response.value as SearchArea?
            val location = area!!.location
            // When the location is invalid, nothing is posted, not even mapReadyEvent.
            if (isValidLocation(location)) {
                viewModel.mapReadyEvent.setValue(SuccessResource.create())
                viewModel.moveCameraEvent.setValue(Triple(
                    Coordinates(location!!.latitude, location.longitude),
                    getZoomForType(area.areaType, area.isExtension),
                    forRent
                ))
            }
        }
    }
}
