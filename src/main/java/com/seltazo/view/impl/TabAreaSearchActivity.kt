/*
 * Hosts an area search screen with a list container and a details container, keeping the live
 * SearchCriteria in a SearchCriteriaViewModel and reacting to fragment callbacks and EventBus
 * events by swapping fragments and switching the toolbar between search and back-arrow modes.
 * onCreate picks the criteria from the intent extra, then the last saved search, then a new
 * SearchCriteria(1), and hands it to the view model. initViews observes the view model, and a
 * successful loading state calls refreshSearchUi, which builds the spinner and toolbar and adds
 * the starting fragments unless state was restored. The areaChangePending and keepBackStack flags
 * carry state between callbacks. onResume attaches the footer listeners and onPause removes them.
 */
package com.seltazo.view.impl

import app.analytics.Screen
import app.adapters.SearchAreaItem
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.seltazo.component.tokenAutoComplete.SearchAreaChip
import com.seltazo.component.tokenAutoComplete.SearchOptions
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.PageDetails
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.development.Development
import com.seltazo.core.models.listing.Listing
import com.seltazo.core.models.listing.ListingNotAvailable
import com.seltazo.core.utilities.DialogUtils
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.core.utilities.SearchManager
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.view.impl.map.MapAreaSearchFragment
import app.ui.binding.AppBarBinding
import viewmodel.ViewModelProviderFactory
import app.events.AreaPageState
import app.events.AreaSearchParams
import app.events.AreaSearchState
import app.events.ClearSearchAreasEvent
import app.events.CriteriaHolder
import app.events.GroupedBackEvent
import app.events.ListingClosedEvent
import app.events.ListingCriteriaState
import app.events.ListingSearchState
import app.events.ListingsResultState
import app.events.MapPinState
import app.events.SearchCriteriaState
import app.events.SearchFilterState
import androidx.core.content.ContextCompat
import app.ids.ArrayResIds
import app.ids.DrawableRes
import app.ids.ResourceIds
import app.ids.ResourceIdsGamma
import app.ids.ViewIds
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.page.SearchScreenState
import app.prefs.PreferenceSettings
import app.account2.SearchRepositoryImpl
import app.search3.SearchCriteriaViewModel

/**
 * Besides the screen itself, the class is the callback target for the map fragment, the listing
 * container, the autocomplete fragment, the screen-state contract and the search-type spinner.
 */
@SuppressLint("NonConstantResourceId")
class TabAreaSearchActivity : BaseViewModelActivity<AppBarBinding, SearchCriteriaViewModel>(),
    MapAreaSearchFragment.FragmentInteractionListener,
    ListingContainerFragment.IListingContainerFragmentInteractionListener,
    AutoCompleteFragment.AutoCompleteInteractionListener, SearchScreenState,
    AdapterView.OnItemSelectedListener {
    /**
     * This must be assigned before createViewModel runs, because reading an unassigned lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelProviderFactory: ViewModelProviderFactory

    /**
     * onSearchAreaChanged sets this to true when the map edits an area. The next showSearchAreas
     * passes its negation to the map fragment and then resets it. For example, if the map removes
     * an area, the flag becomes true, showSearchAreas passes false and the flag goes back to
     * false.
     */
    private var areaChangePending: Boolean = false
    /**
     * searchSuburb sets this so that the next clearBackStack leaves the back stack alone;
     * clearBackStack resets it to false whether or not it popped anything.
     */
    private var keepBackStack: Boolean = false

    /**
     * getTokenConfig builds this on first use and returns the same object after that.
     */
    private var autoCompleteConfig: SearchOptions? = null

    /**
     * The entry count is read once and one pop is queued per entry, so 3 entries lead to 3
     * popBackStack calls; the pops run asynchronously after this returns.
     */
    private fun clearBackStack() {
        if (!keepBackStack) {
            val backStackEntryCount = supportFragmentManager.backStackEntryCount
            for (i in 0 until backStackEntryCount) {
                supportFragmentManager.popBackStack()
            }
        }
        keepBackStack = false
    }

    /**
     * Returns null when no fragment with the autocomplete class name as its tag is attached; every
     * caller uses ?. so a missing fragment is skipped quietly.
     */
    private fun getAutoCompleteFragment(): AutoCompleteFragment? {
        return supportFragmentManager.findFragmentByTag(AutoCompleteFragment::class.java.name) as AutoCompleteFragment?
    }

    /**
     * These tags are the names the rest of the class looks fragments up by ("Details" is also what
     * isDetailsShown checks). Any other container id throws.
     */
    private fun getContainerTag(containerViewId: Int): String {
        return when (containerViewId) {
            ViewIds.detailsContainer -> "Details"
            ViewIds.listContainer -> "LIST"
            else -> throw TypeNotPresentException("No container present for id - $containerViewId", null)
        }
    }

    /**
     * Turns the criteria's numeric search type into its title-cased label and finds that label in
     * the spinner adapter. ArrayAdapter.getPosition gives -1 for a missing label. The adapter must
     * already be installed by setupSearchTypeSpinner, because the getter casts it without a null
     * check.
     */
    private val searchTypePosition: Int
        private get() {
            val searchType = SearchCriteria.getSearchTypeString(viewModel.getSearchCriteria().searchType, false)
            return (binding.footerBlock.searchTypeBlock.spinner.getAdapter() as ArrayAdapter<String>).getPosition(
                TextFormatter.toTitleCase(
                    searchType
                )
            )
        }
    /**
     * True only for a fragment tagged "Details". The map fragment is tagged with its class name,
     * so it does not count.
     */
    private val isDetailsShown: Boolean
        private get() = supportFragmentManager.findFragmentByTag("Details") != null

    /**
     * The map goes into the details container under its class-name tag, so isDetailsShown stays
     * false for the first screen. When the criteria carries an agency id, the clone keeps the id
     * for the agency results, while the view model's criteria has its agency info cleared.
     */
    private fun addInitialFragments() {
        replaceFragment(
            ViewIds.listContainer,
            SearchResultsFragment.newInstance(viewModel.getSearchCriteria()),
            2,
            getContainerTag(ViewIds.listContainer),
            false
        )
        replaceFragment(
            ViewIds.detailsContainer,
            MapAreaSearchFragment.createInstance(viewModel.getSearchCriteria()),
            2,
            MapAreaSearchFragment::class.java.name,
            false
        )
        if (viewModel.getSearchCriteria().hasAgencyId()) {
            val criteria = viewModel.getSearchCriteria().clone() as SearchCriteria
            viewModel.getSearchCriteria().clearAgencyInfo()
            showSearchResults(criteria)
        }
    }

    /**
     * Spinner index i stands for search type i + 1 (see onSearchTypeSelected). The initial
     * selection is taken from the current criteria.
     */
    private fun setupSearchTypeSpinner() {
        val typeList: Array<String> = getResources().getStringArray(ArrayResIds.searchTypes)
        val typeAdapter = ArrayAdapter(applicationContext, ResourceIdsGamma.spinnerItem, typeList)
        typeAdapter.setDropDownViewResource(ResourceIdsGamma.spinnerDropdownItem)
        binding.footerBlock.searchTypeBlock.spinner.setAdapter(typeAdapter)
        binding.footerBlock.searchTypeBlock.spinner.setSelection(searchTypePosition)
    }

    /**
     * True when the fragment tagged "LIST" is a SearchResultsFragment whose own criteria has an
     * agency id. The listing and development callbacks check this so they do not seed a suburb
     * search over an agency list.
     */
    private val isAgencyListShown: Boolean
        private get() {
            val listFragment: Fragment? = findFragment("LIST") as Fragment?
            return listFragment is SearchResultsFragment && listFragment.getSearchCriteria().hasAgencyId()
        }

    /**
     * Puts the results in the list container and an AgencyDetailFragment tagged "Details" in the
     * details container within one transaction. That transaction is stored on the back stack under
     * the name "LIST", so one back press undoes both, and onGroupedBack can pop to it by that
     * name.
     */
    private fun showSearchResults(searchCriteria: SearchCriteria) {
        val tag = getContainerTag(ViewIds.listContainer)
        updateToolbar(true)
        if (isFinishing) {
            return
        }
        if (isActivityUnusable) {
            return
        }
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()

        // Clears any remembered listing number before new results are shown; onListingClosedEvent
        // does the same.
        PageDetails.clearListingNumber()
        // Only show a new search frag if there isnt a prior one
        if (findFragment(tag) == null) fragmentTransaction.add(
            ViewIds.listContainer,
            SearchResultsFragment.newInstance(searchCriteria),
            tag
        )
        else fragmentTransaction.replace(
            ViewIds.listContainer,
            SearchResultsFragment.newInstance(searchCriteria),
            tag
        )
        fragmentTransaction.add(ViewIds.detailsContainer, AgencyDetailFragment.newInstance(searchCriteria.agencyId), "Details")
        fragmentTransaction.addToBackStack(tag)
        fragmentTransaction.commit()
    }

    /**
     * Converts the zero-based spinner position to a search type, so position 1 selects type 2.
     */
    private fun onSearchTypeSelected(spinnerPosition: Int) {
        viewModel.changeSearchType(spinnerPosition + 1)
    }

    /**
     * Saves the criteria, with the listing's search type, as a recent search, then adds a chip for
     * SearchArea(suburbId, suburbName, 1) to the autocomplete field.
     */
    private fun searchSuburb(suburbId: Int, suburbName: String?, searchType: Int) {
        val criteriaClone: SearchCriteria = viewModel.getSearchCriteria().clone() as SearchCriteria
        criteriaClone.searchType = searchType
        SearchManager.getInstance().saveRecentSearch(criteriaClone, false)
        val area = SearchArea(suburbId, suburbName, 1)
        val item: SearchAreaChip = SearchAreaChip(this, SearchAreaItem(area))

        // Set before the chip is added so that the next clearBackStack keeps the open listing's
        // back stack. If no autocomplete fragment is attached, the flag stays set until a later
        // clearBackStack call resets it.
        keepBackStack = true
        getAutoCompleteFragment()?.let {
            it.addChipAndNotify(item, true)
        }
    }

    /**
     * Environment 0 hides the banner. Values 1 to 3 show it with their own background, and any
     * other value shows it with whatever background it already had.
     */
    private fun updateBanner() {
        val envSetting = PreferenceSettings().getSearchEnvironment()
        binding.contentBlock?.bannerTitle?.visibility = if (envSetting == 0) View.GONE else View.VISIBLE
        binding.contentBlock?.bannerTitle?.text = PreferenceSettings().getEnvironmentName()
        val res: Int? = when (envSetting) {
            1 -> DrawableRes.environmentBannerOne
            2 -> DrawableRes.environmentBannerTwo
            3 -> DrawableRes.environmentBannerThree
            else -> { null }
        }
        if (res != null) binding.contentBlock?.bannerTitle?.background = ContextCompat.getDrawable(
            this,
            res
        )
    }

    /**
     * The title comes from the fragment tagged "Details", cast to ViewBindingFragment. Nothing
     * changes when that fragment is absent.
     */
    private fun updateTitle() {
        if (isDetailsShown) {
            val details: ViewBindingFragment<*>? = findFragment("Details") as ViewBindingFragment<*>?
            if (details != null) setTitle(details.getScreenTitle())
        }
    }

    /**
     * With true, the navigation icon becomes a back arrow that routes through onBackPressed and
     * the search bar is hidden. With false, the search bar and title come back and
     * setResultsVisible(false) recomputes the results frame without clearing the back stack.
     */
    private fun updateToolbar(hideSearchToolbar: Boolean) {
        if (hideSearchToolbar) {
            binding.footerBlock.toolbar.setNavigationIcon(DrawableRes.navigationBack)
            val activity: TabAreaSearchActivity = this
            binding.footerBlock.toolbar.setNavigationOnClickListener { view: View ->
                activity.onBackPressed()
            }
            binding.footerBlock.searchBar.setVisibility(View.GONE)
        } else {
            binding.footerBlock.searchBar.setVisibility(View.VISIBLE)
            binding.footerBlock.toolbar.setNavigationIcon(null)
            binding.footerBlock.toolbar.setNavigationOnClickListener(null)
            binding.footerBlock.toolbar.setTitle(getString(ResourceIds.areaSearchTitle))
            setResultsVisible(false)
        }
    }

    /**
     * The tag defaults to the container tag when customTag is blank. If no fragment has that tag,
     * the fragment is added with mode 1. If one exists and multiples are not allowed, the stack is
     * popped back to that tag's entry first and then the fragment is added with mode 1. If
     * multiples are allowed, mode 2 is used and the existing entries stay.
     */
    private fun showFragment(
        containerViewId: Int,
        fragment: Fragment,
        allowMultiple: Boolean,
        customTag: String?
    ) {
        val tag = if (TextFormatter.isBlank(customTag)) getContainerTag(containerViewId) else customTag!!
        val container: Fragment? = findFragment(tag) as Fragment?
        // If it exists already, clear the stack or add to it
        if (container == null) replaceFragment(
            containerViewId,
            fragment,
            1,
            tag,
            true
        ) else if (!allowMultiple) {
            popBackStackByName(tag)
            replaceFragment(containerViewId, fragment, 1, tag, true)
        } else replaceFragment(containerViewId, fragment, 2, tag, true)
    }

    /**
     * Detail screens replace any fragment with the same tag instead of stacking on it.
     */
    private fun showDetailFragment(fragment: Fragment, customTag: String?) {
        updateToolbar(true)
        showFragment(ViewIds.detailsContainer, fragment, false, customTag)
    }

    /**
     * Here the caller decides whether a new detail fragment may stack on an existing one.
     */
    private fun showFragmentAllowMultiple(fragment: Fragment, allowMultiple: Boolean) {
        updateToolbar(true)
        showFragment(ViewIds.detailsContainer, fragment, allowMultiple, null)
    }

    /**
     * Pops the details entries first so the list fragment is not left behind an open detail, then
     * returns to the search toolbar.
     */
    private fun showListFragment(fragment: Fragment) {
        popBackStackByName(getContainerTag(ViewIds.detailsContainer))
        updateToolbar(false)
        showFragment(ViewIds.listContainer, fragment, false, null)
    }

    /**
     * The cast assumes that the view model only emits SearchArea lists. The pending flag is reset
     * even when the map fragment is absent, and clearBackStack decides whether the back stack is
     * cleared as the results frame is refreshed.
     */
    fun showSearchAreas(searchAreas: List<*>, changeType: Int, clearBackStack: Boolean) {
        val fragment: MapAreaSearchFragment? = findFragment(MapAreaSearchFragment::class.java.name) as MapAreaSearchFragment?
        if (fragment != null) {
            fragment.handleSearchAreasChanged(searchAreas as List<SearchArea>, changeType, !areaChangePending)
        }
        areaChangePending = false
        setResultsVisible(clearBackStack)
    }

    /**
     * Packs the development list and the change type together with the current criteria for the
     * view model.
     */
    override fun notifyDevelopmentChanged(changeType: Int, developmentSummaries: List<*>) {
        viewModel.changeDevelopment(
            AreaSearchParams(
                developmentSummaries,
                changeType,
                viewModel.getSearchCriteria()
            )
        )
    }

    override fun isSearchEnabled(): Boolean = false

    /**
     * Only when the criteria is empty and no agency list is showing: the listing's suburb becomes
     * the search area. For example, opening a listing from an empty search adds a chip for that
     * listing's suburb.
     */
    override fun onListingReady(listing: Listing) {
        if (!viewModel.getSearchCriteria().hasAny() && !isAgencyListShown) {
            searchSuburb(
                listing.suburbId,
                listing.suburb,
                SearchCriteria.getSearchTypeFromListingType(listing.listingType)
            )
        }
    }

    /**
     * Type 3 is reported as 1 and every other type passes through unchanged, so 3 gives 1 and 2
     * gives 2.
     */
    override fun getSearchType2(): Int {
            val type: Int = viewModel.getSearchCriteria().searchType
            return if (type == 3) 1 else type
        }

    /**
     * The criteria are applied only when the config is built. Later calls return the same instance
     * without applying the current criteria again.
     */
    override fun getTokenConfig(): SearchOptions
        {
            if (autoCompleteConfig == null) autoCompleteConfig =
                SearchOptions().enableListings(true).enableDevelopments(true).enableAreas(true)
                    .withSearchCriteria(getSearchCriteria())
            return autoCompleteConfig!!
        }

    /**
     * These are the analytics screen identifiers reported for this activity.
     */
    override val screen: Screen get() {
        return Screen("TabAddAreasMap", "home_map_area_search")
    }

    override fun inflateBinding(inflater: LayoutInflater): AppBarBinding {
        val binding = AppBarBinding.inflate(inflater)

        return binding
    }

    /**
     * The view model is scoped to this activity through the injected factory.
     */
    override fun createViewModel(): SearchCriteriaViewModel {
        return ViewModelProvider(this, viewModelProviderFactory).get(SearchCriteriaViewModel::class.java)
    }

    /**
     * Runs when the loading state succeeds. When restoring, the fragment manager has already
     * brought back the fragments, so the starting fragments are added only for a fresh start.
     */
    fun refreshSearchUi() {
        setupSearchTypeSpinner()
        updateToolbar(isDetailsShown)
        setResultsVisible(false)
        if (!stateSaved) {
            addInitialFragments()
        }
    }

    override fun onBackRequested() {
    }

    /**
     * Opens the filter dialog on the live criteria object rather than a copy.
     */
    fun showSearchDialog() {
        val navigator = NavigatorProvider.getNavigator()
        navigator.showFilterDialog(supportFragmentManager, viewModel.getSearchCriteria(), false, true, true)
    }

    override fun onListChangedState(listChanged: Boolean) {
    }

    /**
     * Before the view model exists, this falls back to the intent extra or a new
     * SearchCriteria(1). Unlike onCreate, it does not try the last saved search, and it creates a
     * fresh fallback object on every call.
     */
    override fun getSearchCriteria(): SearchCriteria {
        if (hasViewModel()) {
            return viewModel.getSearchCriteria()
        } else {
            var criteria: SearchCriteria? = intent.getParcelableExtra<SearchCriteria>("SearchCriteria")
            if (criteria == null) {
                criteria = SearchCriteria(1)
            }
            return criteria
        }
    }

    /**
     * Same pattern as notifyDevelopmentChanged, but wrapped in AreaSearchState and sent to
     * changeDeveloper.
     */
    override fun notifyDeveloperChanged(changeType: Int, developerSummaries: List<*>) {
        viewModel.changeDeveloper(AreaSearchState(developerSummaries, changeType, viewModel.getSearchCriteria()))
    }

    /**
     * Applies the same suburb seeding as onListingReady and then returns true.
     */
    override fun onListingUnavailable(model: ListingNotAvailable): Boolean {
        if (!viewModel.getSearchCriteria().hasAny() && !isAgencyListShown) {
            searchSuburb(
                model.suburbId,
                model.suburb,
                SearchCriteria.getSearchTypeFromListingType(model.listingType)
            )
        }
        return true
    }

    /**
     * The results frame is visible only while the criteria has something set.
     */
    fun setResultsVisible(shouldClearBackStack: Boolean) {
        if (shouldClearBackStack) clearBackStack()
        binding.secondFrame.setVisibility(if (viewModel.getSearchCriteria().hasAny()) View.VISIBLE else View.GONE)
    }

    override fun isMapVisible(): Boolean = false

    /**
     * The pending flag is set before the chip is touched, so the next showSearchAreas sees it.
     * Change type 1 inserts the chip, 2 removes it, and any other value only sets the flag.
     */
    override fun onSearchAreaChanged(
        searchArea: SearchArea?,
        changeType: Int,
        listHasChanged: Boolean
    ) {
        areaChangePending = true
        val item: SearchAreaChip = SearchAreaChip(this, SearchAreaItem(searchArea))
        when (changeType) {
            1 -> getAutoCompleteFragment()?.insertChip(item)
            2 -> getAutoCompleteFragment()?.removeChip(item)
            else -> {}
        }
    }

    fun onSearchReset() {
    }

    /**
     * A listing container in fullscreen takes the back press by refreshing its listing. Otherwise
     * the default back handling runs, and then the toolbar mode and title are recomputed from
     * whether a "Details" fragment remains.
     */
    override fun onBackPressed() {
        // Let an open listing container handle the back press first
        if (isDetailsShown) {
            val details: Fragment? = findFragment("Details") as Fragment?
            if (details != null && details is ListingContainerFragment) {
                if (details.isListingFullscreen()) {
                    details.refreshListing()
                    return
                }
            }
        }
        super.onBackPressed()
        updateToolbar(isDetailsShown)
        updateTitle()
    }

    /**
     * stateSaved is set here, before initViews can trigger refreshSearchUi, so a restore skips
     * addInitialFragments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.footerBlock.toolbar)
        stateSaved = null != savedInstanceState
        val intent: Intent? = this.intent
        // The criteria come from the intent extra first, then from the repository's last search,
        // and finally from a new SearchCriteria(1).
        var searchCriteria: SearchCriteria? = intent?.getParcelableExtra<SearchCriteria>("SearchCriteria")
        if (searchCriteria == null) {
            searchCriteria = SearchRepositoryImpl().getLastSearch()
            if (searchCriteria == null) searchCriteria = SearchCriteria(1)
        }
        viewModel.updateSearchCriteria(searchCriteria)
        updateBanner()
    }

    /**
     * Coordinates are passed as null when the pin has no lat/long. The screen title puts the pin
     * count, formatted by BaseListingFragment, into the location title string.
     */
    @Subscribe
    fun locationClicked(event: MapPinState) {
        val coordinates: Coordinates? = if (event.mapPin.latLong != null) Coordinates.fromLatLng(event.mapPin.latLong!!) else null
        LocationActivity.start(
            this,
            coordinates,
            event.pinLabel,
            event.pinUrl,
            getString(ResourceIds.locationTitle, BaseListingFragment.formatCount(this, event.pinCount))
        )
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * Opens the agency results and agency details for the criteria carried by the event.
     */
    @Subscribe
    fun onAgencyResultsView(event: CriteriaHolder) {
        showSearchResults(event.searchCriteria)
    }

    /**
     * event.saved is used as allowMultiple, so a saved listing stacks on an open detail instead of
     * replacing it.
     */
    @Subscribe
    fun onDevelopmentOpenListing(event: ListingCriteriaState) {
        showFragmentAllowMultiple(
            ListingContainerFragment.newListingInstanceBasic(
                event.listingNumber,
                PageDetails(),
                viewModel.getSearchCriteria()
            ), event.saved
        )
    }

    /**
     * Pops back to the entry named "LIST", which showSearchResults creates, and restores the
     * search toolbar.
     */
    @Subscribe
    fun onGroupedBack(event: GroupedBackEvent?) {
        popBackStackByName(getContainerTag(ViewIds.listContainer))
        updateToolbar(false)
    }

    /**
     * The cast assumes that the event's listings are listing numbers held as strings.
     */
    @Subscribe
    fun onGroupedListingView(event: ListingsResultState) {
        showListFragment(
            GroupedListingsFragment.newInstance(
                event.listings as ArrayList<String>, event.page, false,
                PageDetails(), viewModel.getSearchCriteria(), event.lastPage
            )
        )
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        onSearchTypeSelected(position)
    }

    /**
     * Uses MAIN thread mode. The other subscribers use EventBus's default POSTING mode and run on
     * the thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onListingClosedEvent(event: ListingClosedEvent?) {
        PageDetails.clearListingNumber()
    }

    /**
     * With an agency id the detail is tagged "AGENCY_LISTING", which isDetailsShown and
     * updateTitle do not look for. Without one the tag is null, so showFragment falls back to
     * "Details".
     */
    @Subscribe
    fun onMapOpenDevelopment(event: SearchFilterState) {
        showDetailFragment(
            ListingContainerFragment.newDevelopmentInstance(
                event.page,
                event.updateMap,
                PageDetails(),
                event.searchCriteria!!
            ),
            if (event.searchCriteria!!.hasAgencyId()) "AGENCY_LISTING" else null
        )
    }

    /**
     * A missing selectedIndex opens at index 0, and agency criteria use the same "AGENCY_LISTING"
     * tag as onMapOpenDevelopment.
     */
    @Subscribe
    fun onOpenListing(event: ListingSearchState) {
        showDetailFragment(
            ListingContainerFragment.newListingInstance(
                event.listingNumber!!,
                event.page,
                event.pageSize,
                event.selectedIndex ?: 0,
                PageDetails(),
                event.searchCriteria!!,
                0,
                null
            ),
            if (event.searchCriteria!!.hasAgencyId()) "AGENCY_LISTING" else null
        )
    }

    /**
     * Removes the listeners that onResume attaches, so footer clicks and spinner selections only
     * reach the activity while it is resumed.
     */
    override fun onPause() {
        binding.footerBlock.saveSearchButton.setOnClickListener(null)
        binding.footerBlock.filterBlock.filterButton.setOnClickListener(null)
        binding.footerBlock.searchTypeBlock.spinner.onItemSelectedListener = null
        super.onPause()
    }

    /**
     * Reads back the criteria that onSaveInstanceState stored under "SearchCriteria" and refreshes
     * the results frame without clearing the back stack.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState.containsKey("SearchCriteria")) {
            val criteria = savedInstanceState["SearchCriteria"] as SearchCriteria
            viewModel.replaceSearchCriteria(criteria)
            setResultsVisible(false)
        }
    }

    override fun onResume() {
        super.onResume()
        val activity: TabAreaSearchActivity = this
        binding.footerBlock.saveSearchButton.setOnClickListener { view: View? ->
            activity.onSaveSearchClicked(
                view
            )
        }
        binding.footerBlock.filterBlock.filterButton.setOnClickListener { view: View? ->
            activity.showSearchDialog()
        }
        binding.footerBlock.searchTypeBlock.spinner.onItemSelectedListener = this
        // The result of the expiry check arrives through getExpiryWarning, which initViews
        // observes.
        viewModel.checkApplicationExpiry()
    }

    /**
     * Stores the live criteria under the key that onCreate reads from the intent and
     * onRestoreInstanceState reads from the bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("SearchCriteria", viewModel.getSearchCriteria())
    }

    /**
     * The view must not be null because of the !! below; the click listener set in onResume
     * supplies it.
     */
    fun onSaveSearchClicked(view: View?) {
        val navigator = NavigatorProvider.getNavigator()
        val searchCriteria = viewModel.getSearchCriteria()
        val criteriaView: SearchCriteriaView = SearchCriteriaView(this, viewModel.getSearchCriteria())
        navigator.showSearchTitleDialog(this, searchCriteria, criteriaView, view!!)
    }

    /**
     * Clears the back stack unless keepBackStack is set, and hides the results frame if the
     * criteria is now empty.
     */
    @Subscribe
    fun onSearchAreasClearedEvent(event: ClearSearchAreasEvent?) {
        setResultsVisible(true)
    }

    /**
     * Events flagged as agency are ignored, which keeps agency criteria out of the view model.
     * When the criteria is replaced, the spinner is moved to match; if the position changes while
     * the listener is attached, onItemSelected can then call changeSearchType again.
     */
    @Subscribe
    fun onSearchCriteriaChanged(event: SearchCriteriaState) {
        if (!event.agencyFlag) {
            viewModel.replaceSearchCriteria(event.searchCriteria)
            binding.footerBlock.searchTypeBlock.spinner.setSelection(searchTypePosition)
            binding.footerBlock.toolbar.invalidateMenu()
        }
    }

    override val isSearchResultsVisible: Boolean
        get() = false

    public override fun onContentReset() {
        super.onContentReset()
    }

    /**
     * Four observers link the view model to the UI: loading success calls refreshSearchUi, area
     * changes call showSearchAreas, developer changes call setResultsVisible, and expiry warnings
     * show a message dialog.
     */
    override fun initViews() {
        viewModel.getLoadingState().observe(this, Observer { state ->
            handleResource(state!! as resources.Resource) { refreshSearchUi() }
        })
        // The emitted Triple holds the area list, the change type and the clear-back-stack flag,
        // in that order.
        viewModel.getAreaSelectionChanged().observe(this, Observer { areas ->
            (areas as Triple<List<*>, Int, Boolean>).let { showSearchAreas(it.first, it.second, it.third) }
        })
        viewModel.getDeveloperChanged().observe(this, Observer { visible ->
            if (visible != null) {
                setResultsVisible(visible as Boolean)
            }
        })
        viewModel.getExpiryWarning().observe(this, Observer { warning ->
            handleResource(warning!! as resources.Resource) { messageRes ->
                if (messageRes != null) {
                    DialogUtils.showMessage(this, messageRes as Int)
                }
            }
        })
    }

    /**
     * Developments always seed the suburb search with type 3, which getSearchType2 reports as 1.
     */
    override fun onDevelopmentReady(development: Development) {
        if (!viewModel.getSearchCriteria().hasAny() && !isAgencyListShown) {
            searchSuburb(development.suburbId, development.suburb, 3)
        }
    }

    /**
     * Passes area edits from the autocomplete field to the view model, which emits them back
     * through getAreaSelectionChanged.
     */
    override fun notifySearchAreasChanged(changeType: Int, searchAreas: List<*>) {
        viewModel.changeSearchAreas(AreaPageState(searchAreas, changeType))
    }

    companion object
}
