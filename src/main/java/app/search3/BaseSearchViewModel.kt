/*
 * Base map-search view model that holds the active SearchCriteria and talks to the view only
 * through MutableLiveData. Plain events carry signals or results, while DelegatingResource
 * requests give the view a callback to answer with a map value such as the zoom. Criteria change
 * through the setters here or through EventBus subscriptions that add or remove developers,
 * developments or search areas and then start a refresh. The bus is joined in onFirstLoadDone and
 * left in onReset. Subclasses override the open hooks to choose pin, polygon, drawing and refresh
 * behaviour.
 */
package app.search3

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.DeveloperSummary
import com.seltazo.core.models.DevelopmentSummary
import com.seltazo.core.models.Polygon
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.map.MapMarkerResult
import com.seltazo.core.models.map.IListingMapPin
import com.seltazo.core.utilities.MapMarkerFactory
import com.seltazo.core.utilities.MapPreferences
import com.seltazo.core.utilities.SearchManager
import resources.DelegatingResource
import resources.SuccessResource
import app.account2.SearchRepository
import app.viewmodels.BaseViewModel
import app.config.RemoteConfigProvider
import app.events.AreaSearchState
import app.events.AreaSearchParams
import app.events.AreaPageState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class BaseSearchViewModel(val searchRepository: SearchRepository) : BaseViewModel() {
    val mapPinsEvent = MutableLiveData<Any>()
    val zoomEvent = MutableLiveData<Any>()
    val enableEvent = MutableLiveData<Any>()
    val reloadEvent = MutableLiveData<Any>()
    val pageEvent = MutableLiveData<Any>()
    val visibleEvent = MutableLiveData<Any>()
    val refreshEvent = MutableLiveData<Any>()
    val resetEvent = MutableLiveData<Any>()
    val clearEvent = MutableLiveData<Any>()
    val searchAreaEvent = MutableLiveData<Any>()
    val resultsEvent = MutableLiveData<Any>()
    val emptyEvent = MutableLiveData<Any>()
    val showLoadingEvent = MutableLiveData<Any>()
    val updateEvent = MutableLiveData<Any>()
    val removeAreaEvent = MutableLiveData<Any>()
    val onStartEvent = MutableLiveData<Any>()
    val failureEvent = MutableLiveData<Any>()
    val moveCameraEvent = MutableLiveData<Triple<Coordinates, Float, Boolean>>()
    val limitEvent = MutableLiveData<Any>()
    val progressEvent = MutableLiveData<Any>()
    val mapReadyEvent = MutableLiveData<Any>()
    val pinsEvent = MutableLiveData<Any>()
    val viewedPinEvent = MutableLiveData<Any>()
    val pinEvent = MutableLiveData<Any>()
    val polygonEvent = MutableLiveData<Any>()

    // Requests: the view answers each with the value the delegate asks for.
    val zoomRequest = MutableLiveData<DelegatingResource>()
    val canSearchRequest = MutableLiveData<DelegatingResource>()
    val searchEnabledRequest = MutableLiveData<DelegatingResource>()
    val polygonSearchRequest = MutableLiveData<DelegatingResource>()
    val drawnPolygonRequest = MutableLiveData<DelegatingResource>()
    val searchPolygonRequest = MutableLiveData<DelegatingResource>()
    val visibleBoundsRequest = MutableLiveData<DelegatingResource>()

    val criteriaChangedEvent = MutableLiveData<SuccessResource>()
    val zoomTooFarEvent = MutableLiveData<SuccessResource>()
    val searchDisabledEvent = MutableLiveData<SuccessResource>()
    val hideLoadingEvent = MutableLiveData<SuccessResource>()
    val searchPolygonEvent = MutableLiveData<Polygon>()
    val mapMarkersEvent = MutableLiveData<MapMarkerResult>()
    val errorEvent = MutableLiveData<Pair<Int, Throwable>>()

    /**
     * The search areas of the last markers loaded.
     */
    var searchAreas: List<SearchArea>? = null
        private set

    /**
     * Reading this before initSearchCriteria or updateSearchCriteria has run throws
     * UninitializedPropertyAccessException. clearSearchFilters, clearSearchItems, saveSearchAreas
     * and every bus handler read it.
     */
    lateinit var searchCriteria: SearchCriteria
        private set

    var pendingAreas: List<Any?>? = null

    open fun onMapReady() {
        // Override to implement default behaviour
    }

    // region Pins

    open fun supportsPins(): Boolean {
        return true
    }

    open fun supportsPolygons(): Boolean {
        return false
    }

    /**
     * Signals a refresh, then asks the view for the current map zoom. The answer goes to
     * onMapZoomLimit, so a refresh at detail zoom ends in onMapEnabledChanged(false).
     */
    private fun refreshSearch() {
        refreshEvent.value = SuccessResource.create()
        pinEvent.value = DelegatingResource.create { onMapZoomLimit(it as Float) }
    }

    private fun onMapZoomLimit(mapZoom: Float) {
        // Only zoom levels that MapMarkerFactory treats as detail zoom turn the map off; any other
        // zoom does nothing here.
        if (MapMarkerFactory.isDetailZoom(zoomLevel = mapZoom)) {
            onMapEnabledChanged(false)
        }
    }

    /**
     * Posting null tells observers of viewedPinEvent that no pin is selected.
     */
    fun clearViewedPin() {
        viewedPinEvent.value = null
    }

    /**
     * A null pin is ignored. Otherwise the pin is marked viewed before it is posted, so observers
     * already see it as viewed.
     */
    fun selectPin(selectedPin: IListingMapPin?) {
        if (selectedPin != null) {
            selectedPin.markAsViewed()
            viewedPinEvent.value = selectedPin
        }
    }

    open fun supportsDraw(): Boolean {
        return true
    }

    // region Location

    open fun supportsLocation(): Boolean {
        return true
    }

    /**
     * The base version stores the position and zoom in MapPreferences without checking them.
     */
    open fun validateLocation(lat: Double, lng: Double, zoom: Float) {
        MapPreferences.saveMapCoordinates(lat, lng)
        MapPreferences.saveZoomLevel(zoom)
    }

    // endregion

    open fun onMapEnabledChanged(enabled: Boolean) {
        // Override
    }

    fun updateSearchAreas(areas: List<SearchArea>?) {
        searchAreas = areas
    }

    /**
     * Sets the criteria without posting anything, unlike updateSearchCriteria, which also starts a
     * refresh.
     */
    fun initSearchCriteria(searchCriteria: SearchCriteria) {
        this.searchCriteria = searchCriteria
    }

    open fun updateSearchCriteria(searchCriteria: SearchCriteria) {
        this.searchCriteria = searchCriteria
        refreshSearch()
    }

    open fun onRefresh() {
        // Override
    }

    open fun onCleanup() {
        // Override to clear event states
    }

    /**
     * Clears only the polygon and the title and posts no event, so the view updates only when a
     * caller triggers a refresh.
     */
    fun clearSearchFilters() {
        searchCriteria.searchPolygon = null
        searchCriteria.searchTitle = null
    }

    /**
     * refreshEvent fires twice here: once before the items are cleared and again inside
     * refreshSearch.
     */
    fun clearSearchItems() {
        refreshEvent.value = SuccessResource.create()
        searchCriteria.clearSearchItems()
        refreshSearch()
    }

    /**
     * refreshEvent is posted first. The recent search is saved and a refresh started only when
     * addSearchAreas on the criteria returns true.
     */
    private fun addSearchAreas(areas: List<Any?>?) {
        refreshEvent.value = SuccessResource.create()

        if (searchCriteria.addSearchAreas(areas as List<SearchArea>)) {
            SearchManager.instance.saveRecentSearch(searchCriteria, true)

            refreshSearch()
        }
    }

    /**
     * Mirrors addSearchAreas with deletion. failureEvent is posted after every attempt, whether or
     * not anything was removed.
     */
    private fun removeSearchAreas(areas: List<Any?>?) {
        refreshEvent.setValue(SuccessResource.create())

        if (searchCriteria.deleteSearchAreas(areas as List<SearchArea>)) {
            SearchManager.instance.saveRecentSearch(searchCriteria, true)

            refreshSearch()
        }

        failureEvent.setValue(SuccessResource.create())
    }

    override fun onFirstLoadDone() {
        // The isRegistered check stops repeated first-load calls from registering twice, which
        // EventBus rejects with an exception.
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }

        pageEvent.value = SuccessResource.create()
        super.onFirstLoadDone()
    }

    override fun onReset() {
        super.onReset()

        // From here on, the @Subscribe handlers below get no area events until onFirstLoadDone
        // registers again.
        EventBus.getDefault().unregister(this)
    }

    // 1 adds, 2 removes
    @Subscribe
    fun changeDeveloper(event: AreaSearchState) {
        // Any page other than 1 or 2 is ignored. On a reported change, the whole criteria are
        // swapped for event.searchCriteria through updateSearchCriteria, which also refreshes,
        // although the add or remove was applied to the previous object.
        when (event.page) {
            1 -> if (searchCriteria.addDeveloper(event.areas as List<DeveloperSummary>)) updateSearchCriteria(
                event.searchCriteria
            )
            2 -> if (searchCriteria.removeDeveloper(event.areas as List<DeveloperSummary>)) updateSearchCriteria(
                event.searchCriteria
            )
        }
    }

    // 1 adds, 2 removes
    @Subscribe
    fun changeDevelopment(event: AreaSearchParams) {
        // Same flow as changeDeveloper, for developments. With the default thread mode,
        // subscribers run on the posting thread, and setting MutableLiveData.value needs the main
        // thread, so these events must be posted from it.
        when (event.page) {
            1 -> if (searchCriteria.addDevelopment(event.areas as List<DevelopmentSummary>)) updateSearchCriteria(
                event.searchCriteria
            )
            2 -> if (searchCriteria.removeDevelopment(event.areas as List<DevelopmentSummary>)) updateSearchCriteria(
                event.searchCriteria
            )
        }
    }

    // 1 adds, anything else removes
    @Subscribe
    fun changeSearchAreas(event: AreaPageState) {
        // Both branches change the current searchCriteria in place and never use
        // event.searchCriteria, unlike the developer and development handlers.
        when (event.page) {
            1 -> addSearchAreas(event.areas)
            else -> removeSearchAreas(event.areas)
        }
    }

    fun saveSearchAreas(areas: List<Any?>?) {
        // toList copies the incoming list before the unchecked cast. A null list reaches
        // updateSearchPolygon as null.
        SearchManager.instance.updateSearchPolygon(searchCriteria, areas?.toList() as List<LatLng>?)
    }

    companion object {
        /**
         * Each value is read from the remote config once, when the companion object is first
         * initialized, so later config changes are not seen by these getters.
         */
        private val defaultZoom: Int = RemoteConfigProvider.obtain().defaultZoom.toInt()
        /**
         * getClusterZoom returns the config's resultsPerPage value.
         */
        private val clusterZoom: Int = RemoteConfigProvider.obtain().resultsPerPage
        private val clusterDistance: Float = RemoteConfigProvider.obtain().clusterDistance

        fun getDefaultZoom(): Int {
            return defaultZoom
        }

        fun getClusterZoom(): Int {
            return clusterZoom
        }

        fun getClusterDistance(): Float {
            return clusterDistance
        }
    }
}
