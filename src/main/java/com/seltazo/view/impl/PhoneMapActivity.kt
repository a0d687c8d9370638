/*
 * Runs a phone map search screen that pairs a map fragment with a horizontal results list, a
 * search-area button and a filters button. initViews subscribes to the view model's LiveData
 * streams and routes each value through a companion helper to one instance method. Those methods
 * update the map's loading indicator, the results adapter or the autocomplete chips. Tapping a pin
 * moves the camera, selects the marker, loads the pin's details and shows the list; the next
 * camera idle then resets the view model and starts a fresh search through onLoadMore. Search
 * criteria are cached lazily from SearchManager and replaced by EventBus SearchCriteriaState
 * events, which also decide whether the search-area button is shown.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Screen
import app.adapters.SearchResultsAdapter
import app.data.RecentListings
import events.MapPolygonLoadedEvent
import app.events.SearchAreaList
import app.events.SearchCriteriaState
import app.events.SearchCriteriaWrapper
import ids.LayoutIds
import app.ids.ViewIds
import app.page.SearchScreenState
import app.search3.MapSearchViewModel
import app.ui.binding.NavigationDrawerBinding
import viewmodel.ViewModelProviderFactory
import com.seltazo.component.tokenAutoComplete.SearchOptions
import com.seltazo.core.managers.LinearLayoutManagerWithSmoothScroller
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.development.Development
import com.seltazo.core.models.listing.ListingNotAvailable
import com.seltazo.core.models.map.IListingMapPin
import com.seltazo.core.models.map.ListingMapPin
import com.seltazo.core.models.searchResults.BaseSearchResult
import com.seltazo.core.models.searchResults.DevelopmentSearchResult
import com.seltazo.core.models.searchResults.ListingSearchResult
import com.seltazo.core.utilities.SearchManager
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.view.impl.map.BaseMapFragment
import com.seltazo.view.impl.map.MapSearchFragment
import org.greenrobot.eventbus.Subscribe
import paging.PaginationScrollListener
import resources.DelegatingResource
import resources.SuccessResource

/**
 * Implements the map-fragment, pagination and autocomplete listener interfaces so the map
 * fragment, the scroll listener and the autocomplete fragment can call back into this screen.
 */
@SuppressLint("NonConstantResourceId")
class PhoneMapActivity : MapHostFragment<NavigationDrawerBinding, MapSearchViewModel>(),
        BaseMapFragment.MapFragmentListener,
        PaginationScrollListener.PaginationListener,
        AutoCompleteFragment.AutoCompleteInteractionListener,
        SearchScreenState {

    //<editor-fold desc="Initialization">
    //--------------------------------------------------------------------------------------------------------------------

    companion object {
        /**
         * Unwraps the resource through handleResource and casts its payload to Boolean before the
         * helper calls onAreaUpdated; a payload of another type throws ClassCastException when it
         * is delivered.
         */
        private fun bindDevelopmentsChange(displayActivity: PhoneMapActivity, d: SuccessResource) {
            displayActivity.handleResource(d) {
                handleMapSearchRequest(displayActivity, it as Boolean)
            }
        }

        private fun handleMapSearchRequest(displayActivity: PhoneMapActivity, it: Boolean) {
            displayActivity.onAreaUpdated()
        }

        private fun bindListingsChange(displayActivity: PhoneMapActivity, d: SuccessResource) {
            displayActivity.handleResource(d) {
                handlePolygonRequest(displayActivity, it as Boolean)
            }
        }

        private fun handlePolygonRequest(displayActivity: PhoneMapActivity, it: Boolean) {
            displayActivity.onMapPolygonRequested()
        }

        private fun bindFiltersChange(displayActivity: PhoneMapActivity, d: SuccessResource) {
            displayActivity.handleResource(d) {
                refreshSearchResults(displayActivity, it as Boolean)
            }
        }

        private fun refreshSearchResults(displayActivity: PhoneMapActivity, it: Boolean) {
            displayActivity.refreshMapSearch()
        }

        private fun bindSearchCriteriaChange(displayActivity: PhoneMapActivity, d: SuccessResource) {
            displayActivity.handleResource(d) {
                refreshMapPins(displayActivity, it as Boolean)
            }
        }

        private fun refreshMapPins(displayActivity: PhoneMapActivity, it: Boolean) {
            displayActivity.onMapPinsRefreshRequired()
        }

        private fun bindFilterChange(displayActivity: PhoneMapActivity, d: SuccessResource) {
            displayActivity.handleResource(d) {
                refreshSearchArea(displayActivity, it as Boolean)
            }
        }

        private fun refreshSearchArea(displayActivity: PhoneMapActivity, it: Boolean) {
            displayActivity.onSearchAreaRefresh()
        }

        private fun bindMapStateChange(displayActivity: PhoneMapActivity, d: SuccessResource) {
            displayActivity.handleResource(d) {
                resetMapSearch(displayActivity, it as Boolean)
            }
        }

        private fun resetMapSearch(displayActivity: PhoneMapActivity, it: Boolean) {
            displayActivity.resetMapPins()
        }

        private fun bindCriteriaUpdate(displayActivity: PhoneMapActivity, d: SuccessResource) {
            displayActivity.handleResource(d) {
                handleMapReloadRequest(displayActivity, it as Boolean)
            }
        }

        private fun handleMapReloadRequest(displayActivity: PhoneMapActivity, it: Boolean) {
            displayActivity.onMapReloadRequired()
        }

        /**
         * The triple's first element is the development, the second is passed as isDeepLink and
         * the third as openOnDevelopments.
         */
        private fun handleDevelopmentSelection(displayActivity: PhoneMapActivity, it: Triple<Development, Boolean, Boolean>) {
            displayActivity.onDevelopmentSelected(it.first, it.second, it.third)
        }

        private fun handleListingUnavailable(displayActivity: PhoneMapActivity, it: ListingNotAvailable) {
            displayActivity.onListingUnavailable(it)
        }

        private fun handleSearchAreaChange(displayActivity: PhoneMapActivity, it: MapSearchViewModel.MapSearchBase) {
        }

        /**
         * The pair's first element is the change type; notifySearchAreasChanged acts only when it
         * equals 1.
         */
        private fun applySearchAreas(displayActivity: PhoneMapActivity, it: Pair<Int, List<SearchArea?>>) {
            displayActivity.notifySearchAreasChanged(it.first, it.second)
        }

        private fun applySearchAreasToMap(displayActivity: PhoneMapActivity, it: Pair<Int, List<SearchArea?>>) {
            displayActivity.onDeveloperSummariesReceived(it.first, it.second)
        }

        private fun applyListingsUpdate(displayActivity: PhoneMapActivity, it: Pair<Int, List<ListingMapPin?>>) {
            displayActivity.onDevelopmentSummariesReceived(it.first, it.second)
        }

        private fun handleSearchResults(displayActivity: PhoneMapActivity, it: List<BaseSearchResult?>?) {
            displayActivity.addSearchResults(it)
        }

        private fun handleSearchResult(displayActivity: PhoneMapActivity, it: BaseSearchResult) {
            displayActivity.showSearchResult(it)
        }

        /**
         * Passes the points of the map's current visible bounds along with the resource; they are
         * null when the map reports no bounds.
         */
        private fun handleMapRequest(displayActivity: PhoneMapActivity, b: DelegatingResource) {
            displayActivity.handleSuccess(b, displayActivity.getMapPoints())
        }
    }

    /**
     * Must be assigned before createViewModel runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelProviderFactory: ViewModelProviderFactory

    private var searchAreaButton: Button? = null
    private var resultsRecycler: RecyclerView? = null
    private var mapToggleView: View? = null
    private var toolbar: Toolbar? = null

    /**
     * Polygon taken from the latest criteria; applyPolygonFilter writes a copy of it back into the
     * criteria before opening results.
     */
    private var searchPolygon: List<Coordinates>? = null
    /**
     * Null until the first getSearchCriteria call, which fills it from SearchManager;
     * onSearchCriteriaChanged replaces it.
     */
    private var searchCriteria: SearchCriteria? = null
    private var searchOptions: SearchOptions? = null
    private var resultsAdapter: SearchResultsAdapter? = null
    private var scrollListener: PaginationScrollListener? = null
    /**
     * Set when a pin tap moves the camera and consumed by the next onCameraIdle, so each tap
     * triggers one search.
     */
    private var mapMoved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates with attachToRoot true so that the views looked up next with findViewById
        // already exist.
        layoutInflater.inflate(LayoutIds.mapSearchContent, findViewById<ViewGroup>(ViewIds.contentContainer), true)
        toolbar = findViewById(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        searchAreaButton = findViewById(ViewIds.searchAreaButton)
        resultsRecycler = findViewById(ViewIds.resultsRecycler)
        mapToggleView = findViewById(ViewIds.filtersButton)
        if (getSearchCriteria().searchPolygon == null)
            searchAreaButton!!.visibility = View.GONE
        // Must follow the findViewById calls, because setup dereferences resultsRecycler with !!.
        setupResultsRecycler()
    }

    /**
     * While the adapter holds at least one result the parent refresh is skipped; with zero items
     * it proceeds.
     */
    override fun refreshMapPresenter() {
        if (resultsAdapter!!.itemCount > 0)
            return
        super.refreshMapPresenter()
    }

    override fun onResume() {
        super.onResume()
        resetAutoComplete()
        // Detaching before attaching removes the listener from an earlier resume, so the recycler
        // never carries two pagination listeners at once.
        detachScrollListener()
        attachScrollListener()
        // Click handlers are set here and cleared in onStop, so they are active only between
        // resume and stop.
        searchAreaButton?.setOnClickListener { applyPolygonFilter() }
        mapToggleView?.setOnClickListener { openFilters() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        detachScrollListener()
        searchAreaButton?.setOnClickListener(null)
        mapToggleView?.setOnClickListener(null)
    }

    override fun onItemVisible(position: Int) {
        resultsRecycler!!.smoothScrollToPosition(position)
    }

    /**
     * Maps the result at the new list position to marker keys. Example: a listing with groupId 7
     * and grouped numbers [A, B] selects both markers, while groupId 0 or null selects only its
     * own listingNumber. A development contributes its id as a string. A null result does nothing,
     * and any other result type passes an empty key list.
     */
    override fun onPositionChanged(position: Int) {
        val result = resultsAdapter!!.getResultAt(position)
        if (result != null) {
            val mapPinKeys: MutableList<String?> = ArrayList()

            if (result is ListingSearchResult) {
                if (result.groupId != null && result.groupId!! > 0)
                    // Throws if the group id is positive but groupedListingNumbers is null.
                    mapPinKeys.addAll(result.groupedListingNumbers!!)
                else
                    mapPinKeys.add(result.listingNumber)
                // Also records the shown listing or development id in RecentListings.
                RecentListings.instance.add(result.listingNumber)
            } else if (result is DevelopmentSearchResult) {
                val developmentId = result.developmentId
                mapPinKeys.add(developmentId.toString())
                RecentListings.instance.addId(developmentId)
            }
            getMapFragment().selectMarkerByIdentifiers(mapPinKeys)
        }
    }

    override fun getLayoutResId() = 0

    override fun getNavigationBarId() = 1

    /**
     * Observers are bound to this activity's lifecycle. The routes are: getPageLoading to
     * onAreaUpdated, getLoadingSearch to onMapPolygonRequested (shows the loading indicator),
     * getErrorState to refreshMapSearch (hides it), getResults to addSearchResults, getPinResult
     * to showSearchResult and getSearchRequest to handleSuccess with the visible bounds.
     */
    override fun initViews() {
        viewModel.getPageLoading().observe(this) { bindDevelopmentsChange(this, it as SuccessResource) }

        viewModel.getLoadingListings().observe(this) { bindSearchCriteriaChange(this, it as SuccessResource) }

        viewModel.getLoadingPin().observe(this) { bindFilterChange(this, it as SuccessResource) }

        viewModel.getLoadingState().observe(this) { bindMapStateChange(this, it as SuccessResource) }

        viewModel.getSearchError().observe(this) { bindCriteriaUpdate(this, it as SuccessResource) }

        viewModel.getLoadingSearch().observe(this) { bindListingsChange(this, it as SuccessResource) }

        viewModel.getErrorState().observe(this) { bindFiltersChange(this, it as SuccessResource) }

        // Generic casts are unchecked: only the outer type is tested at runtime, so a wrong
        // element type fails later, where the elements are read.
        viewModel.getDevelopmentSearchError().observe(this) { handleDevelopmentSelection(this, it as Triple<Development, Boolean, Boolean>) }

        viewModel.getListingsLoading().observe(this) { handleListingUnavailable(this, it as ListingNotAvailable) }

        viewModel.getResultsLoading().observe(this) { handleSearchAreaChange(this, it as MapSearchViewModel.MapSearchBase) }

        viewModel.getSearchTrigger().observe(this) { applySearchAreas(this, it as Pair<Int, List<SearchArea?>>) }

        viewModel.getPinLoading().observe(this) { applySearchAreasToMap(this, it as Pair<Int, List<SearchArea?>>) }

        viewModel.getPinError().observe(this) { applyListingsUpdate(this, it as Pair<Int, List<ListingMapPin?>>) }

        viewModel.getResults().observe(this) { handleSearchResults(this, it as List<BaseSearchResult?>?) }

        viewModel.getPinResult().observe(this) { handleSearchResult(this, it as BaseSearchResult) }

        viewModel.getSearchRequest().observe(this) { handleMapRequest(this, it as DelegatingResource) }
    }

    private fun attachScrollListener() {
        resultsRecycler?.let {
            // The cast expects the layout manager installed in setupResultsRecycler to be a
            // LinearLayoutManager and throws otherwise.
            val layoutManager = resultsRecycler!!.layoutManager as LinearLayoutManager
            scrollListener = PaginationScrollListener(layoutManager, this)
            resultsRecycler!!.addOnScrollListener(scrollListener!!)
        }
    }

    private fun setupResultsRecycler() {
        // Horizontal and not reversed; the adapter receives the criteria as they are at creation,
        // and the list starts hidden until handleMapPin or showSearchResult makes it visible.
        val mLayoutManager = LinearLayoutManagerWithSmoothScroller(this, RecyclerView.HORIZONTAL, false)
        resultsRecycler!!.layoutManager = mLayoutManager
        resultsAdapter = SearchResultsAdapter(this, getSearchCriteria())
        resultsRecycler!!.adapter = resultsAdapter
        resultsRecycler!!.visibility = View.GONE
    }

    private fun openFilters() {
        NavigatorProvider.getNavigator().showFilterDialog(supportFragmentManager, getSearchCriteria(), true, false, true)
    }

    /**
     * Example: if no polygon is stored and the criteria hold polygon P, P is stored and a new
     * mutable copy is put back into the criteria; if both are null, the criteria's polygon becomes
     * null. The criteria object is the cached instance, so the change persists for later
     * getSearchCriteria calls.
     */
    private fun applyPolygonFilter() {
        val criteria = getSearchCriteria()
        // Fall back to the polygon of the current criteria when none has been stored yet
        if (searchPolygon == null && criteria.searchPolygon != null)
            searchPolygon = criteria.searchPolygon
        criteria.searchPolygon = searchPolygon?.toMutableList()
        NavigatorProvider.getNavigator().openSearchResults(this, criteria)
    }

    private fun detachScrollListener() {
        // Removes only the most recently created listener; the scrollListener field keeps its
        // reference afterwards.
        resultsRecycler?.let { scrollListener?.let { resultsRecycler!!.removeOnScrollListener(it) } }
    }

    //</editor-fold>

    //<editor-fold desc="Base Lifecycle">
    //--------------------------------------------------------------------------------------------------------------------

    override fun isBusy(): Boolean {
        // Closes the results panel: it clears the marker selection, empties the adapter, resets
        // pagination, restores the map buttons, hides the list, shows the search-area button when
        // the criteria carry a polygon and resets the view model. It always returns true.
        // scrollListener!! requires onResume to have run at least once.
        getMapFragment().clearSelectedMarker()
        resultsAdapter!!.clearResults()
        scrollListener!!.reset()
        getMapFragment().setMapButtonsVisible(true)
        resultsRecycler!!.visibility = View.GONE
        if (resultsRecycler!!.visibility == View.GONE && getSearchCriteria().searchPolygon != null)
            searchAreaButton!!.visibility = View.VISIBLE
        viewModel.reset()
        return true
    }

    override fun onBackPressed() {
        // With the results list visible, back closes the panel instead of leaving the screen.
        if (resultsRecycler!!.visibility == View.VISIBLE) {
            isBusy()
        } else super.onBackPressed()
    }

    //</editor-fold>

    //<editor-fold desc="Model Callbacks">
    //--------------------------------------------------------------------------------------------------------------------

    @Subscribe
    fun onSearchCriteriaChanged(event: SearchCriteriaState) {
        // Update the search criteria within the activity
        searchCriteria = event.searchCriteria
        // Example: an event whose criteria carry a polygon stores it, shows the button and resets
        // the map state; without a polygon, the stored polygon is cleared and the button is
        // hidden.
        if (getSearchCriteria().searchPolygon == null) {
            searchPolygon = null
            searchAreaButton!!.visibility = View.GONE
        } else {
            searchPolygon = getSearchCriteria().searchPolygon
            searchAreaButton!!.visibility = View.VISIBLE
            getMapFragment().resetMapState()
        }
    }

    @Subscribe
    fun onDialogFiltersChanged(event: SearchCriteriaWrapper) {
        // Hands the dialog's criteria to SearchManager with the flag true; this handler does not
        // change the cached searchCriteria itself.
        SearchManager.getInstance().storeCriteria(event.searchCriteria, true)
    }

    @Subscribe
    fun onMapPolygonLoaded(event: MapPolygonLoadedEvent?) {
        // Use the criteria to check if polygon has been applied - show button if applicable
        if (getSearchCriteria().mapPolygon != null)
            // Checks mapPolygon, not searchPolygon, and only ever shows the button, never hides
            // it.
            searchAreaButton!!.visibility = View.VISIBLE
    }

    override fun notifySearchAreasChanged(changeType: Int, searchAreas: List<*>) {
        // Only change type 1 has an effect: the map moves to the areas when any exist, and the
        // autocomplete chips are cleared even when the list is empty.
        if (changeType == 1) {
            if (!searchAreas.isEmpty()) {
                getMapFragment().goToSearchArea(SearchAreaList(searchAreas))
            }
            resetAutoComplete()
        }
    }

    override fun notifyDeveloperChanged(changeType: Int, developerSummaries: List<*>) {
    }

    override fun notifyDevelopmentChanged(changeType: Int, developmentSummaries: List<*>) {
    }

    fun addSearchResults(results: List<BaseSearchResult?>?) {
        // Null or empty pages leave the adapter untouched; other pages are appended to the
        // existing results.
        if (results == null || results.isEmpty()) {
            return
        }

        resultsAdapter!!.addResults(results)
    }

    fun showSearchResult(result: BaseSearchResult?) {
        if (result != null) {
            // resetToResult runs for every non-null result. Only when the result's search type
            // differs from the criteria's is the list rebuilt to hold just that result, made
            // visible, and the loading indicator hidden.
            resultsAdapter!!.resetToResult(result)
            if (result.searchType != getSearchCriteria().searchType) {
                resultsAdapter!!.clearResults()
                resultsAdapter!!.addResult(result)
                resultsRecycler!!.visibility = View.VISIBLE
                refreshMapSearch()
            }
        }
    }

    fun onDevelopmentSelected(model: Development, isDeepLink: Boolean, openOnDevelopments: Boolean) {
    }

    fun onListingUnavailable(model: ListingNotAvailable) {
    }

    //</editor-fold>

    //<editor-fold desc="Tracker Callbacks">
    //--------------------------------------------------------------------------------------------------------------------

    override fun handleMapPin(listingMapPin: IListingMapPin?): Boolean {
        // Hides the search-area button while a pin is shown.
        searchAreaButton!!.visibility = View.GONE
        val mapFragment = getMapFragment()
        // Throws if the pin or its latLong is null; the camera is animated to the pin at the
        // current zoom.
        mapFragment.moveCamera(listingMapPin!!.latLong!!.latitude, listingMapPin.latLong!!.longitude, mapFragment.currentZoom, true)
        mapFragment.selectMarkerByKey(listingMapPin.key)
        // Flags the move so that onCameraIdle runs one search once the animation ends.
        mapMoved = true
        viewModel.loadPinDetails(listingMapPin, getSearchCriteria().searchType)
        resultsRecycler!!.visibility = View.VISIBLE
        mapFragment.setMapButtonsVisible(false)
        return true
    }

    /**
     * Example: a pin tap sets mapMoved, the camera settles, this method clears the flag, resets
     * the view model and calls onLoadMore. Idles caused by plain panning only reset the map to the
     * current camera.
     */
    override fun onCameraIdle() {
        getMapFragment().resetToCurrentCamera()
        // Once the camera settles after a pin selection, reset and search again
        if (mapMoved) {
            mapMoved = false
            viewModel.reset()
            onLoadMore()
        }
    }

    //</editor-fold>

    //<editor-fold desc="Infrastructure">
    //--------------------------------------------------------------------------------------------------------------------

    override fun inflateBinding(inflater: LayoutInflater): NavigationDrawerBinding {
        return NavigationDrawerBinding.inflateDefault(inflater)
    }

    override fun createViewModel(): MapSearchViewModel {
        // Uses the injected factory; ViewModelProvider keeps one instance per owner across
        // configuration changes.
        return ViewModelProvider(this, viewModelProviderFactory).get(MapSearchViewModel::class.java)
    }

    override val screen get() = Screen("TabExplore", "explore")

    //</editor-fold>

    //<editor-fold desc="Map">
    //--------------------------------------------------------------------------------------------------------------------

    override fun isMapVisible() = true

    override fun isSearchEnabled() = true

    override fun getMapFragment(): MapSearchFragment {
        // Throws if no MapSearchFragment is registered under that id.
        return supportFragmentManager.findFragmentById(ViewIds.mapFragment) as MapSearchFragment
    }

    fun onMapReloadRequired() {

    }

    fun onMapPinsRefreshRequired() {
    }

    fun onSearchAreaRefresh() {

    }

    fun onMapPolygonRequested() {
        // Paired with refreshMapSearch, which hides this indicator again.
        getMapFragment().showLoadingIndicator()
    }

    fun resetAutoComplete() {
        // Looked up by the class-name tag; the !! throws if that fragment has not been added.
        val autoCompleteFragment = findAutoCompleteFragment()
        autoCompleteFragment!!.clearChips()
        hideKeyboard()
    }

    private fun findAutoCompleteFragment(): AutoCompleteFragment? {
        return supportFragmentManager.findFragmentByTag(AutoCompleteFragment::class.java.name) as AutoCompleteFragment?
    }

    fun resetMapPins() {
    }

    fun refreshMapSearch() {
        getMapFragment().hideLoadingIndicator()
    }

    fun getMapPoints(): List<Coordinates>? {
        return getMapFragment().getVisibleBounds()?.points
    }

    override fun getSearchCriteria(): SearchCriteria {
        // The first call copies SearchManager's current criteria. Later calls return that cached
        // object until onSearchCriteriaChanged replaces it, and the !! throws if SearchManager has
        // none.
        if (searchCriteria == null) {
            searchCriteria = SearchManager.getInstance().currentCriteria
        }
        return searchCriteria!!
    }

    override fun getTokenConfig(): SearchOptions {
        if (searchOptions == null) {
            // Built once, using the criteria as they are on the first call.
            searchOptions = SearchOptions().setMultiSelect(true).setShowRecent(true).withSearchCriteria(getSearchCriteria())
        }
        return searchOptions!!
    }

    override fun getSearchType2(): Int {
        return getSearchCriteria().searchType
    }

    override fun onLoadMore() {
        // Cloned so that setting searchAreas does not alter the cached criteria. Example: with
        // search type 3 and two areas on the map, both areas are sent; with any other type,
        // searchAreas is sent as null.
        val criteria: SearchCriteria = getSearchCriteria().clone() as SearchCriteria
        if (criteria.searchType == 3) {
            val searchAreas = getMapFragment().searchAreas
            criteria.searchAreas = (searchAreas as List<SearchArea>?)?.toMutableList()
        } else {
            criteria.searchAreas = null
        }
        viewModel.search(criteria)
    }
    //</editor-fold>

}
