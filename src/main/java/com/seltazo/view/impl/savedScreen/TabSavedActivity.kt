/*
 * Runs the saved screen, which has a list pane (ViewIds.savedListContainer) holding three tab
 * fragments for saved properties, saved searches and enquiries, and a detail pane
 * (ViewIds.savedDetailContainer) that shows a map, a listing, a listing-not-available page or a
 * placeholder. Tab clicks go through handleTabSelection, which shows or hides the list fragments
 * and, for tabs 0 and 2, swaps the detail pane back to a map. EventBus subscribers handle map pin
 * clicks, listing opens and grouped listings, and view model LiveData observers deliver the
 * listing to display. The fields currentListing, currentPromotedType, groupedListings and
 * groupedId are shared by all of these paths, written in onSaveInstanceState and read back in
 * restoreState. onCreate must build the tabs before restoreState selects one by position, and the
 * tab listener exists only between onResume and onPause.
 */
package com.seltazo.view.impl.savedScreen

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.seltazo.core.models.PageDetails
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.listing.Listing
import com.seltazo.core.models.listing.ListingNotAvailable
import com.seltazo.core.models.map.IListingMapPin
import com.seltazo.core.utilities.MapFavouritesPrefs
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.view.impl.BaseViewModelActivity
import com.seltazo.view.impl.GroupedListingsFragment
import com.seltazo.view.impl.ListingFragment
import com.seltazo.view.impl.ListingNotAvailableFragment
import com.seltazo.view.impl.ReportBindingFragment
import com.seltazo.view.impl.map.BaseMapFragment
import com.seltazo.view.impl.map.ListingMapFragment
import com.seltazo.view.impl.map.MapOverlayFragment
import app.config.RemoteConfigProvider
import app.data.AppSessionObserver
import app.events.GroupedBackEvent
import app.events.ListingClosedEvent
import app.events.ListingSearchState
import app.events.ListingsResultState
import app.events.MapPinState
import app.ids.DrawableRes
import app.ids.ResourceIds
import android.os.Parcelable
import com.seltazo.view.impl.result.ListingContactBar
import resources.Resource
import app.ids.ViewIds
import app.listeners.VisibilityControl
import app.page.SearchScreenState
import app.search3.FavouritesViewModel
import app.ui.binding.ActivityTabSavedBinding
import app.ui.tabs.TabStyler
import viewmodel.ViewModelProviderFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements MapFragmentListener so the hosted map fragments can call onCameraIdle and
 * handleMapPin here, and SearchScreenState so other components can query the search state.
 */
@SuppressLint("NonConstantResourceId")
class TabSavedActivity : BaseViewModelActivity<ActivityTabSavedBinding, FavouritesViewModel>(),
    BaseMapFragment.MapFragmentListener, SearchScreenState {
    /**
     * Page number of the grouped listings overlay; null means no overlay, and a positive value is
     * required by hasGroupedListings.
     */
    private var groupedId: Int? = null
    /**
     * Login state captured in onResume; a later onResume compares against it to detect a login in
     * between.
     */
    private var wasLoggedIn: Boolean = false
    /**
     * Set to true on a fresh start, carried across recreation through the saved Bundle; together
     * with the next flag it is only stored and restored here.
     */
    private var mustTrackSavedProperties: Boolean = false
    private var mustTrackSavedSearches: Boolean = false
    /**
     * Rebuilt on every onResume and dropped in onPause by clearOnTabSelectedListeners, so tab
     * changes are handled only while resumed.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    /**
     * Must be assigned before createViewModel runs, or reading this lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelProviderFactory: ViewModelProviderFactory
    /**
     * Set from the view model's favourites event; onResume consumes a true value once and resets
     * it to false.
     */
    private var viewCreated: Boolean = false

    /**
     * Listing number shown or requested in the detail pane; null or blank means the map is shown
     * instead, which setViewCreated relies on.
     */
    private var currentListing: String? = null
    private var currentPromotedType: Int = 0

    /**
     * Restored from the Bundle only when a ListingFragment survived recreation; showListingDetails
     * consumes it once with markReady.
     */
    private var youtubeFullscreen: Boolean = false
    private var groupedListings: ArrayList<String>? = null

    /**
     * Adds all three tab fragments to the same container in one transaction and hides two, leaving
     * saved properties visible; each is tagged with its class name so the find helpers can locate
     * it later, also after recreation.
     */
    private fun showSavedTabFragments(
        savedPropertiesFragment: SavedPropertiesFragment,
        savedSearchesFragment: SavedSearchesFragment,
        propertyEnquiriesFragment: EnquiredPropertiesFragment
    ) {
        supportFragmentManager
            .beginTransaction()
            .add(ViewIds.savedListContainer, savedPropertiesFragment, SavedPropertiesFragment::class.java.name)
            .add(ViewIds.savedListContainer, savedSearchesFragment, SavedSearchesFragment::class.java.name)
            .add(ViewIds.savedListContainer, propertyEnquiriesFragment, EnquiredPropertiesFragment::class.java.name)
            .hide(savedSearchesFragment)
            .hide(propertyEnquiriesFragment)
            .commit()
    }

    /**
     * Overlays the grouped listings on the list pane by hiding every tab fragment and adding, not
     * replacing, the grouped fragment, so onGroupedListingsBack can remove it by tag and return to
     * the tabs.
     */
    private fun showGroupedListings() {
        if (isFinishing || isActivityUnusable()) {
            return
        }

        // hasGroupedListings guarantees groupedId is non-null and positive, which makes the
        // groupedId!! below safe from a null.
        if (!hasGroupedListings()) {
            return
        }

        val groupedListingsFragment = GroupedListingsFragment.newInstance(
            groupedListings,
            groupedId!!,
            true,
            PageDetails(),
            SearchCriteria(1)
        )

        val transaction = supportFragmentManager.beginTransaction()

        val fragments = listOf(
            findSavedPropertiesFragment(),
            findEnquiriesFragment(),
            findSavedSearchesFragment(),
        )

        fragments.forEach { fragment ->
            fragment?.let { transaction.hide(it) }
        }

        transaction.add(
            ViewIds.savedListContainer,
            groupedListingsFragment,
            GroupedListingsFragment::class.java.name
        )
        transaction.commit()
    }

    /**
     * Returns the detail pane to the enquiries map: clears the selected listing, restores the
     * toolbar to its no-listing state (no back arrow, shadow visible), hides the contact bar and
     * posts ListingClosedEvent.
     */
    private fun showEnquiriesMap() {
        currentListing = null
        currentPromotedType = 0
        binding.toolbarLayout.toolbarShadow.visibility = View.VISIBLE
        binding.toolbarLayout.toolbar.navigationIcon = null
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(null)

        if (binding.contactBarLayout.contactBar.visibility == View.VISIBLE) {
            binding.contactBarLayout.contactBar.visibility = View.GONE
        }

        // Passing an existing map fragment keeps its instance; showEnquiriesMapFragment creates a
        // new one only when this is null.
        val enquiriesMapFragment = findEnquiriesMapFragment()
        showEnquiriesMapFragment(
            enquiriesMapFragment,
            ListingMapFragment::class.java.name
        )
        EventBus.getDefault().post(ListingClosedEvent())
    }

    /**
     * Same reset as showEnquiriesMap, but for the MapOverlayFragment; it requires a fragment with
     * that tag to exist already, because both the arguments assignment and
     * replaceWithMapFavourites dereference it with !!.
     */
    private fun showMapFavourites(arguments: Bundle?) {
        currentListing = null
        currentPromotedType = 0
        binding.toolbarLayout.toolbarShadow.visibility = View.VISIBLE
        binding.toolbarLayout.toolbar.navigationIcon = null
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(null)

        if (binding.contactBarLayout.contactBar.visibility == View.VISIBLE) {
            binding.contactBarLayout.contactBar.visibility = View.GONE
        }

        val mapFavouritesFragment =
            supportFragmentManager.findFragmentByTag(MapOverlayFragment::class.java.name)
                    as MapOverlayFragment?
        if (arguments != null) {
            // Arguments carry the clicked map pin from locationClicked so the overlay can show it
            // when it comes back.
            mapFavouritesFragment!!.arguments = arguments
        }
        replaceWithMapFavourites(mapFavouritesFragment, MapOverlayFragment::class.java.name)
        EventBus.getDefault().post(ListingClosedEvent())
    }

    /**
     * On selection the tab's content is switched before the tab is restyled; reselecting the
     * current tab does nothing, so a second tap does not reset the panes.
     */
    private fun registerTabListener() {
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab) {
                TabStyler.styleUnselectedTab(binding.tabLayout, tab)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                handleTabSelection(tab.position)
                TabStyler.styleSelectedTab(binding.tabLayout, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // Do nothing
            }
        }
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener!!)
    }

    /**
     * Used when sign-in is disabled: adds only the saved properties and saved searches fragments,
     * with saved searches hidden.
     */
    private fun attachSavedFragments(
        savedPropertiesFragment: SavedPropertiesFragment,
        savedSearchesFragment: SavedSearchesFragment,
        propertyEnquiriesFragment: EnquiredPropertiesFragment
    ) {
        supportFragmentManager
            .beginTransaction()
            .add(ViewIds.savedListContainer, savedPropertiesFragment, SavedPropertiesFragment::class.java.name)
            .add(ViewIds.savedListContainer, savedSearchesFragment, SavedSearchesFragment::class.java.name)
            .hide(savedSearchesFragment)
            .hide(propertyEnquiriesFragment)
            .commit()
    }

    /**
     * Records the listing and its promoted type so they survive a state save, then asks the view
     * model for it; the detail pane is opened by the singleFavourite and favouriteList observers
     * set up in initViews, not here.
     */
    private fun showListing(currentListing: String?, currentPromotedType: Int) {
        this.currentListing  = currentListing
        this.currentPromotedType = currentPromotedType
        viewModel.toggleFavourite(
                currentListing,
                0,
                0,
                currentPromotedType
        )
    }

    /**
     * Each find helper looks up the tag used when the fragment was added, returning null when
     * absent; the as T? cast throws ClassCastException if the tag holds another type.
     */
    private fun findListingFragment(): ListingFragment? {
        return supportFragmentManager.findFragmentByTag(ListingFragment::class.java.name)
                as ListingFragment?
    }

    private fun findGroupedListingsFragment(): GroupedListingsFragment? {
        return supportFragmentManager.findFragmentByTag(GroupedListingsFragment::class.java.name)
                as GroupedListingsFragment?
    }

    private fun findMapFavouritesFragment(): MapOverlayFragment? {
        return supportFragmentManager.findFragmentByTag(MapOverlayFragment::class.java.name)
                as MapOverlayFragment?
    }

    /**
     * Uses the same MapOverlayFragment tag as findMapFavouritesFragment, so both return the same
     * instance.
     */
    private fun findMapFragment(): MapOverlayFragment? {
        return supportFragmentManager.findFragmentByTag(MapOverlayFragment::class.java.name)
                as MapOverlayFragment?
    }

    private fun findEnquiriesFragment(): EnquiredPropertiesFragment? {
        return supportFragmentManager.findFragmentByTag(EnquiredPropertiesFragment::class.java.name)
                as EnquiredPropertiesFragment?
    }

    private fun findEnquiriesMapFragment(): ListingMapFragment? {
        return supportFragmentManager.findFragmentByTag(ListingMapFragment::class.java.name)
                as ListingMapFragment?
    }

    private fun findSavedPropertiesFragment(): SavedPropertiesFragment? {
        return supportFragmentManager.findFragmentByTag(SavedPropertiesFragment::class.java.name)
                as SavedPropertiesFragment?
    }

    private fun findSavedSearchesFragment(): SavedSearchesFragment? {
        return supportFragmentManager.findFragmentByTag(SavedSearchesFragment::class.java.name)
                as SavedSearchesFragment?
    }

    /**
     * Same lookup as findListingFragment.
     */
    private fun getListingFragment(): ListingFragment? {
        return supportFragmentManager.findFragmentByTag(ListingFragment::class.java.name)
                as ListingFragment?
    }

    /**
     * Skips the request when the FragmentManager already holds a ListingFragment, for example one
     * restored after rotation.
     */
    private fun showListingIfNeeded() {
        val listingFragment = findListingFragment()
        if (listingFragment == null) {
            showListing(
                    currentListing,
                    currentPromotedType
            )
        }
    }

    override fun isSearchEnabled(): Boolean = true

    /**
     * Before the view model exists, falls back to the intent extra or to SearchCriteria(1), the
     * same default onCreate uses.
     */
    override fun getSearchCriteria(): SearchCriteria? {
        return if (hasViewModel()) {
            viewModel.searchCriteria
        } else {
            intent.getParcelableExtra<SearchCriteria>(KEY_SEARCH_CRITERIA) ?: SearchCriteria(1)
        }
    }
    /**
     * Needs a non-empty list and a positive id; for example three listings with id 0 give false,
     * as does an empty list with id 5.
     */
    private fun hasGroupedListings(): Boolean {
        return groupedListings != null && groupedListings!!.size > 0 && groupedId != null && groupedId!! > 0
    }

    /**
     * Must run after setupTabs: getTabAt returns null when the tabs are not built, and the !!
     * below would throw. This activity's tab listener is not registered yet, so selecting the tab
     * here does not run handleTabSelection.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            currentListing = savedInstanceState.getString(CURRENT_LISTING)
            currentPromotedType = savedInstanceState.getInt(
                    CURRENT_LISTING_PROMOTED_TYPE
            )
            val initialTab = binding.tabLayout.getTabAt(
                savedInstanceState.getInt(
                    TAB_POSITION
                )
            )
            initialTab!!.select()
            val listingFragment = findListingFragment()
            // The listing toolbar and the fullscreen flag are only restored when a ListingFragment
            // survived recreation along with the saved listing number.
            if (currentListing != null && listingFragment != null) {
                showListingToolbar()
                if (savedInstanceState.getBoolean(SAVED_STATE_YOUTUBE_PLAYER_FULLSCREEN)) {
                    youtubeFullscreen = true
                }
            }
            groupedListings = savedInstanceState.getStringArrayList(GROUPED_LISTINGS)
            // getInt yields 0 when the key is absent, which happens whenever onSaveInstanceState
            // found no grouped listings, so 0 is turned back into null.
            groupedId = savedInstanceState.getInt(GROUPED_ID)
            if (groupedId == 0) {
                groupedId = null
            }
            mustTrackSavedProperties = savedInstanceState.getBoolean(MUST_TRACK_SAVED_PROPERTIES)
            mustTrackSavedSearches = savedInstanceState.getBoolean(MUST_TRACK_SAVED_SEARCHES)
        } else {
            // Fresh start: both tracking flags begin as true.
            mustTrackSavedProperties = true
            mustTrackSavedSearches = true
        }
    }

    override fun getSelectedNavigationItem(): Int = 3
    override fun isMapVisible(): Boolean = false

    override fun isBusy(): Boolean = false

    /**
     * This is the android.app.Fragment overload, so it sees only framework fragments, not the
     * androidx ones added elsewhere here; any that implement VisibilityControl are shown on
     * attach.
     */
    public override fun onAttachFragment(fragment: android.app.Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is VisibilityControl) {
            fragment.show()
        }
    }

    /**
     * With a listing open, back first refreshes its media fragment if it has one; otherwise it
     * re-runs the current tab's handler instead of leaving. Without a listing, every back stack
     * entry is popped immediately, so one press finishes the activity instead of popping a map
     * fragment added by replaceFragment.
     */
    override fun onBackPressed() {
        val listingFragment = findListingFragment()
        if (listingFragment != null) {
            if (listingFragment.hasMediaFragment()) {
                listingFragment.refreshMediaFragment()
                return
            }
            handleTabSelection(binding.tabLayout.selectedTabPosition)
            return
        }
        while (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
        }

        super.onBackPressed()
    }

    /**
     * Forwards the idle camera to each map fragment that exists so a pending pin is selected only
     * after the camera stops moving.
     */
    override fun onCameraIdle() {
        val mapFavouritesFragment = findMapFavouritesFragment()
        if (mapFavouritesFragment != null) {
            mapFavouritesFragment.selectPendingPin()
        }

        val enquiriesMapFragment = findEnquiriesMapFragment()
        if (enquiriesMapFragment != null) {
            enquiriesMapFragment.selectPendingPin()
        }
    }

    /**
     * Order matters: the action bar and tabs exist before restoreState selects a tab, and the
     * intent's criteria (or SearchCriteria(1)) then overwrite the view model's criteria on every
     * creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        setupTabs()
        restoreState(savedInstanceState)
        viewModel.updateSearchCriteria(
            intent.getParcelableExtra<SearchCriteria>(KEY_SEARCH_CRITERIA) ?: SearchCriteria(1)
        )
    }

    /**
     * Removes the grouped overlay (an empty transaction is committed if none exists), clears the
     * grouped state so it is not saved, and lets the current tab's handler show its fragment
     * again, since showGroupedListings hid all of them.
     */
    @Subscribe
    fun onGroupedListingsBack(event: GroupedBackEvent?) {
        val transaction = supportFragmentManager.beginTransaction()
        val groupedListingsFragment = findGroupedListingsFragment()
        if (groupedListingsFragment != null) {
            transaction.remove(groupedListingsFragment)
        }
        transaction.commit()
        groupedListings = null
        groupedId = null
        handleTabSelection(binding.tabLayout.selectedTabPosition)
    }

    override fun getLayoutResId(): Int = 0
    /**
     * The view model is scoped to this activity through ViewModelProvider, so it is kept across
     * configuration changes.
     */
    override fun createViewModel(): FavouritesViewModel {
        return ViewModelProvider(this, viewModelProviderFactory).get(FavouritesViewModel::class.java)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityTabSavedBinding {
        return ActivityTabSavedBinding.inflate(inflater)
    }

    /**
     * Each observer casts its value to the type it expects, so a value of another type throws
     * ClassCastException; favourites carries the view-created flag, and both not-found and updated
     * results fall back to the placeholder.
     */
    override fun initViews() {
        viewModel.favourites.observe(this) { viewCreatedEvent: Any? ->
            if (viewCreatedEvent != null) {
                setViewCreated(viewCreatedEvent as Boolean)
            }
        }
        viewModel.singleFavourite.observe(this) { listing ->
            showListingDetails(listing as Listing)
        }
        viewModel.favouriteList.observe(this) { listingNotAvailable ->
            showListingNotAvailable(listingNotAvailable as ListingNotAvailable)
        }
        viewModel.favouriteNotFound.observe(this) { resource ->
            handleResource(resource as Resource) { showPlaceholderFragment() }
        }
        viewModel.favouriteUpdated.observe(this) { resource ->
            handleResource(resource as Resource) { showPlaceholderFragment() }
        }
    }

    /**
     * A false event is only recorded; a true one ensures the tab fragments exist and then either
     * reopens the saved listing or ensures the map. For example, after rotation with
     * currentListing "123", the listing is requested again unless its fragment was restored.
     */
    fun setViewCreated(event: Boolean) {
        viewCreated = event
        if (!event) {
            return
        }

        setupInitialTabs()

        if (!TextFormatter.isBlank(currentListing)) {
            showListingIfNeeded()
            return
        }

        showMapFavouritesFragment()
    }

    /**
     * Creates the tab fragments only when none exist and no grouped overlay is pending, since
     * after recreation the FragmentManager restores them; the remote sign-in flag chooses which
     * set is added.
     */
    private fun setupInitialTabs() {
        val savedPropertiesFragment = findSavedPropertiesFragment()
        val savedSearchesFragment = findSavedSearchesFragment()
        val enquiriesFragment = findEnquiriesFragment()

        val hasExistingFragments =
            savedSearchesFragment != null ||
                    savedPropertiesFragment != null ||
                    enquiriesFragment != null ||
                    hasGroupedListings()

        if (!hasExistingFragments) {
            val newSavedPropertiesFragment = SavedPropertiesFragment()
            val newSavedSearchesFragment = SavedSearchesFragment.newInstance()
            val newEnquiriesFragment = EnquiredPropertiesFragment.newInstance()

            if (!RemoteConfigProvider.getInstance().isSignInEnabled) {
                attachSavedFragments(newSavedPropertiesFragment, newSavedSearchesFragment, newEnquiriesFragment)
            } else {
                showSavedTabFragments(newSavedPropertiesFragment, newSavedSearchesFragment, newEnquiriesFragment)
            }
        }
    }

    /**
     * Records a screen view, shows only the saved properties fragment, then returns the detail
     * pane to the map favourites; showMapFavourites needs the MapOverlayFragment to exist already.
     */
    private fun showSavedPropertiesTab() {
        if (isFinishing || isActivityUnusable()) {
            return
        }
        val savedSearchesFragment = findSavedSearchesFragment()
        val savedPropertiesFragment = findSavedPropertiesFragment()
        val enquiriesFragment = findEnquiriesFragment()

        savedPropertiesFragment?.trackScreenView()

        val transaction = supportFragmentManager.beginTransaction()
        if (savedSearchesFragment != null) {
            transaction.hide(savedSearchesFragment)
        }
        if (enquiriesFragment != null) {
            transaction.hide(enquiriesFragment)
        }

        if (savedPropertiesFragment != null) {
            transaction.show(savedPropertiesFragment)
        }
        transaction.commit()

        showMapFavourites(null)
    }

    /**
     * Refreshes enquiries every time the tab is shown; showEnquiriesMap runs even when the
     * activity is finishing, where showEnquiriesMapFragment applies its own isFinishing check.
     */
    private fun showEnquiriesTab() {
        if (!isFinishing && !isActivityUnusable()) {
            val savedSearchesFragment = findSavedSearchesFragment()
            val savedPropertiesFragment = findSavedPropertiesFragment()
            val enquiriesFragment = findEnquiriesFragment()

            savedPropertiesFragment?.trackScreenView()

            val transaction = supportFragmentManager.beginTransaction()
            if (savedSearchesFragment != null) {
                transaction.hide(savedSearchesFragment)
            }
            if (enquiriesFragment != null) {
                transaction.show(enquiriesFragment)
                enquiriesFragment.refreshEnquiries()
            }
            if (savedPropertiesFragment != null) {
                transaction.hide(savedPropertiesFragment)
            }
            transaction.commit()
        }
        showEnquiriesMap()
    }

    /**
     * Leaves the detail pane as it is, but clears the current listing and grouped state so neither
     * is saved or reopened later.
     */
    private fun showSavedSearchesTab() {
        if (isFinishing || isActivityUnusable()) {
            return
        }
        val savedSearchesFragment = findSavedSearchesFragment()
        val savedPropertiesFragment = findSavedPropertiesFragment()
        val enquiriesFragment = findEnquiriesFragment()
        val transaction = supportFragmentManager.beginTransaction()
        if (savedSearchesFragment != null) {
            transaction.show(savedSearchesFragment)
        }
        if (savedPropertiesFragment != null) {
            transaction.hide(savedPropertiesFragment)
        }
        if (enquiriesFragment != null) {
            transaction.hide(enquiriesFragment)
        }
        transaction.commit()
        savedSearchesFragment?.show()
        savedSearchesFragment?.hide()
        currentListing = null
        groupedListings = null
        groupedId = null
    }

    /**
     * Positions follow the order of addTab in setupTabs; any other value, such as -1 from
     * selectedTabPosition with no tab selected, does nothing.
     */
    private fun handleTabSelection(position: Int) {
        when (position) {
            0 -> showSavedPropertiesTab()
            1 -> showSavedSearchesTab()
            2 -> showEnquiriesTab()
        }
    }

    /**
     * The order here fixes the position mapping used by handleTabSelection and by TAB_POSITION in
     * the saved state.
     */
    private fun setupTabs() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(ResourceIds.savedProperties))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(ResourceIds.savedSearches))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(ResourceIds.enquiries))

        TabStyler.styleTabs(binding.tabLayout, 300)
    }

    /**
     * Returns false for every pin.
     */
    override fun handleMapPin(mapPin: IListingMapPin?): Boolean {
        return false
    }

    /**
     * The back arrow returns the detail pane to the map favourites; the toolbar shadow is hidden,
     * and the shared contact bar is handed to the listing fragment if one exists.
     */
    private fun showListingToolbar() {
        binding.toolbarLayout.toolbar.setNavigationIcon(DrawableRes.backArrow)
        binding.toolbarLayout.toolbar.setNavigationOnClickListener { showMapFavourites(null) }
        binding.toolbarLayout.toolbarShadow.visibility = View.GONE

        val listingFragment = findListingFragment()
        listingFragment?.setListingContactBar(binding.contactBarLayout.contactBar as ListingContactBar)
    }

    /**
     * Opens the not-available page in the detail pane with the listing toolbar; replaceFragment
     * skips it if a fragment with that tag is already there.
     */
    fun showListingNotAvailable(event: ListingNotAvailable) {
        val listingNotAvailableFragment =
                ListingNotAvailableFragment.newInstance(event, event.getSearchCriteriaForListing())
        replaceFragment(
                listingNotAvailableFragment,
                ListingNotAvailableFragment::class.java.name,
                true
        )
    }

    /**
     * Adds the agency to the listing's criteria before building the fragment; replaceFragment
     * always swaps in a ListingFragment, even when one exists. The contact bar is set on the new
     * instance right away, and a pending fullscreen flag is used once and then cleared.
     */
    fun showListingDetails(event: Listing) {
        val criteria = event.getSearchCriteriaForListing()
        criteria.setAgencyInfo(event.agencyId, event.agencyName)

        val listingFragment = ListingFragment.newInstance(
            event,
            currentPromotedType,
            false,
            null,
            criteria
        )
        replaceFragment(
            listingFragment,
            ListingFragment::class.java.name,
            true
        )
        listingFragment.setListingContactBar(binding.contactBarLayout.contactBar as ListingContactBar)
        if (youtubeFullscreen) {
            listingFragment.markReady()
            youtubeFullscreen = false
        }
    }

    /**
     * Creates the map overlay only when missing; because of its tag, replaceFragment also puts it
     * on the back stack.
     */
    private fun showMapFavouritesFragment() {
        val mapFavouritesFragment = findMapFavouritesFragment()
        if (mapFavouritesFragment == null) {
            replaceFragment(MapOverlayFragment(), MapOverlayFragment::class.java.name, false)
        }
    }

    fun showPlaceholderFragment() {
        val reportBindingFragment = ReportBindingFragment()
        replaceFragment(reportBindingFragment, ReportBindingFragment::class.java.name, false)
    }

    /**
     * Replaces the detail pane only when no fragment holds the tag, except ListingFragment, which
     * is always replaced so a new listing can take over an open one; nothing happens while
     * finishing or unusable. A null fragment throws at !!.
     */
    private fun replaceFragment(fragment: Fragment?, tag: String, mustShowListingToolbar: Boolean) {
        if ((supportFragmentManager.findFragmentByTag(tag) == null
                        || tag == ListingFragment::class.java.name)
                && !isFinishing
                && !isActivityUnusable()) {
            val transaction = supportFragmentManager.beginTransaction()

            val fragmentTransaction = transaction.replace(ViewIds.savedDetailContainer, fragment!!, tag)

            // Only map fragments go on the back stack, which is what onBackPressed pops in full
            // before finishing.
            if (tag == MapOverlayFragment::class.java.name || tag == ListingMapFragment::class.java.name) {
                fragmentTransaction.addToBackStack(tag)
            }

            fragmentTransaction.commit()

            // The listing toolbar is set only when the transaction actually ran.
            if (mustShowListingToolbar) {
                showListingToolbar()
            }
        }
    }

    /**
     * Reuses the given map fragment or creates one, and puts neither on the back stack, unlike
     * replaceFragment.
     */
    private fun showEnquiriesMapFragment(enquiriesMapFragment: ListingMapFragment?, tag: String) {
        if (!isFinishing) {
            val fragment = enquiriesMapFragment ?: ListingMapFragment()
            val transaction = supportFragmentManager
                    .beginTransaction()
                    .replace(
                            ViewIds.savedDetailContainer,
                            fragment,
                            tag
                    )
            transaction.commit()
        }
    }

    /**
     * The map fragment must be non-null; callers pass the one found under the MapOverlayFragment
     * tag.
     */
    private fun replaceWithMapFavourites(mapFavouritesFragment: MapOverlayFragment?, tag: String) {
        if (!isFinishing) {
            supportFragmentManager
                    .beginTransaction()
                    .replace(
                            ViewIds.savedDetailContainer,
                            mapFavouritesFragment!!,
                            tag
                    )
                    .commit()
        }
    }

    /**
     * The event's page becomes the grouped id; showGroupedListings then shows the overlay only if
     * the list is non-empty and the page is positive.
     */
    @Subscribe
    fun onGroupedListingView(event: ListingsResultState) {
        groupedListings = event.listings as ArrayList<String>?
        groupedId = event.page
        showGroupedListings()
    }

    /**
     * With a listing open, stores the pin's position with zoom 16, passes the pin to the map
     * overlay as an argument and returns to the map; otherwise an existing map simply focuses the
     * pin. A pin without latLong throws at !!.
     */
    @Subscribe
    fun locationClicked(event: MapPinState) {
        if (getListingFragment() != null) {
            MapFavouritesPrefs.saveMapLocation(event.mapPin.latLong!!.latitude, event.mapPin.latLong!!.longitude)
            MapFavouritesPrefs.saveMapZoomLevel(16F)
            val bundle = Bundle().apply {
                putParcelable("MapSearchFragment.MARKER_HOLDER", event.mapPin as Parcelable)
            }
            showMapFavourites(bundle)
        } else {
            val mapFragment = findMapFragment()
            if (mapFragment != null) {
                mapFragment.focusOnPin(event.mapPin)
                return
            }
        }
    }

    /**
     * Ignores a request for the listing already shown; otherwise closes the map's info window and
     * requests the listing, using the event's page as the promoted type.
     */
    @Subscribe
    fun onMapResultsOpenListing(event : ListingSearchState) {
        val listingFragment = findListingFragment()
        if (listingFragment != null && listingFragment.getListingNumber() == event.listingNumber) {
            return
        }

        val mapFragment = findMapFragment()
        mapFragment?.dismissInfoWindow()
        showListing(
                event.listingNumber ,
                event.page
        )
    }

    /**
     * Removes every tab listener, not only the one added here; onResume adds a new one.
     */
    override fun onPause() {
        super.onPause()
        binding.tabLayout.clearOnTabSelectedListeners()
    }

    /**
     * A pending view-created flag is consumed once: the saved properties fragment is shown and the
     * login state is captured as the baseline for the check below.
     */
    override fun onResume() {
        super.onResume()
        registerTabListener()
        val savedPropertiesFragment = findSavedPropertiesFragment()
        if (viewCreated && savedPropertiesFragment != null) {
            viewCreated = false
            savedPropertiesFragment.show()
            wasLoggedIn = AppSessionObserver.getInstance().userSession.isLoggedIn()
        }

        // Refresh the map cameras once the user has logged in since the last check
        if (!wasLoggedIn && AppSessionObserver.getInstance().userSession.isLoggedIn()) {
            val mapFavouritesFragment = findMapFavouritesFragment()
            mapFavouritesFragment?.restoreCamera()
            val enquiriesMapFragment = findEnquiriesMapFragment()
            enquiriesMapFragment?.restoreCamera()
        }
    }

    /**
     * Grouped values are written only when valid, so restoreState can read a missing GROUPED_ID as
     * 0 and treat it as none.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(CURRENT_LISTING, currentListing)
        outState.putInt(
                CURRENT_LISTING_PROMOTED_TYPE,
                currentPromotedType)
        outState.putInt(TAB_POSITION, binding.tabLayout.selectedTabPosition)
        outState.putBoolean(MUST_TRACK_SAVED_PROPERTIES, mustTrackSavedProperties)
        outState.putBoolean(MUST_TRACK_SAVED_SEARCHES, mustTrackSavedSearches)
        if (hasGroupedListings()) {
            outState.putStringArrayList(GROUPED_LISTINGS, groupedListings)
            outState.putInt(GROUPED_ID, groupedId!!)
        }
    }

    /**
     * Expands the app bar each time the activity becomes visible.
     */
    override fun onStart() {
        super.onStart()
        binding.appBarLayout.setExpanded(true)
    }


    /**
     * KEY_SEARCH_CRITERIA is the intent extra key; the other constants are keys in the saved-state
     * Bundle, shared by onSaveInstanceState and restoreState.
     */
    companion object {
        private const val CURRENT_LISTING = "CURRENT_LISTING"
        private const val CURRENT_LISTING_PROMOTED_TYPE = "CURRENT_LISTING_PROMOTED_TYPE"
        private const val TAB_POSITION = "TAB_POSITION"
        private const val SAVED_STATE_YOUTUBE_PLAYER_FULLSCREEN = "YOUTUBE_PLAYER_FULLSCREEN"
        private const val GROUPED_LISTINGS = "GROUPED_LISTINGS"
        private const val GROUPED_ID = "GROUPED_ID"
        private const val MUST_TRACK_SAVED_PROPERTIES = "MUST_TRACK_SAVED_PROPERTIES"
        private const val MUST_TRACK_SAVED_SEARCHES = "MUST_TRACK_SAVED_SEARCHES"
        private const val KEY_SEARCH_CRITERIA = "SearchCriteria"
    }
}
