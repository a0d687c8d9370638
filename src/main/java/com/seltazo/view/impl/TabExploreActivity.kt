/*
 * Hosts the explore tab, which keeps a map fragment in map_container and a search-results fragment
 * in results_container and pushes listing, development, grouped-listing and agency screens on top
 * of them when EventBus events arrive. The current SearchCriteria lives in searchCriteria. It is
 * seeded from the launch intent, restored from saved state, replaced by SearchCriteriaState
 * events, and read through getSearchCriteria, which falls back without storing. Callbacks from the
 * hosted fragments either forward change lists as events or seed an empty criteria with the item's
 * suburb. Deep-link extras are handled only on first creation and are then removed from the
 * intent. A BooleanFlag event is posted true when a detail screen opens and false when back leaves
 * no listing container.
 */
package com.seltazo.view.impl

import app.analytics.Screen
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import binding.UserSessionHolder
import com.seltazo.component.tokenAutoComplete.SearchOptions
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.PageDetails
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.development.Development
import com.seltazo.core.models.listing.Listing
import com.seltazo.core.models.listing.ListingNotAvailable
import com.seltazo.core.models.map.IListingMapPin
import com.seltazo.core.utilities.SearchManager
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.view.impl.map.BaseMapFragment
import app.events.AreaPageState
import app.events.AreaSearchParams
import app.events.AreaSearchState
import app.events.BooleanFlag
import app.events.ClearSearchAreasEvent
import app.events.CriteriaHolder
import app.events.GroupedBackEvent
import app.events.ListingClosedEvent
import app.events.ListingCriteriaState
import app.events.ListingSearchState
import app.events.ListingsResultState
import app.events.MapPinState
import app.events.SavedSearchesChangedEvent
import app.events.SearchCriteriaState
import app.events.SearchFilterState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.page.SearchScreenState
import app.prefs.PreferenceSettings
import resources.R
import app.search2.MapSearchEventsFragment

@SuppressLint("NonConstantResourceId")
class TabExploreActivity :
    BaseActivity<UserSessionHolder>(),
    BaseMapFragment.MapFragmentListener,
    AutoCompleteFragment.AutoCompleteInteractionListener,
    SearchScreenState,
    ListingContainerFragment.IListingContainerFragmentInteractionListener {
    private var toolbarVisible: Boolean? = null
    /**
     * Stays null until the launch intent, restored state, addSuburbSearchArea or a non-agency
     * SearchCriteriaState sets it. Other code reads it through getSearchCriteria rather than
     * directly.
     */
    private var searchCriteria: SearchCriteria? = null
    /**
     * Built on the first getTokenConfig call and reused after that, so it is configured with
     * whatever criteria existed at that moment.
     */
    private var autoCompleteOptions: SearchOptions? = null
    /**
     * Set from the deep-link extra, defaulting to 0 when the extra is absent.
     */
    private var userId: Int? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_tab_explore
    }

    override val screen: Screen get() {
        return Screen("TabExplore", "explore")
    }

    override fun inflateBinding(inflater: LayoutInflater): UserSessionHolder {
        return UserSessionHolder.inflate(inflater)
    }

    // Falls back to the launch intent's criteria, then to a new one, without storing it
    override fun getSearchCriteria(): SearchCriteria {
        // When neither source is set, each call returns a fresh SearchCriteria(1), so a change
        // made to that object is lost unless the caller stores it in the field, as
        // addSuburbSearchArea does.
        var criteria = searchCriteria
        if (criteria == null) {
            criteria = intent.getParcelableExtra(SEARCH_CRITERIA)
            if (criteria == null) {
                criteria = SearchCriteria(1)
            }
        }
        return criteria
    }

    override fun getSearchType2(): Int {
        return binding.toolbarLayout.toolbar.searchType
    }

    override fun getTokenConfig(): SearchOptions {
        if (autoCompleteOptions == null) {
            autoCompleteOptions = SearchOptions()
                .showSuburbs(true)
                .showDevelopments(true)
                .showListings(true)
                .showSavedSearches(true)
                .showRecentSearches(false)
                .setSearchCriteria(getSearchCriteria())
        }
        // The branch above has assigned the field if it was null, so the assertion holds here.
        return autoCompleteOptions!!
    }

    override fun isMapVisible(): Boolean {
        return true
    }

    override val isSearchResultsVisible: Boolean
        get() = false

    override fun isBusy(): Boolean {
        return false
    }

    /**
     * An item is used to scope the search only when the criteria has nothing yet. The suburb
     * becomes the search area and the search type is derived from the listing type.
     */
    override fun onListingReady(listing: Listing) {
        if (!getSearchCriteria().hasAny()) {
            addSuburbSearchArea(
                listing.suburbId, listing.suburb,
                SearchCriteria.getSearchTypeFromListingType(listing.listingType)
            )
        }
    }

    /**
     * Does the same seeding as onListingReady, but passes search type 3 directly because a
     * development has no listing type.
     */
    override fun onDevelopmentReady(development: Development) {
        if (!getSearchCriteria().hasAny()) {
            addSuburbSearchArea(
                development.suburbId, development.suburb,
                3
            )
        }
    }

    /**
     * Seeds the criteria like onListingReady and then reports the unavailable listing as handled
     * by returning true.
     */
    override fun onListingUnavailable(model: ListingNotAvailable): Boolean {
        if (!getSearchCriteria().hasAny()) {
            addSuburbSearchArea(
                model.suburbId, model.suburb,
                SearchCriteria.getSearchTypeFromListingType(model.listingType)
            )
        }
        return true
    }

    override fun onBackRequested() {
    }

    public override fun onContentReset() {
    }

    override fun handleMapPin(listingMapPin: IListingMapPin?): Boolean {
        return false
    }

    override fun isSearchEnabled(): Boolean {
        return true
    }

    /**
     * Change types 1 and 2 are forwarded unchanged inside AreaSearchParams together with the
     * current criteria. Any other value posts nothing.
     */
    override fun notifyDevelopmentChanged(changeType: Int, developmentSummaries: List<*>) {
        when (changeType) {
            1 -> EventBus.getDefault().post(
                AreaSearchParams(
                    developmentSummaries,
                    1,
                    getSearchCriteria()
                )
            )
            2 -> EventBus.getDefault().post(
                AreaSearchParams(
                    developmentSummaries,
                    2,
                    getSearchCriteria()
                )
            )
        }
    }

    /**
     * Follows the same mapping as notifyDevelopmentChanged, but wraps developer summaries in
     * AreaSearchState.
     */
    override fun notifyDeveloperChanged(changeType: Int, developerSummaries: List<*>) {
        when (changeType) {
            1 -> EventBus.getDefault().post(
                AreaSearchState(
                    developerSummaries,
                    1,
                    getSearchCriteria()
                )
            )
            2 -> EventBus.getDefault().post(
                AreaSearchState(
                    developerSummaries,
                    2,
                    getSearchCriteria()
                )
            )
        }
    }

    /**
     * Only change types 1 and 2 produce an AreaPageState event, and no criteria is attached to it.
     */
    override fun notifySearchAreasChanged(changeType: Int, searchAreas: List<*>) {
        when (changeType) {
            1 -> {
                EventBus.getDefault().post(AreaPageState(searchAreas, 1))
            }
            2 -> {
                EventBus.getDefault().post(AreaPageState(searchAreas, 2))
            }
        }
    }

    override fun getSelectedNavigationItem(): Int {
        return 2
    }

    private fun updateToolbar() {
        // The filter indicator is shown only while the criteria has some filter, so it has to be
        // refreshed after every criteria change.
        binding.filterIndicator.visibility = if (getSearchCriteria().hasAny()) View.VISIBLE else View.GONE
        binding.toolbarLayout.toolbar.updateVisibility()
    }

    /**
     * Builds a one-element area list with area type 1. The criteria is written back to the field
     * before it is mutated, so a fallback instance from getSearchCriteria is kept instead of
     * discarded. The result is then saved as a recent search.
     */
    private fun addSuburbSearchArea(suburbId: Int, suburb: String?, searchType: Int) {
        val searchAreas: MutableList<SearchArea> = ArrayList()
        searchAreas.add(SearchArea(suburbId, suburb, 1))
        val criteria = getSearchCriteria()
        searchCriteria = criteria
        criteria.addSearchAreas(searchAreas)
        criteria.searchType = searchType
        SearchManager.getInstance().saveRecentSearch(criteria, false)
    }

    private fun addInitialFragments() {
        // Both fragments are tagged with their class names, which is how getMapFragment,
        // findFragment and locationClicked locate them later.
        replaceFragment(
            R.id.map_container,
            MapSearchEventsFragment(),
            2,
            MapSearchEventsFragment::class.java.name,
            false
        )

        val searchResultsFragment = SearchResultsFragment.newInstance(getSearchCriteria())

        replaceFragment(
            R.id.results_container,
            searchResultsFragment,
            2,
            SearchResultsFragment::class.java.name,
            false
        )
    }


    /**
     * Strips every deep-link key, so the activity's intent no longer carries the request once it
     * has been handled.
     */
    private fun clearDeepLinkExtras(_intent: Intent) {
        _intent.removeExtra(EXTRA_DEEP_LINKED)
        _intent.removeExtra(EXTRA_USER_ID)
        _intent.removeExtra(EXTRA_SHOW_ROOT)
        _intent.removeExtra(EXTRA_SHOW_TYPE)
        _intent.removeExtra(EXTRA_SHOW_ID)
        _intent.removeExtra(EXTRA_REPORT_TYPE)
    }

    /**
     * Runs only on first creation. userId is read before the early return, so it is set even when
     * no show type was passed.
     */
    private fun handleIntentExtras() {
        val _intent = intent
        val showType = _intent.getIntExtra(EXTRA_SHOW_TYPE, -1)
        userId = _intent.getIntExtra(EXTRA_USER_ID, 0)
        // A show type of -1 means the extra was absent. In that case the method returns before
        // clearing, because there is nothing to open.
        if (showType == -1) return
        // Type 2 reads the id as an int and opens a development. For example, id 57 becomes
        // ListingCriteriaState("57", false, criteria). Any other type reads the same key as a
        // String listing number, and that extra must be present.
        if (showType == 2) {
            val developmentId = _intent.getIntExtra(EXTRA_SHOW_ID, -1)
            onDevelopmentOpenListing(
                ListingCriteriaState(
                    developmentId.toString(),
                    false,
                    getSearchCriteria()
                )
            )
        } else {
            val listingNumber = _intent.getStringExtra(EXTRA_SHOW_ID)
            val reportType = _intent.getIntExtra(
                EXTRA_REPORT_TYPE,
                0
            )
            onOpenListing(
                ListingSearchState(
                    listingNumber!!, 0, reportType,
                    getSearchCriteria(), userId!!
                )
            )
        }
        clearDeepLinkExtras(_intent)
    }

    /**
     * Only the class-name tag counts, so a listing opened under LISTING_FRAGMENT_AGENCY_TAG is not
     * detected here.
     */
    private fun hasListingFragment(): Boolean {
        return supportFragmentManager.findFragmentByTag(
            ListingContainerFragment::class.java.name
        ) != null
    }

    private fun updateTitle() {
        val listingFragmentTag = ListingContainerFragment::class.java.name
        // Nothing changes when no listing container is present, so the current title stays.
        val listingContainerFragment = findFragment(listingFragmentTag) as ListingContainerFragment?
        if (listingContainerFragment != null) {
            title = listingContainerFragment.getScreenTitle()
        }
    }

    /**
     * If no fragment has this tag yet, it is replaced in with mode 1 and added to the back stack.
     * If one exists and this is not a new screen, the back stack entry named by the tag is popped
     * first and then the fragment is replaced in again. A new screen is replaced in with mode 2 on
     * top of the existing one.
     */
    private fun showFragment(containerId: Int, fragment: Fragment, newScreen: Boolean, tag: String) {
        if (findFragment(tag) == null) {
            // fragment not added
            replaceFragment(
                containerId, fragment, 1,
                tag, true
            )
        } else {
            // fragment already added
            if (!newScreen) {
                popBackStackByName(tag)
                replaceFragment(
                    containerId, fragment, 1,
                    tag, true
                )
            } else {
                replaceFragment(containerId, fragment, 2, tag, true)
            }
        }
    }

    /**
     * Opens the filter dialog for the current criteria. The button is wired to this method only
     * between onResume and onPause.
     */
    fun showSearchFilter() {
        NavigatorProvider.getNavigator().showFilterDialog(
            supportFragmentManager, getSearchCriteria(),
            true, true, true
        )
    }

    override fun onBackPressed() {
        if (hasListingFragment()) {
            val listingFragmentTag = ListingContainerFragment::class.java.name
            val listingContainerFragment = findFragment(listingFragmentTag) as ListingContainerFragment?
            if (listingContainerFragment != null) {
                // A fullscreen listing consumes the back press: it is refreshed and the title is
                // updated, and the activity does not navigate back.
                if (listingContainerFragment.isListingFullscreen()) {
                    listingContainerFragment.refreshListing()
                    title = listingContainerFragment.getScreenTitle()
                    return
                }
            }
        }

        super.onBackPressed()
        // After the default back handling, listeners receive false once no listing container
        // remains. Otherwise the title follows the listing that is now showing.
        if (!hasListingFragment()) {
            EventBus.getDefault().post(BooleanFlag.ofFalse())
        } else {
            updateTitle()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent's criteria is stored first, and saved state below may replace it.
        searchCriteria = intent.getParcelableExtra(SEARCH_CRITERIA)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        // On first creation the initial fragments are added before the deep link is handled,
        // because opening a listing replaces fragments in map_container. On recreation the
        // fragments are left alone, and only toolbar visibility and criteria are read back from
        // the bundle.
        if (savedInstanceState == null) {
            toolbarVisible = null
            addInitialFragments()
            handleIntentExtras()
        } else {
            if (savedInstanceState.containsKey(TOOLBAR_CONTENT_VISIBLE)) {
                binding.toolbarLayout.toolbar.setHideSearchToolbar(
                    !savedInstanceState.getBoolean(TOOLBAR_CONTENT_VISIBLE))
            }
            if (savedInstanceState.containsKey(STATE_SEARCH_CRITERIA)) {
                val newCriteria: SearchCriteria =
                    savedInstanceState.get(STATE_SEARCH_CRITERIA) as SearchCriteria
                searchCriteria = newCriteria
            }
        }
        updateToolbar()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(TOOLBAR_CONTENT_VISIBLE, binding.toolbarLayout.toolbar.isSearchToolbarVisible)
        // Saves the effective criteria, including a fallback instance, so recreation restores it
        // through STATE_SEARCH_CRITERIA.
        outState.putParcelable(STATE_SEARCH_CRITERIA, getSearchCriteria())
        super.onSaveInstanceState(outState)
    }

    @Subscribe
    fun onOpenListing(event: ListingSearchState) {
        // Listeners receive true before the listing screen is built. The event must carry a
        // listing number and criteria, because both are asserted non-null.
        EventBus.getDefault().post(BooleanFlag.ofTrue())
        val listingFragment = ListingContainerFragment.newListingInstance(
            event.listingNumber!!, event.page, event.pageSize,
            event.selectedIndex ?: 0, PageDetails(), event.searchCriteria!!,
            event.resultCount, null
        )
        val listingFragmentTag = ListingContainerFragment::class.java.name
        // Criteria with an agency id use the agency tag. That keeps the listing separate from the
        // class-name-tagged container that hasListingFragment and updateTitle look for.
        showFragment(
            R.id.map_container, listingFragment, false, if (event.searchCriteria!!.hasAgencyId()) {
                LISTING_FRAGMENT_AGENCY_TAG
            } else {
                listingFragmentTag
            }
        )
    }

    @Subscribe
    fun onGroupedListingView(event: ListingsResultState) {
        // Any listing container entry is popped first, so the grouped view is not stacked above an
        // open listing.
        popBackStackByName(ListingContainerFragment::class.java.name)
        val fragment = GroupedListingsFragment.newInstance(
            event.listings as ArrayList<String>, event.page, false, PageDetails(),
            event.searchCriteria, event.lastPage
        )
        val fragmentTag = GroupedListingsFragment::class.java.name
        showFragment(R.id.results_container, fragment, false, fragmentTag)
    }

    @Subscribe
    fun onDevelopmentOpenListing(event: ListingCriteriaState) {
        EventBus.getDefault().post(BooleanFlag.ofTrue())
        val listingFragment = ListingContainerFragment.newListingInstanceBasic(
            event.listingNumber, PageDetails(),
            event.searchCriteria
        )
        val listingFragmentTag = ListingContainerFragment::class.java.name
        // Passing true as newScreen means an already-added listing container is replaced with mode
        // 2 instead of its back stack entry being popped.
        showFragment(R.id.map_container, listingFragment, true, listingFragmentTag)
    }

    @Subscribe
    fun onOpenDevelopment(event: SearchFilterState) {
        EventBus.getDefault().post(BooleanFlag.ofTrue())
        val listingFragment = ListingContainerFragment.newDevelopmentInstance(
            event.page, event.updateMap, PageDetails(), event.searchCriteria!!
        )
        val listingFragmentTag = ListingContainerFragment::class.java.name
        // Chooses its tag the same way as onOpenListing, so agency developments also use the
        // agency tag.
        showFragment(
            R.id.map_container,
            listingFragment,
            false,
            if (event.searchCriteria!!.hasAgencyId()) LISTING_FRAGMENT_AGENCY_TAG else listingFragmentTag
        )
    }

    @Subscribe
    fun onGroupListingsBackPressed(event: GroupedBackEvent?) {
        // Pops the grouped view's back stack entry and reports that no listing screen is open.
        popBackStackByName(GroupedListingsFragment::class.java.name)
        EventBus.getDefault().post(BooleanFlag.ofFalse())
    }

    override fun onPause() {
        // Clearing the listener while paused means the filter dialog can only be opened from a
        // resumed activity.
        binding.toolbarLayout.searchBar.filterButton.setOnClickListener(null)
        super.onPause()
    }

    override fun onResume() {
        // The indicator is refreshed before resuming, so a criteria change made while paused shows
        // up immediately.
        updateToolbar()
        super.onResume()
        binding.toolbarLayout.searchBar.filterButton.setOnClickListener { showSearchFilter() }
    }

    /**
     * Returns null when no fragment carries the map tag. onCameraIdle and locationClicked assert
     * that it is present.
     */
    fun getMapFragment(): MapSearchEventsFragment? {
        return supportFragmentManager.findFragmentByTag(
            MapSearchEventsFragment::class.java.name
        ) as MapSearchEventsFragment?
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onListingClosedEvent(event: ListingClosedEvent?) {
        // Runs on the main thread. It clears the stored listing number once a listing is closed.
        PageDetails.clearListingNumber()
    }

    @Subscribe
    fun onAgencyResultsView(event: CriteriaHolder) {
        val fragmentTag = SearchResultsFragment::class.java.name
        // The true flag is posted before the finishing check, so it goes out even when no
        // fragments are added.
        EventBus.getDefault().post(BooleanFlag.ofTrue())
        if (isFinishing || isActivityUnusable) {
            return
        }
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        PageDetails.clearListingNumber()
        // The results fragment is added or replaced depending on whether one is already tagged.
        if (findFragment(fragmentTag) == null) {
            transaction.add(
                R.id.results_container,
                SearchResultsFragment.newInstance(event.searchCriteria),
                fragmentTag
            )
        } else {
            transaction.replace(
                R.id.results_container,
                SearchResultsFragment.newInstance(event.searchCriteria),
                fragmentTag
            )
        }
        // The agency detail goes into map_container under the same tag. A single back stack entry
        // named by that tag then undoes both changes together.
        transaction.add(
            R.id.map_container,
            AgencyDetailFragment.newInstance(event.searchCriteria.agencyId),
            fragmentTag
        )
        transaction.addToBackStack(fragmentTag)
        transaction.commit()
    }

    @Subscribe
    fun criteriaChanged(event: SearchCriteriaState) {
        // Criteria flagged as agency criteria is ignored, so it never replaces the tab's own
        // search.
        if (!event.agencyFlag) {
            searchCriteria = event.searchCriteria
            SearchManager.getInstance().storeCriteria(getSearchCriteria(), false)
            updateToolbar()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun searchSavedEvent(event: SavedSearchesChangedEvent?) {
        // Whenever saved searches change, the current criteria is persisted as the map criteria on
        // the main thread.
        PreferenceSettings().setMapCriteria(getSearchCriteria())
    }

    @Subscribe
    fun onSearchAreasClearedEvent(event: ClearSearchAreasEvent?) {
        // Clears the criteria and then refreshes the filter indicator to match.
        SearchManager.getInstance().clearCriteria(getSearchCriteria())
        updateToolbar()
    }

    @Subscribe
    fun locationClicked(event: MapPinState) {
        // The lookup by the SearchResultsFragment tag can return the AgencyDetailFragment that
        // onAgencyResultsView added under that same tag. The type check catches that case.
        val searchResultsFragment = findFragment(
            SearchResultsFragment::class.java.name
        ) as Fragment?
        val nearbyFragment = findFragment(
            ListingContainerFragment::class.java.name
        ) as Fragment?
        if (searchResultsFragment != null && searchResultsFragment is AgencyDetailFragment
            || nearbyFragment != null
        ) {
            val label = getString(
                R.string.activity_nearby_listings_alt,
                BaseListingFragment.formatCount(this, event.pinCount)
            )
            // The pin must carry coordinates, because they are asserted non-null before the intent
            // is built.
            val latLng = event.mapPin.latLong!!
            val intent = LocationActivity.createIntentWithFullAddress(
                this,
                Coordinates(latLng.latitude, latLng.longitude),
                event.pinLabel,
                event.pinUrl,
                label
            )
            startActivity(intent)
        } else {
            getMapFragment()!!.focusOnPin(event.mapPin)
        }
    }

    override fun onCameraIdle() {
        // Requires the map fragment to be present. The map is reset to its current camera whenever
        // the camera stops moving.
        getMapFragment()!!.resetToCurrentCamera()
    }

    companion object {
        /**
         * SEARCH_CRITERIA is the launch-intent key. STATE_SEARCH_CRITERIA and
         * TOOLBAR_CONTENT_VISIBLE are saved-state keys, and the EXTRA_ keys are deep-link extras
         * that clearDeepLinkExtras removes.
         */
        const val SEARCH_CRITERIA = "SearchCriteria"
        const val STATE_SEARCH_CRITERIA = "TabExploreActivity.searchCriteria"
        const val TOOLBAR_CONTENT_VISIBLE = "TOOLBAR_CONTENT_VISIBLE"
        const val LISTING_FRAGMENT_AGENCY_TAG = "AGENCY_LISTING"
        const val EXTRA_DEEP_LINKED = "TabExploreActivity.deepLinked"
        const val EXTRA_USER_ID = "TabExploreActivity.userID"
        const val EXTRA_SHOW_ROOT = "TabExploreActivity.gotoResults"
        const val EXTRA_SHOW_TYPE = "TabExploreActivity.modelType"
        const val EXTRA_SHOW_ID = "TabExploreActivity.listingNumber"
        const val EXTRA_REPORT_TYPE = "TabExploreActivity.reportType"
    }
}
