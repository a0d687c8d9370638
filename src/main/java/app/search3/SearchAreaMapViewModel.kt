/*
 * Drives a map screen for choosing search areas. It keeps a key-indexed selection of SearchArea
 * objects, works out where and at what zoom to point the map, and loads area details through
 * SearchRepository. Each request is subscribed on the io scheduler and observed on the main
 * thread. Its result is handled by one of the inner BaseObserver tasks, which write back into the
 * MutableLiveData fields that the screen reads through the getters. setSearchCriteria must run
 * before onFirstLoadDone, refresh or any other call that reads the search areas, because
 * searchCriteria is lateinit; the keys from the first setSelectedAreas call are kept so later taps
 * can report whether the selection differs from where it started.
 */
package app.search3

import android.os.Handler
import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import androidx.lifecycle.MutableLiveData
import app.account2.ListingRepository
import app.account2.SearchRepository
import app.analytics.Screen
import app.config.RemoteConfigProvider
import app.ids.ResourceIds
import app.observers.BaseObserver
import app.prefs.PreferenceSettings
import app.prefs.SharedPreferencesManager
import resources.SuccessResource
import app.util.scheduler.AppSchedulerProvider
import app.viewmodels.BaseViewModel
import com.seltazo.App
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.models.map.AreaInformation
import com.seltazo.core.models.map.AreaInformationChanged
import com.seltazo.core.models.map.AreaInformationRequest
import com.seltazo.core.utilities.CollectionUtils

class SearchAreaMapViewModel(
    private val searchRepository: SearchRepository,
    sharedPreferencesManager: SharedPreferencesManager
) : BaseViewModel() {
    /**
     * Assigned only by setSearchCriteria; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var searchCriteria: SearchCriteria
    /**
     * Zoom levels are read once from preferences in the init block, and zoomForArea picks one by
     * area type. libraryZoom takes the province level, developmentZoom the city level and
     * nearbyZoom the suburb level.
     */
    private val libraryZoom: Float
    private val developmentZoom: Float
    private val nearbyZoom: Float
    private val extensionZoom: Float
    /**
     * These hold the newest location and developer-list observers. Starting a new one first calls
     * onDispose on the one held here, so each field tracks one request at a time.
     */
    private var areaInformationTask: AreaLocationTask? = null
    private var areaListTask: AreaListTask? = null
    /**
     * The current selection is keyed by SearchArea.generateKey(), so two areas with the same key
     * count as one.
     */
    private val selectedAreas = ArrayMap<String, SearchArea>()

    /**
     * initialAreaKeys is filled only while initialized is false, which means during the first
     * setSelectedAreas call; hasSelectionChanged compares against it.
     */
    private var initialized: Boolean = false
    private val initialAreaKeys = ArraySet<String>()

    private val appSchedulerProvider = AppSchedulerProvider.getInstance()
    /**
     * Created on the thread that builds the view model, and recreated by AreaLocationTask if it is
     * null; it schedules the delayed check in AreaLocationTask.onStart.
     */
    private var handler: Handler? = Handler()

    constructor() : this(ListingRepository(), PreferenceSettings())

    /**
     * Seeds the selection from the search's own areas before the base class finishes its
     * first-load handling.
     */
    override fun onFirstLoadDone() {
        reloadSearchAreas()
        super.onFirstLoadDone()
    }

    private fun reloadSearchAreas() {
        setSelectedAreas(getSearchAreas())
    }

    /**
     * Throws if area is null; every caller in this class checks for null first or passes a
     * non-null area.
     */
    private fun isAreaSelected(area: SearchArea?): Boolean {
        return selectedAreas!!.containsKey(area!!.generateKey())
    }

    /**
     * Points the map at one area. If the area already has usable coordinates, the Triple of
     * coordinates, zoom and replaceSelection is posted at once. Otherwise the location is fetched,
     * and AreaLocationTask posts the same Triple when the response arrives.
     */
    private fun emitAreaLocation(area: SearchArea?, replaceSelection: Boolean) {
        val location = area!!.location

        if (this.hasValidCoordinates(location)) {
            val coordinates = Coordinates(location!!.latitude, location.longitude)
            val zoom = this.zoomForArea(area)
            locationLiveData.setValue(Triple(coordinates, zoom, replaceSelection))
        } else {
            this.fetchAreaLocation(area, replaceSelection)
        }
    }

    private fun hasValidCoordinates(coordinates: Coordinates?): Boolean {
        return coordinates != null && coordinates.hasValidLatLong()
    }

    /**
     * Keys in selectedAreas are unique, so equal sizes plus every selected key being in
     * initialAreaKeys means the two key sets are equal. Example: with initial {a, b} and selected
     * {a, c}, the sizes match but c is missing from the initial set, so the result is true.
     */
    private fun hasSelectionChanged(): Boolean {
        val areaCount = initialAreaKeys!!.size
        val selectedCount = selectedAreas!!.size
        if (areaCount != selectedCount) {
            return true
        } else {
            for (key in selectedAreas.keys) {
                if (!initialAreaKeys!!.contains(key)) {
                    return true
                }
            }

            return false
        }
    }

    /**
     * Disposes the previous AreaLocationTask and stores a new one; the caller subscribes the
     * returned task.
     */
    private fun startLocationTask(replaceSelection: Boolean): AreaLocationTask {
        areaInformationTask?.onDispose()
        val task = AreaLocationTask(replaceSelection)
        areaInformationTask = task
        return task
    }

    /**
     * Follows the same pattern as startLocationTask, for the developer-list request.
     */
    private fun startAreaListTask(replaceSelection: Boolean): AreaListTask {
        areaListTask?.onDispose()
        val task = AreaListTask(replaceSelection)
        areaListTask = task
        return task
    }

    /**
     * Builds one AreaInformationRequest per area from its id and map area type, and passes the
     * list to searchRepository.deleteFavourites. AreaInformationListTask then collects the valid
     * AreaInformation items from the response. A null entry in areas throws at the !!.
     */
    private fun fetchAreaInformation(areas: List<SearchArea?>) {
        val requests = ArrayList<AreaInformationRequest>()

        for (area in areas) {
            requests.add(AreaInformationRequest(area!!.areaId, area.getMapAreaType()))
        }

        searchRepository.deleteFavourites(requests)
            .subscribeOn(appSchedulerProvider.io()).observeOn(appSchedulerProvider.mainThread())
            .subscribe(this.createAndAddObserver { AreaInformationListTask() })
    }

    /**
     * Collects the ids of the areas whose type is 7 and requests them with fetchListingsByIds. The
     * response goes to a new AreaListTask that carries replaceSelection.
     */
    private fun fetchDevelopmentAreas(areas: List<SearchArea?>, replaceSelection: Boolean) {
        val areaIds = ArrayList<Int>()

        for (area in areas) {
            // Area type 7 marks a developer
            if (area!!.areaType == 7) {
                areaIds.add(area.areaId)
            }
        }

        searchRepository.fetchListingsByIds(areaIds, false)
            .subscribeOn(appSchedulerProvider.io()).observeOn(appSchedulerProvider.mainThread())
            .subscribe(this.startAreaListTask(replaceSelection))
    }

    /**
     * Requests the area by id and type; AreaLocationTask turns the response into a map location.
     */
    private fun fetchAreaLocation(area: SearchArea?, replaceSelection: Boolean) {
        areaInformationTask?.onDispose()
        searchRepository.fetchSearchArea(area!!.areaId, area.areaType).subscribeOn(appSchedulerProvider.io()).observeOn(appSchedulerProvider.mainThread())
            .subscribe(this.startLocationTask(replaceSelection))
    }


    /**
     * Returns the coordinates of at most 20 areas. Areas without a location or with an invalid
     * latitude/longitude are skipped and do not count toward the limit. Example: from 25 areas
     * where the first three lack a location, the result holds the coordinates of areas 4 to 23.
     */
    private fun extractCoordinates(areas: List<SearchArea>): ArrayList<Coordinates> {
        val coordinates = ArrayList<Coordinates>()
        var count = 0

        for (area in areas) {
            val location = area.location

            if (location == null || !location.hasValidLatLong()) {
                continue
            }

            if (count == 20) break
            coordinates.add(Coordinates(location.latitude, location.longitude))
            count++
        }

        return coordinates
    }

    /**
     * Returns a new list of the areas whose areaType is among areaTypes, keeping input order; a
     * null entry throws.
     */
    private fun filterAreasByType(areas: List<SearchArea?>, vararg areaTypes: Int): List<SearchArea?> {
        val typeList = areaTypes.toList()
        val removedDevelopmentAreaList = ArrayList<SearchArea?>()
        for (area in areas) {
            if (typeList.contains(area!!.areaType)) {
                removedDevelopmentAreaList.add(area)
            }
        }
        return removedDevelopmentAreaList
    }

    /**
     * These are untyped streams the screen observes. Every value is posted with setValue, so
     * writes must happen on the main thread; that is why each request observes on
     * appSchedulerProvider.mainThread().
     */
    private val areaInformationListSubject = MutableLiveData<Any>()
    private val areaInformationSelectLiveData = MutableLiveData<Any>()
    private val searchAreasChangedLiveData = MutableLiveData<Any>()
    private val areaInformationListLiveData = MutableLiveData<Any>()
    private val errorLiveData = MutableLiveData<Any>()
    private val loadingLiveData = MutableLiveData<Any>()
    private val refreshLiveData = MutableLiveData<Any>()
    private val areaListLiveData = MutableLiveData<Any>()
    private val locationLiveData = MutableLiveData<Any>()
    private val selectionChangedLiveData = MutableLiveData<Any>()
    private val areaInformationLiveData = MutableLiveData<Any>()

    /**
     * Falls back to a new empty list when the search has no areas.
     */
    private fun getSearchAreas(): List<SearchArea> {
        return searchCriteria.searchAreas ?: ArrayList()
    }

    /**
     * Types 1 and 9 use extensionZoom when the area is an extension and nearbyZoom otherwise. Type
     * 3 uses developmentZoom, and types 5 and 6 use libraryZoom. Every other type uses the
     * remote-config defaultZoom.
     */
    private fun zoomForArea(area: SearchArea): Float {
        return when (area.areaType) {
            1, 9 -> {
                if (area.isExtension) {
                    return extensionZoom
                }
                nearbyZoom
            }
            3 -> developmentZoom

            5, 6 -> libraryZoom

            else -> defaultZoom
        }
    }

    /**
     * Runs after the property initializers declared above it, so each instance sets its four zoom
     * vals once from the preference values.
     */
    init {
        libraryZoom = sharedPreferencesManager.provinceZoomLevel
        developmentZoom = sharedPreferencesManager.cityZoomLevel
        nearbyZoom = sharedPreferencesManager.suburbZoomLevel
        extensionZoom = sharedPreferencesManager.extensionZoomLevel
    }

    /**
     * Adds areas to the current selection without removing any already present; a null list throws
     * at the !!. Only the first call records initialAreaKeys. The value posted to
     * searchAreasChangedLiveData compares the search's areas with the given list by list equality,
     * so the call from reloadSearchAreas, which passes that same list, posts false.
     */
    fun setSelectedAreas(areas: List<SearchArea>?) {
        val oldSearchAreas = getSearchAreas()

        for (area in areas!!) {
            selectedAreas[area.generateKey()] = area
            if (!initialized) {
                initialAreaKeys.add(area.generateKey())
            }
        }

        if (!initialized) {
            initialized = true
        }

        searchAreasChangedLiveData.setValue(oldSearchAreas != areas)
    }

    /**
     * With a non-empty selection, this frames the selection on the map without replacing it and
     * loads details for it. With an empty selection, it posts false to selectionChangedLiveData,
     * which getRefreshLiveData exposes.
     */
    fun loadSelectedAreas() {
        val selectedAreas = getSelectedAreas()
        if (!CollectionUtils.isNullOrEmpty(selectedAreas)) {
            showAreas(selectedAreas, false)
            fetchAreaInformation(selectedAreas)
        } else {
            selectionChangedLiveData.setValue(false)
        }
    }

    /**
     * Prioritize Developer(s) for location when available, otherwise display generic markers instead
     *
     * @param areas Areas to be mapped and plotted
     * @param replaceSelection Replace previous selections
     */
    fun showAreas(areas: List<SearchArea?>?, replaceSelection: Boolean) {
        if (areas == null || areas.isEmpty()) {
            return
        }
        // Any area of type 7 sends the whole call down the developer path, and only those areas
        // are fetched. AreaListTask then calls showAreas again with the returned areas that have
        // valid coordinates.
        val developers = filterAreasByType(areas, 7)

        if(developers.isNotEmpty())
        {
            fetchDevelopmentAreas(developers,replaceSelection)
            return
        }
        // A single area is located directly, and its location is fetched if it has none.
        if (areas.size == 1) {
            emitAreaLocation(areas[0], replaceSelection)
        } else {

            val coordinates = this.extractCoordinates(areas as List<SearchArea>)

            // areas is non-empty at this point, so the Pair of coordinates and replaceSelection is
            // posted whenever at least one area had usable coordinates. If none had, the map is
            // pointed at the first area instead; for example, three areas all lacking a location
            // lead to a fetch for the first one.
            if (CollectionUtils.isNullOrEmpty(areas) ||
                !CollectionUtils.isNullOrEmpty(coordinates)
            ) {
                areaListLiveData.setValue(Pair(coordinates, replaceSelection))
            } else {
                emitAreaLocation(areas[0], replaceSelection)
            }
        }
    }

    /**
     * A refresh reruns the selection load, which restarts the map framing and the detail request.
     */
    override fun refresh() {
        loadSelectedAreas()
    }

    /**
     * Toggles the area. If it is selected, it is removed and the event carries 2; otherwise it is
     * added and the event carries 1. hasSelectionChanged is evaluated after the toggle: tapping a
     * new area c with initial {a, b} reports true, and tapping c again reports false. A null
     * searchArea posts nothing.
     */
    fun onAreaInformation(areaInformation: AreaInformation) {
        if (deselectArea(areaInformation.searchArea)) {
            areaInformationLiveData.setValue(
                AreaInformationChanged(
                    areaInformation,
                    2,
                    hasSelectionChanged(),
                    false,
                    true
                )
            )
        } else if (selectArea(areaInformation.searchArea)) {
            areaInformationLiveData.setValue(
                AreaInformationChanged(
                    areaInformation,
                    1,
                    hasSelectionChanged(),
                    true,
                    true
                )
            )
        }
    }

    /**
     * Adds the area to the selection if it is not selected yet
     *
     * @param area Area to be added
     */
    fun selectArea(area: SearchArea?): Boolean {
        // Returns true only when the area was added. A null area, or one whose key is already
        // selected, leaves the selection unchanged.
        if (area != null && !isAreaSelected(area)) {
            selectedAreas[area.generateKey()] = area
            return true
        }

        return false
    }

    fun deselectArea(area: SearchArea?): Boolean {
        // Returns true only when a selected area with the same key was removed.
        if (area != null && isAreaSelected(area)) {
            selectedAreas.remove(area.generateKey())
            return true
        }

        return false
    }


    /**
     * Looks up areas around the given point. AreaInformationTask keeps the first valid one and
     * toggles it through onAreaInformation; if none is valid, it posts to
     * areaInformationSelectLiveData.
     */
    fun fetchNearbyAreas(latitude: Double, longitude: Double, radius: Double) {
        searchRepository.fetchLocationInfo(latitude, longitude, radius).subscribeOn(appSchedulerProvider.io()).observeOn(appSchedulerProvider.mainThread())
            .subscribe(this.createAndAddObserver { AreaInformationTask() })
    }


    /**
     * Clears only the selection. initialAreaKeys stays, so hasSelectionChanged still compares
     * against the first selection.
     */
    fun clearSelectedAreas() {
        selectedAreas!!.clear()
    }

    /**
     * Loads the area information of an area that can be selected
     *
     * @param searchArea Area to be loaded
     */
    fun loadAreaInformation(searchArea: SearchArea?) {

        // Null areas and areas not valid for selection are ignored, and nothing is posted.
        if (searchArea == null || !searchArea.isValidForAreaSelect) return

        // AreaInformationSelectTask posts an AreaInformationChanged built from the result.
        searchRepository.fetchListingRange(searchArea.areaId, searchArea.getMapAreaType()).subscribeOn(appSchedulerProvider.io()).observeOn(
            appSchedulerProvider.mainThread()
        )
            .subscribe(this.createAndAddObserver { AreaInformationSelectTask() })
    }

    /**
     * Returns areaInformationListSubject, which AreaInformationListTask fills with the valid items
     * fetched by fetchAreaInformation.
     */
    fun getAreaInformationSelectLiveData(): MutableLiveData<Any> {
        return areaInformationListSubject
    }

    fun getLoadingState(): MutableLiveData<Any> {
        return loadingLiveData
    }

    /**
     * Returns areaInformationListLiveData, which setSearchCriteria sets.
     */
    fun getSearchLiveData(): MutableLiveData<Any> {
        return areaInformationListLiveData
    }

    /**
     * Receives the Pair of coordinates and replaceSelection from showAreas.
     */
    fun getShowAreasLiveData(): MutableLiveData<Any> {
        return areaListLiveData
    }

    /**
     * Returns selectionChangedLiveData, which loadSelectedAreas sets to false when nothing is
     * selected.
     */
    fun getRefreshLiveData(): MutableLiveData<Any> {
        return selectionChangedLiveData
    }

    /**
     * Receives Triple(coordinates, zoom, replaceSelection) from emitAreaLocation and
     * AreaLocationTask.
     */
    fun getLocationLiveData(): MutableLiveData<Any> {
        return locationLiveData
    }

    /**
     * Returns areaInformationSelectLiveData, which AreaInformationTask posts when the nearby
     * lookup finds no valid area.
     */
    fun getAreaInformationLoadingLiveData(): MutableLiveData<Any> {
        return areaInformationSelectLiveData
    }

    /**
     * Receives the AreaInformationChanged events from onAreaInformation and
     * AreaInformationSelectTask.
     */
    fun getAreaInformationChangedLiveData(): MutableLiveData<Any> {
        return areaInformationLiveData
    }

    /**
     * Returns a new list of the selected areas, so callers can change it without touching
     * selectedAreas.
     */
    fun getSelectedAreas(): ArrayList<SearchArea> {
        return ArrayList(selectedAreas!!.values)
    }

    val searchAreasChangedLiveData1: MutableLiveData<Any>
        get() = this.searchAreasChangedLiveData

    val errorLiveData1: MutableLiveData<Any>
        get() = errorLiveData

    /**
     * Every task except AreaInformationSelectTask posts here in onStart.
     */
    val refreshingLiveData: MutableLiveData<Any>
        get() = refreshLiveData

    /**
     * Sets the search whose areas are shown on the map
     *
     * @param searchCriteria Base search to initialize map
     */
    fun setSearchCriteria(searchCriteria: SearchCriteria) {
        this.searchCriteria = searchCriteria
        // Tells the screen the search is available; later getSearchAreas calls read this object.
        getSearchLiveData().setValue(SuccessResource.create())
    }


    /**
     * Observer for fetchNearbyAreas. onResultReceived unwraps the list from
     * ResponseWithGoogleAnalytics and keeps the first valid item. onPostComplete then clears
     * loading and either toggles that item or posts to areaInformationSelectLiveData. Both error
     * callbacks clear loading and post the areaInformationError id with the throwable.
     */
    private inner class AreaInformationTask : BaseObserver(
        false,
        null,
        requestInfo = Screen("AddAreasMap", "home_map_area_search")
    ) {
        private var selectedInformation: AreaInformation? = null

        override fun onStart() {
            super.onStart()
            refreshingLiveData.setValue(SuccessResource.create())
        }

        override fun handleError(throwable: Throwable) {
            getLoadingState().setValue(SuccessResource.create())
            errorLiveData1.setValue(Pair(ResourceIds.areaInformationError, throwable))
        }

        override fun onPostComplete() {
            getLoadingState().setValue(SuccessResource.create())
            if (selectedInformation != null) {
                onAreaInformation(selectedInformation!!)
            } else {
                getAreaInformationLoadingLiveData().setValue(SuccessResource.create())
            }
        }

        override fun onResultReceived() {
            val responseWithGoogleAnalytics = this.result as ResponseWithGoogleAnalytics<*>
            val areaInformations = responseWithGoogleAnalytics.value as List<AreaInformation>

            for (areaInformation in areaInformations) {
                if (areaInformation.isValid) {
                    selectedInformation = areaInformation
                    break
                }
            }
        }

        override fun postErrorEvent(e: Throwable) {
            getLoadingState().setValue(SuccessResource.create())
            errorLiveData1.setValue(Pair(ResourceIds.areaInformationError, e))
            super.postErrorEvent(e)
        }
    }

    /**
     * Observer for fetchAreaInformation. It gathers every valid AreaInformation, clears loading on
     * completion, and posts the list only if it is non-empty.
     */
    private inner class AreaInformationListTask : BaseObserver(
        false,
        null,
        requestInfo = Screen("AddAreasMap", "home_map_area_search")
    ) {
        private val informations: MutableList<AreaInformation> = ArrayList()

        override fun onStart() {
            super.onStart()
            refreshingLiveData.setValue(SuccessResource.create())
        }

        override fun handleError(throwable: Throwable) {
            getLoadingState().setValue(SuccessResource.create())
            errorLiveData1.setValue(Pair(ResourceIds.areaInformationError, throwable))
        }

        override fun onPostComplete() {
            getLoadingState().setValue(SuccessResource.create())

            if (!CollectionUtils.isNullOrEmpty(informations)) {
                getAreaInformationSelectLiveData().setValue(informations)
            }
        }

        override fun onResultReceived() {
            val responseWithGoogleAnalytics = this.result as ResponseWithGoogleAnalytics<*>

            val areaInformations = responseWithGoogleAnalytics.value as List<AreaInformation>

            for (areaInformation in areaInformations) {
                if (areaInformation.isValid) {
                    informations.add(areaInformation)
                }
            }
        }

        override fun postErrorEvent(e: Throwable) {
            getLoadingState().setValue(SuccessResource.create())
            errorLiveData1.setValue(Pair(ResourceIds.areaInformationError, e))
            super.postErrorEvent(e)
        }
    }

    /**
     * Observer for single-area location fetches; it carries replaceSelection through to the posted
     * Triple.
     */
    private inner class AreaLocationTask(private val replaceSelection: Boolean) : BaseObserver(
        false,
        null,
        requestInfo = Screen("AddAreasMap", "home_map_area_search")
    ) {

        /**
         * Runs 3000 ms after onStart. If no result has arrived by then, it posts to
         * refreshingLiveData again through the UI thread of App.currentActivity.
         */
        private fun retryIfEmpty() {
            if (result == null) {
                App.currentActivity!!.runOnUiThread { refreshingLiveData.setValue(SuccessResource.create()) }
            }
        }

        override fun onStart() {
            super.onStart()
            if (handler == null) {
                handler = Handler()
            }
            handler!!.postDelayed(Runnable { this.retryIfEmpty() }, 3000)
            refreshingLiveData.setValue(SuccessResource.create())
        }

        override fun handleError(throwable: Throwable) {
            getLoadingState().setValue(SuccessResource.create())
            errorLiveData1.setValue(Pair(ResourceIds.areaLocationError, throwable))
        }

        /**
         * The location is posted only when the returned area has valid coordinates, with the zoom
         * taken from that area's type; otherwise nothing is posted.
         */
        override fun onPostComplete() {
            val responseWithGoogleAnalytics = this.result as ResponseWithGoogleAnalytics<*>
            val areaInformation = responseWithGoogleAnalytics.value as SearchArea

            val coordinates = areaInformation.location
            if (hasValidCoordinates(coordinates)) {
                getLoadingState().setValue(SuccessResource.create())

                val editCoordinates = Coordinates(
                    coordinates!!.latitude,
                    coordinates.longitude
                )
                val zoom = zoomForArea((this.result as ResponseWithGoogleAnalytics<*>).value as SearchArea)
                locationLiveData.setValue(Triple(editCoordinates, zoom, replaceSelection))
            }
        }

        override fun postErrorEvent(e: Throwable) {
            getLoadingState().setValue(SuccessResource.create())
            errorLiveData1.setValue(Pair(ResourceIds.areaLocationError, e))
            super.postErrorEvent(e)
        }
    }

    /**
     * Observer for loadAreaInformation. Unlike the other tasks, it reads the result as
     * AreaInformation directly, without unwrapping ResponseWithGoogleAnalytics, and it posts
     * nothing when the result is null.
     */
    private inner class AreaInformationSelectTask : BaseObserver(
        false,
        null,
        requestInfo = Screen("AddAreasMap", "home_map_area_search")
    ) {
        public override fun onPostComplete() {

            if (this.result != null) {
                val areaInformation = this.result as AreaInformation
                getAreaInformationChangedLiveData().setValue(
                    AreaInformationChanged(
                        areaInformation,
                        1,
                        true,
                        false,
                        false
                    )
                )
            }
        }
    }

    /**
     * Observer for fetchDevelopmentAreas. After clearing loading, it keeps only the returned areas
     * with valid coordinates and passes them to showAreas with the stored replaceSelection; an
     * empty list makes showAreas return at once.
     */
    inner class AreaListTask(private val replaceSelection: Boolean) : BaseObserver(
        false,
        null,
        requestInfo = Screen("AddAreasMap", "home_map_area_search")
    ) {

        override fun onStart() {
            super.onStart()
            refreshingLiveData.setValue(SuccessResource.create())
        }

        override fun handleError(throwable: Throwable) {
            getLoadingState().setValue(SuccessResource.create())
            errorLiveData1.setValue(Pair(ResourceIds.areaLocationError, throwable))
        }

        override fun onPostComplete() {
            getLoadingState().setValue(SuccessResource.create())
            val areas = ArrayList<SearchArea?>()
            for (area in (this.result as ResponseWithGoogleAnalytics<*>).value as List<SearchArea>) {
                if (hasValidCoordinates(area.location)) {
                    areas.add(area)
                }
            }

            showAreas(areas, replaceSelection)
        }

        override fun postErrorEvent(e: Throwable) {
            getLoadingState().setValue(SuccessResource.create())
            errorLiveData1.setValue(Pair(ResourceIds.areaLocationError, e))
            super.postErrorEvent(e)
        }
    }

    companion object {
        /**
         * Read from remote config once, when the companion is first initialized, and shared by all
         * instances.
         */
        private val defaultZoom = RemoteConfigProvider.obtain().defaultZoom
    }
}
