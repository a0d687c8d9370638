/*
 * Drives a search filter panel: it builds tabs, spinners, multi-select lists and checkboxes, sends
 * each user change to SearchFilterViewModel, and draws the view model's LiveData back onto the
 * same widgets. Criteria come in from arguments, saved state, an activity result or
 * updateSearchCriteria, are held by the view model, and go out to the parent (a BaseSearchFragment
 * or FilterDialogFragment) and to navigator calls. Widget listeners and the EventBus subscription
 * are attached in onResume and removed in onPause. The expander's open or closed state is shared
 * through ExpanderChangedEvent, which this fragment both posts and receives. Criteria restored
 * from saved state wait in pendingCriteria until initDropdowns has built the widgets they drive.
 */
package app.search2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.seltazo.App
import com.seltazo.R
import com.seltazo.component.tokenAutoComplete.SearchOptions
import com.seltazo.component.view.MultiSelectionSpinner
import app.page.SearchScreenState
import app.page.PriceRangeFilter
import app.page.SizeRangeFilter
import com.seltazo.core.models.PageDetails
import com.seltazo.core.models.PriceRange
import com.seltazo.core.models.RentalTerm
import com.seltazo.core.models.SavedSearch
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.SizeRange
import com.seltazo.core.models.enums.Availability
import com.seltazo.core.models.enums.FurnishedEnum
import com.seltazo.core.models.enums.ParkingType
import com.seltazo.core.models.helpers.ExpanderHelper
import com.seltazo.core.utilities.AppNavigator2
import com.seltazo.core.utilities.DateHelper
import com.seltazo.core.utilities.DeviceInfo
import com.seltazo.core.utilities.StringUtils
import com.seltazo.core.utilities.ToastUtils
import com.seltazo.core.utilities.TouchTargetUtils
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.view.impl.AutoCompleteFragment
import com.seltazo.view.impl.BaseViewModelFragment2
import com.seltazo.view.impl.FilterDialogFragment
import com.seltazo.view.impl.PhoneSearchActivity
import com.seltazo.view.impl.SizeSpinner
import app.config.RemoteConfigProvider
import viewmodel.ViewModelProviderFactory
import app.events.ClearSearchAreasEvent
import app.events.ExpanderChangedEvent
import app.listeners.SearchResultsView
import app.search4.SearchFilterViewModel
import app.ui.adapter.IconArrayAdapter
import app.ui.binding.SearchFilterFragmentBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import java.util.Calendar

/**
 * The fragment is its own listener for the autocomplete child, the search results host, every
 * single-choice spinner and the search-type tabs, so onItemSelected and onTabSelected must tell
 * their sources apart.
 */
@SuppressLint("NonConstantResourceId")
class SearchFilterFragment : BaseViewModelFragment2<SearchFilterViewModel, SearchFilterFragmentBinding>(),
    AutoCompleteFragment.AutoCompleteInteractionListener, SearchResultsView,
    AdapterView.OnItemSelectedListener, TabLayout.OnTabSelectedListener {
    /**
     * Must be assigned before createViewModel is called; it is read there, and reading an
     * unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelProviderFactory: ViewModelProviderFactory
    /**
     * String resource id to show on the search button at the next onResume; it goes through
     * showTab and is then cleared, so it takes effect once.
     */
    private var pendingButtonText: Int? = null
    /**
     * Search type as a 1-based number: read from arguments in onCreate, set to tab position + 1 on
     * tab selection, and pushed to the view model on every onResume.
     */
    private var searchType = 0
    /**
     * Read once from arguments; it decides whether resetAllFilters shows the include container,
     * and it is copied into the criteria rebuilt by onSearchClick.
     */
    private var includeDevelopments = false
    /**
     * Search context the price spinners were last configured for; applyMinPriceValue and
     * applyMaxPriceValue call refreshTabs only when an incoming search type differs from it.
     */
    private var lastSearchType = 0
    /**
     * Criteria waiting for initDropdowns: set from saved state in onCreate and by every
     * updateSearchCriteria call, then replayed and cleared once the dropdowns are built.
     */
    private var pendingCriteria: SearchCriteria? = null
    /**
     * Built lazily by getTokenConfig and reused for the rest of the fragment's life.
     */
    private var autoCompleteConfig: SearchOptions? = null

    override fun createViewModel(): SearchFilterViewModel {
        // Scoped to this fragment as owner, so the view model outlives configuration changes of
        // this fragment and is separate from any view model held by the parent.
        return ViewModelProvider(this, viewModelProviderFactory)[SearchFilterViewModel::class.java]
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchFilterFragmentBinding {
        // attachToParent is false because the fragment machinery adds the returned view to the
        // container itself.
        return SearchFilterFragmentBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        includeDevelopments = requireArguments().getBoolean("SearchFilterFragment.INCLUDE_DEVELOPMENTS")
        searchType = requireArguments().getInt("SearchFilterFragment.SEARCH_TYPE")
        // Saved criteria are only stashed here; the widgets they drive do not exist until
        // initDropdowns runs on the first-load signal.
        if (savedInstanceState != null && savedInstanceState.containsKey("SearchCriteria")) {
            pendingCriteria = savedInstanceState["SearchCriteria"] as SearchCriteria?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The base class inflates the binding, and the code below reads binding, so this call must
        // come first.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Removing the autocomplete child also turns getSearchTitle and updateAutoComplete into
        // no-ops, since both look the child up by tag.
        if (requireArguments().getBoolean("SearchFilterFragment.HIDE_AREA_SELECT")) {
            removeAutoComplete()
        }
        // Exactly one of the two is hidden: with HIDE_SEARCH_TYPE the search type row goes,
        // otherwise the row stays and the standalone search button goes.
        if (requireArguments().getBoolean("SearchFilterFragment.HIDE_SEARCH_TYPE")) {
            view?.let {
                val filterRow = it.findViewById<View>(R.id.search_filter_row)
                filterRow?.visibility = View.GONE
            }
        } else {
            binding.buttonSearchButton.visibility = View.GONE
        }
        // The panel always starts collapsed; onViewStateRestored runs later and may expand it
        // again from the saved flag.
        ExpanderHelper.collapse(binding.searchFilterExpanderContent, binding.searchFilterExpanderButton, binding.searchFilterExpanderText, false)
        return view
    }

    override fun getCurrentSearchCriteria(): SearchCriteria {
        // Throws NullPointerException while the view model has no criteria, so callers must wait
        // until criteria are set.
        return viewModel.getCriteria()!!
    }

    override fun getSpannedSummary(): Spanned {
        // Copies the button's current text, so the summary is whatever showTab, setResultsText or
        // updateResultsCount last wrote.
        return SpannedString.valueOf(binding.buttonSearchButton.text)
    }

    override fun updateSearchCriteria(value: SearchCriteria) {
        // The autocomplete child is updated first, then the view model, and the value is kept as
        // pendingCriteria too; initDropdowns clears that copy after replaying it.
        updateAutoComplete(value)
        viewModel.setSearchCriteria(value)
        pendingCriteria = value
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 101 with RESULT_OK is handled; any other result, or an intent without
        // a SearchCriteria extra, is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            val updated = readCriteriaFromIntent(data)
            if (updated != null) {
                // Applied locally first, then passed up so the parent and this fragment hold the
                // same criteria.
                updateSearchCriteria(updated)
                dispatchSearchCriteria(updated)
            }
        }
    }

    @Subscribe
    fun onClearSearchAreasEvent(e: ClearSearchAreasEvent?) {
        // Delivered only while resumed, because registration on the bus is tied to onResume and
        // onPause.
        viewModel.clearSearchAreas()
    }

    @Subscribe
    fun onExpanderChangedEvent(expanderChangedEvent: ExpanderChangedEvent) {
        // Each branch runs only when the panel's visibility disagrees with the event, so events
        // this fragment posts after expanding or collapsing itself change nothing here. For
        // example, collapseSearchFilter collapses first and then posts false; the content is
        // already GONE, so only updateFilterCount runs.
        if (expanderChangedEvent.isExpanded && binding.searchFilterExpanderContent.visibility == View.GONE) {
            ExpanderHelper.expand(binding.searchFilterExpanderContent, binding.searchFilterExpanderButton, binding.searchFilterExpanderText, false)
        } else if (!expanderChangedEvent.isExpanded && binding.searchFilterExpanderContent.visibility == View.VISIBLE) {
            ExpanderHelper.collapse(binding.searchFilterExpanderContent, binding.searchFilterExpanderButton, binding.searchFilterExpanderText, false)
            (parentFragment as? BaseSearchFragment)?.hideFilterPanelIfNeeded()
        }
        // Runs for every event, even when the panel already had the requested state.
        viewModel.updateFilterCount()
    }

    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int,
                                l: Long) {
        // Spinners are matched by identity, since this fragment listens to all of them; a source
        // not listed is ignored. The basic and advanced bed/bath spinners feed the same view model
        // setters.
        when (adapterView) {
            binding.developmentFilters.developmentTypeSpinner -> applyPropertyIndex(position)
            binding.advancedFilters.parking.parkingSpacesSpinner -> applySortPosition(position)
            binding.advancedFilters.parking.parkingTypeSpinner -> applyParkingType(position)
            binding.advancedFilters.rental.furnishedSpinner -> applyFurnishedIndex(position)
            binding.advancedFilters.rental.availabilitySpinner -> applyAvailabilityIndex(position)
            binding.advancedFilters.bedBath.bedroomsSpinner -> applyBedroomsIndex(position)
            binding.advancedFilters.bedBath.bathroomsSpinner -> applyBathroomsIndex(position)
            binding.bedBathFilters.bedroomsSpinner -> applyBedroomsOption(position)
            binding.bedBathFilters.bathroomsSpinner -> applyBathroomsOption(position)
        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {}

    override fun onPause() {
        super.onPause()
        // Pairs with register in onResume; EventBus throws when a subscriber that is already
        // registered registers again, so the two calls must stay balanced.
        EventBus.getDefault().unregister(this)
        // Every listener set in onResume is removed here, so programmatic widget updates made
        // while paused do not reach the view model.
        binding.searchFilterExpanderHeader.setOnClickListener(null)
        binding.searchFilterExpanderButton.setOnClickListener(null)
        binding.buttonSearchButton.setOnClickListener(null)
        binding.advancedFilters.searchButton.setOnClickListener(null)
        binding.doneButton.setOnClickListener(null)
        binding.searchTypeTabs.removeOnTabSelectedListener(this)
        binding.developmentFilters.developmentTypeSpinner.onItemSelectedListener = null
        binding.includeFilter.includeCheckbox.setOnCheckedChangeListener(null)
        binding.advancedFilters.parking.parkingSpacesSpinner.onItemSelectedListener = null
        binding.advancedFilters.parking.parkingTypeSpinner.onItemSelectedListener = null
        binding.advancedFilters.rental.furnishedSpinner.onItemSelectedListener = null
        binding.advancedFilters.rental.availabilitySpinner.onItemSelectedListener = null
        binding.advancedFilters.bedBath.bedroomsSpinner.onItemSelectedListener = null
        binding.advancedFilters.bedBath.bathroomsSpinner.onItemSelectedListener = null
        binding.bedBathFilters.bedroomsSpinner.onItemSelectedListener = null
        binding.bedBathFilters.bathroomsSpinner.onItemSelectedListener = null
        binding.advancedFilters.features.petFriendlyCheckbox.setOnCheckedChangeListener(null)
        binding.advancedFilters.features.flatletCheckbox.setOnCheckedChangeListener(null)
        binding.advancedFilters.features.poolCheckbox.setOnCheckedChangeListener(null)
        binding.advancedFilters.features.gardenCheckbox.setOnCheckedChangeListener(null)
        binding.advancedFilters.options.onAuctionCheckbox.setOnCheckedChangeListener(null)
        binding.advancedFilters.options.onShowCheckbox.setOnCheckedChangeListener(null)
        binding.advancedFilters.options.retirementCheckbox.setOnCheckedChangeListener(null)
        binding.advancedFilters.options.securityEstateCheckbox.setOnCheckedChangeListener(null)
        binding.advancedFilters.options.repossessedCheckbox.setOnCheckedChangeListener(null)
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the stored search type on each resume, covering a tab change made before the
        // pause.
        viewModel.setSearchType(searchType)
        pendingButtonText?.let {
            showTab(it)
            pendingButtonText = null
        }
        // Runs before the include checkbox listener is attached, so unchecking the box here does
        // not call setIncludeDevelopments.
        updateCheckboxStates()
        EventBus.getDefault().register(this)
        binding.searchFilterExpanderHeader.setOnClickListener { onExpanderToggle() }
        binding.searchFilterExpanderButton.setOnClickListener { onExpanderToggle() }
        binding.buttonSearchButton.setOnClickListener { onSearch() }
        binding.advancedFilters.searchButton.setOnClickListener { collapseSearchFilter() }
        binding.doneButton.setOnClickListener { collapseSearchFilter() }
        binding.searchTypeTabs.addOnTabSelectedListener(this)
        binding.developmentFilters.developmentTypeSpinner.onItemSelectedListener = this
        // Changes to the include checkbox store the choice and then re-check whether other options
        // force it off.
        binding.includeFilter.includeCheckbox.setOnCheckedChangeListener { checkBox, checked ->
            onCheckedChanged(
                checkBox,
                checked
            )
        }
        binding.searchTypeTabs.addOnTabSelectedListener(this)
        binding.advancedFilters.parking.parkingSpacesSpinner.onItemSelectedListener = this
        binding.advancedFilters.parking.parkingTypeSpinner.onItemSelectedListener = this
        binding.advancedFilters.rental.furnishedSpinner.onItemSelectedListener = this
        binding.advancedFilters.rental.availabilitySpinner.onItemSelectedListener = this
        binding.advancedFilters.bedBath.bedroomsSpinner.onItemSelectedListener = this
        binding.advancedFilters.bedBath.bathroomsSpinner.onItemSelectedListener = this
        binding.bedBathFilters.bedroomsSpinner.onItemSelectedListener = this
        binding.bedBathFilters.bathroomsSpinner.onItemSelectedListener = this
        // Each checkbox sends its new state straight to one view model setter; applyFeatureToggles
        // and applyAdvancedOptions write the same checkboxes from the view model.
        binding.advancedFilters.features.petFriendlyCheckbox.setOnCheckedChangeListener { _, isChecked -> applyPetFriendly(isChecked) }
        binding.advancedFilters.features.flatletCheckbox.setOnCheckedChangeListener { _, isChecked -> setFlatletState(isChecked) }
        binding.advancedFilters.features.poolCheckbox.setOnCheckedChangeListener { _, isChecked -> setPoolState(isChecked) }
        binding.advancedFilters.features.gardenCheckbox.setOnCheckedChangeListener { _, isChecked -> applyGarden(isChecked) }
        binding.advancedFilters.options.onAuctionCheckbox.setOnCheckedChangeListener { _, isChecked -> applyOnAuction(isChecked) }
        binding.advancedFilters.options.onShowCheckbox.setOnCheckedChangeListener { _, isChecked -> applyOnShow(isChecked) }
        binding.advancedFilters.options.retirementCheckbox.setOnCheckedChangeListener { _, isChecked -> applyRetirement(isChecked) }
        binding.advancedFilters.options.securityEstateCheckbox.setOnCheckedChangeListener { _, isChecked -> applySecurityCluster(isChecked) }
        binding.advancedFilters.options.repossessedCheckbox.setOnCheckedChangeListener { _, isChecked -> applyRepossessedToView(this, isChecked) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so onViewStateRestored can reopen the panel; criteria are saved only when present
        // and are read back in onCreate.
        outState.putBoolean("SearchFilterFragment.EXPANDER_VISIBLE", binding.searchFilterExpanderContent.visibility == View.VISIBLE)
        if (viewModel.getCriteria() != null) {
            outState.putParcelable("SearchCriteria", viewModel.getCriteria())
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            // A null tab is ignored.
            selectTabPosition(tab.position)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The type comes from the criteria passed in arguments and is 1 when none were passed;
        // this local value is separate from the searchType field read in onCreate.
        val searchCriteria = requireArguments().getParcelable<SearchCriteria>("SearchCriteria")
        val searchType = if (searchCriteria != null) {
            searchCriteria.searchType
        } else {
            1
        }

        // The last flag comes from arguments; hasMetricsAccess is the alerts-screen check on the
        // host context.
        viewModel.initialise(
            searchType,
            isEmbeddedInSearchContext,
            hasMetricsAccess(),
            requireArguments().getBoolean("SearchFilterFragment.IS_REFINE_SEARCH")
        )
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs after onCreateView's collapse, so a panel saved as expanded reopens; without a
        // saved flag it stays collapsed.
        if (savedInstanceState != null && savedInstanceState.containsKey("SearchFilterFragment.EXPANDER_VISIBLE")) {
            if (savedInstanceState.getBoolean("SearchFilterFragment.EXPANDER_VISIBLE")) {
                ExpanderHelper.expand(binding.searchFilterExpanderContent, binding.searchFilterExpanderButton, binding.searchFilterExpanderText, false)
            } else {
                ExpanderHelper.collapse(binding.searchFilterExpanderContent, binding.searchFilterExpanderButton, binding.searchFilterExpanderText, false)
            }
        }
    }

    override fun isEmpty(): Boolean
        = true

    /**
     * Clearing filters takes onSearchClick's path, which rebuilds the criteria keeping only type,
     * areas and developer or development summaries.
     */
    override fun clearFilters() = onSearchClick()

    override fun notifySearchAreasChanged(
        changeType: Int,
        searchAreas: List<*>
    ) {
        // The area chips change the criteria this view model shares; the count follows the change.
        viewModel.updateCriteria()
    }

    override fun notifyDevelopmentChanged(
        changeType: Int,
        developmentSummaries: List<*>
    ) {
    }

    override fun notifyDeveloperChanged(
        changeType: Int,
        developerSummaries: List<*>
    ) {
    }

    fun onSearch() {
        // The autocomplete text becomes the view model's search text; an empty field clears any
        // search text left from before so it is not submitted again.
        val text = getSearchTitle()
        if (!StringUtils.isNullOrEmpty(text)) {
            viewModel.setSearchText(text)
        } else if (!StringUtils.isNullOrEmpty(viewModel.getSearchText())) {
            viewModel.setSearchText(null)
        }
        // Results come back through the view model's LiveData observed in observeViewModel.
        viewModel.submitSearch()
    }

    override fun isAtTop(scrollView: NestedScrollView?): Boolean {
        // Without a context or a scroll view, both this and isAtBottom report false.
        if (context != null && scrollView != null) {
            return TouchTargetUtils.isViewScrolledOut(scrollView, binding.buttonSearchButtonLayout)
        }
        return false
    }

    override fun isAtBottom(scrollView: NestedScrollView?): Boolean {
        if (context != null && scrollView != null) {
            return TouchTargetUtils.isViewScrolledIn(scrollView, binding.buttonSearchButtonLayout)
        }
        return false
    }

    override fun getSearchType2(): Int {
        // Maps tab position to search type: 0 to 1, 1 to 2, 2 to 3; any other position, including
        // -1 when no tab is selected, gives 1. selectTab does the reverse by selecting position
        // type - 1.
        return when (binding.searchTypeTabs.selectedTabPosition) {
            1 -> 2
            2 -> 3
            else -> 1
        }
    }

    override fun getTokenConfig(): SearchOptions {
        // Built once; the flags read here are not read again, so a remote config change after the
        // first call does not alter this fragment's config.
        if (autoCompleteConfig == null) {
            // Phone mode and compact mode both follow whether the host context is
            // PhoneSearchActivity.
            val isPhone = context is PhoneSearchActivity
            autoCompleteConfig = SearchOptions()
                .setSearchBarVisible(true)
                .setPhoneMode(isPhone)
                .setFeatureFlagged(isFeatureEnabled)
                .setShowLocation(false)
                .setCompact(isPhone)
        }
        return autoCompleteConfig!!
    }

    override fun getSearchTitle(): String? {
        // Null when the autocomplete child is absent, for example after HIDE_AREA_SELECT removed
        // it.
        return getAutoCompleteFragment()?.getSearchText()
    }

    private val isFeatureEnabled: Boolean
        get() {
            // All three must hold: both remote flags, and either the device flag or the
            // alerts-screen check.
            return RemoteConfigProvider.obtain().isMapShown &&
                    RemoteConfigProvider.obtain().isFeatureB &&
                    (DeviceInfo.isPrimaryFlagEnabled || hasMetricsAccess())
        }

    /**
     * This is true only when the host context implements SearchScreenState and reports search
     * enabled.
     */
    val isEmbeddedInSearchContext: Boolean
        get() {
            return if (context is SearchScreenState &&
                (context as SearchScreenState).isSearchEnabled
            ) {
                true
            } else {
                false
            }
        }

    override fun observeViewModel() {
        // Observers use the fragment as lifecycle owner, so they run while it is started. Each
        // stream maps to one method that draws onto widgets; writing a widget may fire a listener
        // attached in onResume, which sends the same value back to the view model.
        viewModel.searchTypeLiveData.observe(this) { type ->
            selectTab(type)
        }
        viewModel.developmentTypeLiveData.observe(this) { value ->
            applyDevelopmentType(value)
        }
        viewModel.searchCriteriaLiveData.observe(this) { searchCriteria ->
            applyCriteria(searchCriteria)
        }
        // The value is a string resource id shown on the search button; a null value throws on the
        // !!.
        viewModel.listingCountErrorLiveData.observe(this) { value ->
            showTab(value!!)
        }
        viewModel.listingCountCleared.observe(this) { showClearedMessage() }
        // pair.first picks between the two count messages and pair.second is the count itself.
        viewModel.listingCountLiveData.observe(this) { pair ->
            updateResultsCount(pair.first, pair.second)
        }
        // Each navigation result goes through handleResource, and the lambda casts its payload; a
        // null payload throws on the !!.
        viewModel.listingResult.observe(this) { resource ->
            handleResource(resource) { criteria ->
                saveCriteria((criteria as SearchCriteria?)!!)
            }
        }
        viewModel.searchTextLiveData.observe(this) { resource ->
            handleResource(resource) { criteria ->
                openSearchActivity((criteria as SearchCriteria?)!!)
            }
        }
        viewModel.searchTextResult.observe(this) { resource ->
            handleResource(resource) { listingNumber -> showListing((listingNumber as String?)!!) }
        }
        viewModel.searchResultForCriteria.observe(this) { resource ->
            handleResource(resource) { developmentId ->
                showDevelopment((developmentId as Int?)!!)
            }
        }
        viewModel.developmentErrorLiveData.observe(this) { showSearchDialog() }
        // The price streams cross over: a "to" selection updates the min spinner's ranges and a
        // "from" selection updates the max spinner's ranges.
        viewModel.priceToSelection.observe(this) { value ->
            applyMaxPrice(value)
        }
        viewModel.priceFromSelection.observe(this) { value ->
            applyMaxPriceSpinner(value)
        }
        // The pair carries the price and a search type; the type must be non-null and may
        // reconfigure both price spinners before the price is set.
        viewModel.priceToWithContext.observe(this) { maxPrice ->
            applyMaxPriceValue(maxPrice.first, maxPrice.second!!)
        }
        viewModel.priceFromWithContext.observe(this) { minPrice ->
            applyMinPriceValue(minPrice.first, minPrice.second!!)
        }
        viewModel.sizeToResidential.observe(this) { value ->
            applyMaxSizeValueB(value)
        }
        viewModel.sizeFromResidential.observe(this) { value ->
            applyMinSizeOnSpinner(value)
        }
        viewModel.erfSizeToLiveData.observe(this) { value ->
            applyMaxSizeValue(value)
        }
        viewModel.erfSizeFromLiveData.observe(this) { value ->
            applyMinSizeValue(value)
        }
        viewModel.floorSizeFromLiveData
            .observe(this) { value ->
                applyMinFloorSizeSpinner(value)
            }
        viewModel.floorSizeToLiveData
            .observe(this) { value ->
                applyMaxFloorSizeValue(value)
            }
        // Range lists cross over like prices: each "from" range updates its spinner's max ranges
        // and each "to" range its min ranges, for erf, floor and basic sizes alike.
        viewModel.erfSizeFromRange
            .observe(this) { value ->
                applyMaxErfSize(value)
            }
        viewModel.erfSizeToRange.observe(this) { value ->
            applyMinErfSize(value)
        }
        viewModel.floorSizeFromRange
            .observe(this) { value ->
                applyMaxFloorSize(value)
            }
        viewModel.floorSizeToRange
            .observe(this) { value ->
                applyMinFloorSize(value)
            }
        viewModel.sizeFromLiveData
            .observe(this) { value ->
                applyMaxSizeSpinner(value)
            }
        viewModel.sizeToLiveData
            .observe(this) { value ->
                applyMinSizeSpinner(value)
            }
        viewModel.bathroomCount.observe(this) { value ->
            applyBathrooms(value)
        }
        viewModel.bedroomCount.observe(this) { value ->
            applyBedrooms(value)
        }
        // hasAlertId forces the on-show box off whatever onShow says.
        viewModel.advancedOptions.observe(this) { options ->
            applyAdvancedOptions(
                options.onShow,
                options.onAuction,
                options.repossessed,
                options.isRetirement,
                options.isSecurityEstateCluster,
                options.hasAlertId
            )
        }
        viewModel.featuresLiveData.observe(this) { features ->
            applyFeatureToggles(
                features.hasFlatlet,
                features.hasPool,
                features.isPetFriendly,
                features.hasGarden
            )
        }
        viewModel.advancedCountLiveData.observe(this) { value ->
            updateAdvancedFilterCount(value!!)
        }
        viewModel.furnishedLiveData.observe(this) { value ->
            applyFurnishedState(value!!)
        }
        // The two size-option streams only switch the availability label between the "to" and
        // "from" strings.
        viewModel.sizeOptionsLiveData.observe(this) { showForSaleLabelText() }
        viewModel.residentialSizeOptionsLiveData.observe(this) { showToLetLabel() }
        viewModel.parkingLiveData.observe(this) { pair ->
            setParkingFilters(pair.first, pair.second)
        }
        viewModel.propertyTypeNames.observe(this) { value ->
            setPropertyTypes(value)
        }
        // criteria!! means a null rental criteria value throws here, and furnished must also be
        // non-null for setRentalFilters.
        viewModel.rentalCriteriaLiveData.observe(this) { criteria ->
            setRentalFilters(
                criteria?.rentalTerms,
                criteria?.availability,
                criteria!!.furnished
            )
        }
        // initDropdowns builds tabs and adapters and replays pendingCriteria, so restored criteria
        // reach the widgets only after this signal.
        viewModel.firstLoadLiveData.observe(this) { initDropdowns() }
        viewModel.hasFilterLiveData.observe(this) { value ->
            setClearFiltersVisibility(value!!)
        }
        viewModel.criteriaLiveData.observe(this) { searchCriteria ->
            updateAutoComplete(searchCriteria)
        }
        // The three search-type statuses each set section visibility for one search type:
        // resetAllFilters for 1, showAllResults for 2 and resetSearchViews for 3.
        viewModel.searchTypeOneStatus.observe(this) { resetAllFilters() }
        viewModel.searchTypeTwoStatus.observe(this) { showAllResults() }
        viewModel.searchTypeThreeStatus.observe(this) { resetSearchViews() }
        viewModel.priceRangesLoaded.observe(this) { refreshTabs() }
        viewModel.residentialStatus.observe(this) { showSearchSections() }
        viewModel.commercialStatus.observe(this) { hideSizeSection() }
        viewModel.sizeLoadedNonResidential.observe(this) { showDefaultSections() }
        viewModel.sizeLoadedResidential.observe(this) { showResultsView() }
        viewModel.successLiveData.observe(this) { hideAdvancedSection() }
        viewModel.listingCountLoading.observe(this) { refreshAdvancedLayout() }
        // The message must be non-null or the !! throws.
        viewModel.noSearchTextError.observe(this) { value ->
            showToast(value!!)
        }
        viewModel.includeDevelopmentsLiveData.observe(this) { value ->
            setButtonChecked(value!!)
        }
    }

    private fun selectTabPosition(position: Int) {
        // Tab position is 0-based and search type 1-based; for example position 2 stores and sends
        // type 3.
        searchType = position + 1
        viewModel.setSearchType(searchType)
    }

    override fun showTab(buttonText: Int) {
        // Also sets the parent's pager2 to GONE through setPageVisible, so the parent must have a
        // created view.
        binding.buttonSearchButton.setText(buttonText)
        setPageVisible()
    }

    fun setResultsText(value: Spanned?) {
        binding.buttonSearchButton.text = value
        (parentFragment as? BaseSearchFragment)?.showButtonTextIfAttached(value)
    }

    private fun showAllFields() {
        binding.advancedFilters.bedBath.bedBathContainer.visibility = View.VISIBLE
        binding.advancedFilters.sizes.sizesContainer.visibility = View.VISIBLE
        binding.advancedFilters.parking.parkingContainer.visibility = View.VISIBLE
        binding.advancedFilters.rental.rentalContainer.visibility = View.VISIBLE
        binding.advancedFilters.features.featuresContainer.visibility = View.VISIBLE
        binding.advancedFilters.options.onShowCheckbox.visibility = View.VISIBLE
        binding.advancedFilters.options.onAuctionCheckbox.visibility = View.VISIBLE
        binding.advancedFilters.options.repossessedCheckbox.visibility = View.VISIBLE
        binding.advancedFilters.options.securityEstateCheckbox.visibility = View.VISIBLE
    }

    private fun showResultsView() {
        binding.bedBathFilters.bedBathContainer.visibility = View.VISIBLE
        binding.advancedFilters.bedBath.bedBathContainer.visibility = View.GONE
    }

    fun selectTab(type: Int) {
        // getTabAt returns null for an index outside the tabs, so type 0 or a type past the last
        // tab selects nothing.
        binding.searchTypeTabs.getTabAt(type - 1)?.select()
    }

    private fun showSearchSections() {
        // Residential size layout: the basic size spinner hides and the advanced sizes container
        // shows.
        binding.sizeFilter.sizeSpinner.visibility = View.GONE
        binding.advancedFilters.sizes.sizesContainer.visibility = View.VISIBLE
    }

    private fun setButtonChecked(isChecked: Boolean) {
        binding.includeFilter.includeCheckbox.isChecked = isChecked
    }

    private fun showSearchDialog() {
        // Offers sign-in through the navigator; the dialog has only a positive button.
        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(R.string.sign_in_title)
            .setMessage(R.string.please_sign_in)
            .setPositiveButton(R.string.alerts_settings) { _: DialogInterface?, _: Int ->
                NavigatorProvider.getNavigator().navigateToAuthentication(
                    requireContext()
                )
            }
        builder.show()
    }

    private fun hideSizeSection() {
        binding.advancedFilters.sizes.sizesContainer.visibility = View.GONE
    }

    private fun setPageVisible() {
        // Sets the parent's pager2 to GONE. requireParentFragment and requireView throw
        // IllegalStateException when there is no parent or its view is gone, and a missing pager2
        // throws NullPointerException.
        requireParentFragment().requireView().findViewById<View>(R.id.pager2).visibility = View.GONE
    }

    private fun hideAdvancedSection() {
        binding.developmentFilters.developmentContainer.visibility = View.GONE
    }

    private fun setClearFiltersVisibility(visibility: Boolean) {
        // The clear-filters button shows only when filters exist and the panel is collapsed.
        binding.clearFiltersButton.visibility =
            if (visibility && binding.searchFilterExpanderContent.visibility == View.GONE) View.VISIBLE else View.GONE
    }

    private fun showDefaultSections() {
        binding.bedBathFilters.bedBathContainer.visibility = View.GONE
        binding.advancedFilters.bedBath.bedBathContainer.visibility = View.VISIBLE
    }

    // The include checkbox is disabled while on-show, auction or repossessed filters are active.
    private fun updateCheckboxStates() {
        // Null criteria count as no active option, so the checkbox is then enabled at full
        // opacity.
        val alertOrAuction =
            viewModel.getCriteria()?.onShow == true || viewModel.getCriteria()?.onAuction == true ||
                    viewModel.getCriteria()?.repossessed == true
        if (!alertOrAuction) {
            binding.includeFilter.includeCheckbox.isEnabled = true
            binding.includeFilter.includeCheckbox.alpha = 1f
        } else {
            binding.includeFilter.includeCheckbox.isEnabled = false
            binding.includeFilter.includeCheckbox.alpha = .4f
            // Unchecking fires the include listener when it is attached, which calls
            // setIncludeDevelopments(false) and comes back here; the second pass finds the box
            // already unchecked, so no further change event follows.
            binding.includeFilter.includeCheckbox.isChecked = false
        }
    }

    private fun onSearchClick() {
        // Collapsing comes first, so the panel closes even when criteria are null and the method
        // returns early.
        if (binding.searchFilterExpanderContent.visibility == View.VISIBLE) {
            collapseSearchFilter()
        }
        if (viewModel.getCriteria() == null) {
            return
        }
        val existing = viewModel.getCriteria()!!
        val mergedCriteria: SearchCriteria
        val polygon = existing.searchPolygon

        // The rebuilt criteria keep only type, areas and developer and development summaries, plus
        // id, alert and notification flags for a SavedSearch, where a null alertId becomes 0; no
        // other filter is carried over.
        mergedCriteria = if (existing is SavedSearch) {
            SavedSearch(
                existing.id,
                existing.alertId ?: 0,
                existing.pushEnabled,
                existing.emailEnabled,
                existing.isSentDaily,
                existing.searchType,
                existing.searchAreas,
                existing.developerSummaries,
                existing.developmentSummaries
            )
        } else {
            SearchCriteria(
                existing.searchType,
                existing.searchAreas,
                existing.developerSummaries,
                existing.developmentSummaries
            )
        }
        // includeDevelopments comes from the fragment arguments, not from the old criteria, while
        // the polygon is copied from the old criteria.
        mergedCriteria.includeDevelopments = includeDevelopments
        mergedCriteria.searchPolygon = polygon
        updateSearchCriteria(mergedCriteria)

        // Exact class comparison: a subclass of FilterDialogFragment does not match here, unlike
        // the is-checks in dispatchSearchCriteria.
        if (parentFragment != null && requireParentFragment().javaClass == FilterDialogFragment::class.java) {
            val filterDialog = parentFragment as FilterDialogFragment
            filterDialog.updateResultsButtonText()
        }
        // The badge hides because no advanced filters remain; the closing event lets other
        // subscribers collapse as well.
        binding.advancedFilterBadge.visibility = View.GONE
        showClearedMessage()
        EventBus.getDefault().post(ExpanderChangedEvent(false))
    }

    private fun readCriteriaFromIntent(data: Intent?): SearchCriteria? {
        // A null intent, missing extras or an extra of another type all give null.
        return data?.extras?.get("SearchCriteria") as? SearchCriteria
    }

    fun applyCriteria(criteria: SearchCriteria) {
        // Every searchCriteriaLiveData value is handed back to the view model's saveCriteria.
        viewModel.saveCriteria(criteria)
    }

    private fun dispatchSearchCriteria(criteria: SearchCriteria) {
        val parent: Fragment? = parentFragment
        if (parent != null) {
            // A BaseSearchFragment parent has advanced options copied into the view model first,
            // then gets the criteria; any other parent type, or no parent, receives nothing.
            if (parent is BaseSearchFragment) {
                viewModel.setAdvancedOptions(criteria)
                parent.setSearchCriteria(criteria)
                return
            }
            if (parent is FilterDialogFragment) {
                parent.setCriteria(criteria)
            }
        }
    }

    private fun refreshTabs() {
        val criteria = viewModel.getCriteria()
        if (criteria != null) {
            // Takes criteria.searchContext when criteria exist; with null criteria lastSearchType
            // keeps its value.
            lastSearchType = criteria.searchContext
        }
        // The casts throw ClassCastException unless the view model implements PriceRangeFilter;
        // the max spinner is configured with 2 and the min spinner with 1.
        binding.priceFilter.maxPrice.priceSpinner.configure(
            2,
            viewModel as PriceRangeFilter
        )
        binding.priceFilter.minPrice.priceSpinner.configure(
            1,
            viewModel as PriceRangeFilter
        )
    }

    fun initDropdowns() {
        val tabTitles: Array<String>

        // Tab titles differ on the alerts screen, but getSearchType2 and selectTab link type and
        // position the same way whatever the titles are.
        if (TouchTargetUtils.isAlertsScreen(context)) {
            tabTitles = resources.getStringArray(R.array.search_types_alerts)
        } else {
            tabTitles = resources.getStringArray(R.array.search_types)
        }

        this.binding.developmentFilters.developmentTypeSpinner.adapter =
            IconArrayAdapter(
                requireContext(),
                R.string.development_type,
                resources.getStringArray(R.array.development_types)
            ).also {
                it.setDropDownViewResource(R.layout.spinner_dropdown_item)
            }

        // Each touch listener hides the keyboard and returns false, so the touch is not consumed
        // and the spinner still opens.
        this.binding.developmentFilters.developmentTypeSpinner.setOnTouchListener { _: View?, _: MotionEvent? ->
            AppNavigator2.hideKeyboardForActivity(requireActivity())
            false
        }
        // One tab per title, in array order; that order fixes which search type each position maps
        // to.
        for (item in tabTitles) {
            this.binding.searchTypeTabs.addTab(this.binding.searchTypeTabs.newTab().setText(item))
        }

        this.binding.searchTypeTabs.addOnTabSelectedListener(this)
        this.binding.searchTypeTabs.setOnTouchListener { _: View?, _: MotionEvent? ->
            AppNavigator2.hideKeyboardForActivity(requireActivity())
            false
        }
        // One adapter serves the basic and the advanced bedroom spinners so both offer the same
        // positions; the bathroom pair below shares one adapter too.
        val bedroomsAdapter =
            IconArrayAdapter(
                requireContext(),
                R.string.bedrooms,
                resources.getStringArray(R.array.bedroom_options)
            )
        bedroomsAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        this.binding.bedBathFilters.bedroomsSpinner.adapter = bedroomsAdapter
        this.binding.bedBathFilters.bedroomsSpinner.setOnTouchListener { _: View?, _: MotionEvent? ->
            AppNavigator2.hideKeyboardForActivity(requireActivity())
            false
        }
        this.binding.advancedFilters.bedBath.bedroomsSpinner.adapter = bedroomsAdapter
        this.binding.advancedFilters.bedBath.bedroomsSpinner.setOnTouchListener { _: View?, _: MotionEvent? ->
            AppNavigator2.hideKeyboardForActivity(requireActivity())
            false
        }
        val sizeAdapterB =
            IconArrayAdapter(
                requireContext(),
                R.string.bathrooms,
                resources.getStringArray(R.array.bathroom_options)
            )
        sizeAdapterB.setDropDownViewResource(R.layout.spinner_dropdown_item)
        this.binding.bedBathFilters.bathroomsSpinner.adapter = sizeAdapterB
        this.binding.bedBathFilters.bathroomsSpinner.setOnTouchListener { _: View?, _: MotionEvent? ->
            AppNavigator2.hideKeyboardForActivity(requireActivity())
            false
        }
        this.binding.advancedFilters.bedBath.bathroomsSpinner.adapter = sizeAdapterB
        this.binding.advancedFilters.bedBath.bathroomsSpinner.setOnTouchListener { _: View?, _: MotionEvent? ->
            AppNavigator2.hideKeyboardForActivity(requireActivity())
            false
        }
        // Entry 0 is the no-preference label, which rentalTermsListener treats as a reset; then
        // one entry per RentalTerm.
        val strings: MutableList<String> = ArrayList()
        strings.add(resources.getString(R.string.no_preference))
        for (term in RentalTerm.getList()) {
            strings.add(term.getName())
        }

        this.binding.advancedFilters.rental.rentalTermsSpinner.setHeading(R.string.rental_terms)
        this.binding.advancedFilters.rental.rentalTermsSpinner.clearItems()
        this.binding.advancedFilters.rental.rentalTermsSpinner.setItems(strings)
        this.binding.advancedFilters.rental.rentalTermsSpinner.setListener(rentalTermsListener)

        // The names come from the view model; picking no-preference resets the list through
        // propertyTypeListener.
        this.binding.propertyTypesSpinner.clearItems()
        this.binding.propertyTypesSpinner.setHeading(R.string.property_types)
        this.binding.propertyTypesSpinner.setItems(viewModel.getAllPropertyTypeNames())
        this.binding.propertyTypesSpinner.setListener(propertyTypeListener)
        this.binding.propertyTypesSpinner.setOnTouchListener { _: View?, _: MotionEvent? ->
            AppNavigator2.hideKeyboardForActivity(requireActivity())
            false
        }
        this.binding.advancedFilters.rental.furnishedSpinner
            .adapter = IconArrayAdapter(
            this.requireContext(),
            R.string.furnishing,
            furnishedSpinnerOptions
        ).also {
            it.setDropDownViewResource(R.layout.spinner_dropdown_item)
        }
        this.binding.advancedFilters.rental.furnishedSpinner.setOnTouchListener { _: View?, _: MotionEvent? ->
            AppNavigator2.hideKeyboardForActivity(requireActivity())
            false
        }
        this.binding.advancedFilters.rental.availabilitySpinner.adapter =
            IconArrayAdapter(this.requireContext(), R.string.availability, availabilitySpinnerOptions).also {
                it.setDropDownViewResource(R.layout.spinner_dropdown_item)
            }
        this.binding.advancedFilters.rental.availabilitySpinner.setOnTouchListener { _: View?, _: MotionEvent? ->
            AppNavigator2.hideKeyboardForActivity(requireActivity())
            false
        }
        this.binding.advancedFilters.moreFiltersContainer.visibility = View.VISIBLE
        // The closing calls configure price, size and parking spinners, then replay pending
        // criteria so the new adapters receive the restored selections.
        refreshTabs()
        setupSizeSpinnerOptions()
        initSpinners()
        if (this.pendingCriteria != null) {
            updateSearchCriteria(pendingCriteria!!)
            // Cleared after the call because updateSearchCriteria stores its argument back into
            // pendingCriteria.
            pendingCriteria = null
        }
    }

    private fun collapseSearchFilter() {
        ExpanderHelper.collapse(binding.searchFilterExpanderContent, binding.searchFilterExpanderButton, binding.searchFilterExpanderText, false)
        EventBus.getDefault().post(ExpanderChangedEvent(false))
        // Badge and count show only for criteria with advanced filters; otherwise their visibility
        // stays as it was.
        if (viewModel.getCriteria() != null && viewModel.getCriteria()!!.hasAdvancedFilters()) {
            binding.advancedFilterCountText.text = "" + viewModel.getCriteria()?.advancedFilterCount
            binding.advancedFilterCountText.visibility = View.VISIBLE
            binding.advancedFilterBadge.visibility = View.VISIBLE
        }
    }

    private fun updateAutoComplete(searchCriteria: SearchCriteria) {
        // No-op when the autocomplete child was never added or has been removed.
        getAutoCompleteFragment()?.setCriteria(searchCriteria)
    }

    private fun openSearchActivity(criteria: SearchCriteria) {
        // Passes this fragment as the transition source along with the criteria.
        NavigatorProvider.getNavigator().openBrowseWithTransition(
            this.requireContext(),
            criteria,
            this
        )
    }

    private fun saveCriteria(criteria: SearchCriteria) {
        NavigatorProvider.getNavigator().navigateToSaveSearch(
            this.requireContext(),
            criteria
        )
    }

    private fun refreshAdvancedLayout() {
        // Only when the parent view holds pager2 and the search button is visible: the floating
        // button refreshes, pager2 shows again and the button text empties. Otherwise an exact
        // FilterDialogFragment parent refreshes its results button.
        if (requireParentFragment().requireView()
                .findViewById<View?>(R.id.pager2) != null && binding.buttonSearchButton.visibility == View.VISIBLE
        ) {
            (parentFragment as? BaseSearchFragment)?.refreshFloatingButton()
            requireParentFragment().requireView()
                .findViewById<View?>(R.id.pager2).visibility = View.VISIBLE
            setResultsText(null)
        } else if (requireParentFragment().javaClass == FilterDialogFragment::class.java) {
            (parentFragment as FilterDialogFragment?)?.updateResultsButtonText()
        }
    }

    private fun showToast(message: String) {
        ToastUtils.showShortToast(context, message)
    }

    fun hasMetricsAccess(): Boolean {
        // The same alerts-screen check used elsewhere, so metrics access, the feature flag
        // fallback and initialise's third argument all follow the host context.
        return TouchTargetUtils.isAlertsScreen(context)
    }

    private fun updateResultsCount(isRecent: Boolean, count: Int) {
        // With the button shown, the count goes on the button; with it hidden, only an exact
        // FilterDialogFragment parent hears the count.
        if (binding.buttonSearchButton.visibility == View.VISIBLE) {
            // Clears any transformation method, such as all-caps, so the HTML-formatted text shows
            // as written.
            binding.buttonSearchButton.setTransformationMethod(null)
            // isRecent picks between the available-count and tap-to-search strings, both formatted
            // with the count; for a count of 12 the chosen string gets 12 as its argument.
            val stringRes = if (isRecent) R.string.properties_available else R.string.tap_to_search
            val spanned = HtmlCompat.fromHtml(getString(stringRes, count), 63)
            binding.buttonSearchButton.setText(spanned)

            (parentFragment as? BaseSearchFragment)?.showButtonTextIfAttached(spanned)
            setPageVisible()
        } else if (requireParentFragment().javaClass == FilterDialogFragment::class.java) {
            (parentFragment as FilterDialogFragment?)?.showListingCount(count)
        }

        (parentFragment as? BaseSearchFragment)?.showButtonTextIfAttached(getSpannedSummary())
    }

    fun setupSizeSpinnerOptions() {
        // Each size spinner is bound to the view model as SizeRangeFilter under its own range
        // type; the cast throws if the view model lacks that interface.
        binding.sizeFilter.sizeSpinner.bindPresenter(
            viewModel as SizeRangeFilter,
            SizeSpinner.SizeRangeType.Size
        )
        binding.sizeFilter.sizeSpinner.setHintTexts(
            resources.getString(R.string.default_min),
            resources.getString(R.string.default_max)
        )
        binding.advancedFilters.sizes.erfSize.sizeSpinner.bindPresenter(
            viewModel as SizeRangeFilter,
            SizeSpinner.SizeRangeType.ErfSize
        )
        binding.advancedFilters.sizes.erfSize.sizeSpinner.setHintTexts(
            resources.getString(R.string.erf_size_min),
            resources.getString(R.string.erf_size_max)
        )
        binding.advancedFilters.sizes.floorSize.sizeSpinner.bindPresenter(
            viewModel as SizeRangeFilter,
            SizeSpinner.SizeRangeType.FloorSize
        )
        binding.advancedFilters.sizes.floorSize.sizeSpinner.setHintTexts(
            resources.getString(R.string.floor_size_min),
            resources.getString(R.string.floor_size_max)
        )
    }

    private fun getAutoCompleteFragment(): AutoCompleteFragment? {
        // Found by a tag equal to the class name; null when no such child exists.
        return childFragmentManager.findFragmentByTag(AutoCompleteFragment::class.java.name) as AutoCompleteFragment?
    }

    private fun removeAutoComplete() {
        val fragment = getAutoCompleteFragment()
        if (fragment != null) {
            // commit schedules the removal, so the child can still be found until the transaction
            // runs.
            childFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    private fun applyPropertyIndex(position: Int) {
        viewModel.setDevelopmentType(position)
    }

    private fun applySortPosition(position: Int) {
        // The spinner position goes to setParkingSpaces as is; setParkingFilters selects the same
        // number back.
        viewModel.setParkingSpaces(position)
    }

    private fun applyParkingType(position: Int) {
        // Position 0 is the leading Any entry from parkingTypeOptions; the position goes to fromId
        // unchanged.
        viewModel.setParkingType(ParkingType.fromId(position))
    }

    private fun applyFurnishedIndex(position: Int) {
        // The spinner position is used as the enum id; setRentalFilters selects the id back, so
        // positions and ids are treated as the same number.
        viewModel.setOnlyFurnished(FurnishedEnum.fromId(position))
    }

    private fun applyAvailabilityIndex(position: Int) {
        viewModel.setAvailability(Availability.Companion.fromId(position))
    }

    private fun applyOnShow(checked: Boolean) {
        viewModel.setOnShow(checked)
    }

    private fun applyOnAuction(checked: Boolean) {
        viewModel.setOnAuction(checked)
    }

    private fun applyRetirement(checked: Boolean) {
        viewModel.setRetirement(checked)
    }

    private fun applySecurityCluster(checked: Boolean) {
        viewModel.setSecurityEstateOrCluster(checked)
    }

    private fun applyBedroomsIndex(position: Int) {
        viewModel.setBedroomCount(position)
    }

    private fun applyBathroomsIndex(position: Int) {
        // Bathrooms are stored as a Double, so position 2 becomes 2.0.
        viewModel.setBathroomCount(position.toDouble())
    }

    private fun applyBedroomsOption(position: Int) {
        // Same setter as applyBedroomsIndex; the basic and advanced spinners share it.
        viewModel.setBedroomCount(position)
    }

    private fun applyBathroomsOption(position: Int) {
        viewModel.setBathroomCount(position.toDouble())
    }

    private fun applyPetFriendly(checked: Boolean) {
        viewModel.setPetFriendly(checked)
    }

    private fun setFlatletState(checked: Boolean) {
        viewModel.setHasFlatlet(checked)
    }

    private fun setPoolState(checked: Boolean) {
        viewModel.setHasPool(checked)
    }

    private fun applyGarden(checked: Boolean) {
        viewModel.setHasGarden(checked)
    }

    private fun showToLetLabel() {
        // Both label setters write the same TextView, so the size-option stream that emits last
        // decides the text.
        binding.advancedFilters.rental.availabilityLabel.text = getString(R.string.from)
    }

    private fun showForSaleLabelText() {
        binding.advancedFilters.rental.availabilityLabel.text = getString(R.string.to)
    }

    private fun setParkingFilters(spaces: Int?, type: ParkingType?) {
        // A null count or null type selects position 0, the leading entry; otherwise the position
        // equals the count or the type id.
        if (spaces != null) {
            binding.advancedFilters.parking.parkingSpacesSpinner
                .setSelection(spaces)
        } else {
            binding.advancedFilters.parking.parkingSpacesSpinner
                .setSelection(0)
        }
        if (type == null) {
            binding.advancedFilters.parking.parkingTypeSpinner
                .setSelection(0)
        } else {
            binding.advancedFilters.parking.parkingTypeSpinner
                .setSelection(type.id)
        }
    }

    fun initSpinners() {
        // Only the parking spinners are built here; their listeners are attached in onResume.
        val parkingSpacesAdapter =
            IconArrayAdapter(
                this.requireContext(), R.string.parking_spaces,
                resources.getStringArray(R.array.parking_space_options)
            )
        parkingSpacesAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        this.binding.advancedFilters.parking.parkingSpacesSpinner
            .adapter = parkingSpacesAdapter
        this.binding.advancedFilters.parking.parkingSpacesSpinner.setOnTouchListener { _: View?, _: MotionEvent? ->
            AppNavigator2.hideKeyboardForActivity(requireActivity())
            false
        }
        val parkingAdapter =
            IconArrayAdapter(
                this.requireContext(),
                R.string.parking_type,
                parkingTypeOptions()
            )
        parkingAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        this.binding.advancedFilters.parking.parkingTypeSpinner.adapter = parkingAdapter
        this.binding.advancedFilters.parking.parkingTypeSpinner.setOnTouchListener { _: View?, _: MotionEvent? ->
            AppNavigator2.hideKeyboardForActivity(requireActivity())
            false
        }
    }

    private val propertyTypeListener: MultiSelectionSpinner.SelectionListener =
        object : MultiSelectionSpinner.SelectionListener {
            override fun onSelectionChanged(objects: List<*>?) {
                // Returns early when isFinishingOrSaved reports true, leaving the criteria as they
                // are.
                if (isFinishingOrSaved()) {
                    return
                }
                // Choosing no-preference wins over any other checked types: the selection resets
                // to index 0 and the view model gets null.
                if (objects != null && objects.contains(
                        App.getStringRes(R.string.no_preference)
                    )
                ) {
                    this@SearchFilterFragment.binding.propertyTypesSpinner.setSelection(0)
                    this@SearchFilterFragment.viewModel.transformPropertyTypesList(null)
                } else {
                    this@SearchFilterFragment.viewModel.transformPropertyTypesList(
                        this@SearchFilterFragment.binding.propertyTypesSpinner.selectedStrings
                    )
                }
                // Runs after every change because residential and non-residential types use
                // different size and bed/bath rows.
                this@SearchFilterFragment.refreshButtons()
            }

            override fun onSelectionConfirmed(objects: List<*>?) {}
        }

    private fun refreshButtons() {
        val criteria = viewModel.getCriteria()
        // Search type 3 keeps the layout resetSearchViews set.
        if (criteria != null && criteria.searchType == 3) {
            return
        }
        // Non-residential: basic size spinner shown, advanced sizes hidden, bed/bath moved to the
        // advanced section; residential is the reverse.
        if (viewModel.isNonResidentialSelected()) {
            binding.sizeFilter.sizeSpinner.visibility = View.VISIBLE
            hideSizeSection()
            showDefaultSections()
        } else {
            showSearchSections()
            showResultsView()
        }
    }

    private fun setPropertyTypes(objects: List<*>?) {
        // A null or empty list selects index 0, the first entry.
        if (objects == null || objects.isEmpty()) {
            this@SearchFilterFragment.binding.propertyTypesSpinner.setSelection(0)
        } else {
            this@SearchFilterFragment.binding.propertyTypesSpinner.setSelection(objects)
        }
    }

    private val rentalTermsListener: MultiSelectionSpinner.SelectionListener =
        object : MultiSelectionSpinner.SelectionListener {
            override fun onSelectionChanged(objects: List<*>?) {
                if (objects != null && objects.contains(
                        App.getStringRes(R.string.no_preference)
                    )
                ) {
                    this@SearchFilterFragment.binding.advancedFilters.rental.rentalTermsSpinner.setSelection(0)
                    this@SearchFilterFragment.viewModel.setRentalTypes(null)
                    return
                }
                // Each selected label is mapped back through RentalTerm.getFromString.
                val terms = ArrayList<RentalTerm?>()
                for (term in this@SearchFilterFragment.binding.advancedFilters.rental.rentalTermsSpinner
                    .selectedStrings) {
                    terms.add(RentalTerm.getFromString(term))
                }
                this@SearchFilterFragment.viewModel.setRentalTypes(terms as List<RentalTerm>)
            }

            override fun onSelectionConfirmed(objects: List<*>?) {}
        }

    private fun setRentalTerms(rentalTerms: List<RentalTerm>?) {
        if (rentalTerms == null || rentalTerms.isEmpty()) {
            // No terms selects index 0, the no-preference entry; otherwise terms are matched by
            // name.
            this@SearchFilterFragment.binding.advancedFilters.rental.rentalTermsSpinner.setSelection(0)
        } else {
            val arr: MutableList<String> = ArrayList()
            for (term in rentalTerms) {
                arr.add(term.getName())
            }
            this@SearchFilterFragment.binding.advancedFilters.rental.rentalTermsSpinner.setSelection(arr)
        }
    }

    private fun setRentalFilters(
        rentalTerms: List<RentalTerm>?,
        availability: Availability?,
        furnished: FurnishedEnum?
    ) {
        setRentalTerms(rentalTerms)
        // A null availability maps to index 0, the no-preference entry of
        // availabilitySpinnerOptions; furnished must be non-null or the !! throws.
        val availabilityIndex: Int = if (availability == null) 0 else availability.id
        binding.advancedFilters.rental.availabilitySpinner
            .setSelection(availabilityIndex)
        binding.advancedFilters.rental.furnishedSpinner
            .setSelection(furnished!!.id)
    }

    private fun parkingTypeOptions(): Array<String> {
        val parkingOptions: MutableList<String> = ArrayList()
        // Index 0 is Any, so the description at list index i sits at spinner position i + 1.
        parkingOptions.add("Any")
        val options = ParkingType.descriptions
        for (option in options) {
            parkingOptions.add(option)
        }
        return parkingOptions.toTypedArray()
    }

    private val availabilitySpinnerOptions: Array<String>
        get() {
            // Five entries indexed by Availability id: no preference, immediately, then three
            // dates formatted from the same calendar instance.
            val desiredDate = Calendar.getInstance()
            return arrayOf(
                resources.getString(R.string.no_preference),
                getString(R.string.immediately),
                DateHelper.formatNextMonth(desiredDate),
                DateHelper.formatNextMonth(desiredDate),
                DateHelper.formatNextMonth(desiredDate)
            )
        }

    private val furnishedSpinnerOptions: Array<String>
        get() {
            // Indexed by FurnishedEnum id: no preference at 0, then furnished and unfurnished.
            return arrayOf(
                getString(R.string.no_preference),
                getString(R.string.FurnishedSell),
                getString(R.string.UnfurnishedSell)
            )
        }

    private fun resetAllFilters() {
        // Layout for search type 1: all fields shown, then rental hidden and its selections reset
        // to no preference.
        showAllFields()
        binding.advancedFilters.rental.rentalContainer.visibility = View.GONE
        setRentalFilters(null, null, FurnishedEnum.Any)
        binding.bedBathFilters.bedBathContainer.visibility = View.VISIBLE

        refreshButtons()
        // For non-residential types the price range and the bathroom bounds are cleared.
        if (viewModel.isNonResidentialSelected()) {
            viewModel.setPriceRange(null)
            viewModel.resetPriceRange(null)
            viewModel.setMaxBathrooms(null)
            viewModel.setMinBathrooms(null)
        }
        showFloorSizeSection()

        if (includeDevelopments) {
            binding.includeFilter.includeContainer.visibility = View.VISIBLE
        } else {
            binding.includeFilter.includeContainer.visibility = View.GONE
        }
        // On the alerts screen the on-show option is hidden.
        if (TouchTargetUtils.isAlertsScreen(context)) {
            binding.advancedFilters.options.onShowCheckbox.visibility = View.GONE
        } else {
            binding.advancedFilters.options.onShowCheckbox.visibility = View.VISIBLE
        }
        binding.advancedFilters.options.onAuctionCheckbox.visibility = View.VISIBLE
        binding.advancedFilters.options.repossessedCheckbox.visibility = View.VISIBLE
        hideAdvancedSection()
    }

    private fun resetSearchViews() {
        // Layout for search type 3: the development section shows and every other filter group
        // listed here hides.
        binding.developmentFilters.developmentContainer.visibility = View.VISIBLE

        binding.advancedFilters.rental.rentalTermsContainer.visibility = View.GONE
        binding.includeFilter.includeContainer.visibility = View.GONE
        binding.bedBathFilters.bedBathContainer.visibility = View.GONE
        binding.sizeFilter.sizeSpinner.visibility = View.GONE
        binding.advancedFilters.bedBath.bedBathContainer.visibility = View.GONE
        binding.advancedFilters.sizes.sizesContainer.visibility = View.GONE
        binding.advancedFilters.parking.parkingContainer.visibility = View.GONE
        binding.advancedFilters.rental.rentalContainer.visibility = View.GONE
        binding.advancedFilters.features.featuresContainer.visibility = View.GONE
        binding.advancedFilters.options.onShowCheckbox.visibility = View.GONE
        binding.advancedFilters.options.onAuctionCheckbox.visibility = View.GONE
        binding.advancedFilters.options.repossessedCheckbox.visibility = View.GONE
        binding.advancedFilters.options.securityEstateCheckbox.visibility = View.GONE
    }

    private fun showClearedMessage() {
        // The cleared message also hides pager2 through showTab.
        val stringRes = R.string.text_tapsearch
        showTab(stringRes)

        // if this fragment is used with the FilterDialogFragment, update its button text
        if (requireParentFragment().javaClass == FilterDialogFragment::class.java) {
            (parentFragment as FilterDialogFragment?)?.updateResultsButtonText()
        }

        // if this fragment is used within the BaseSearchFragment, update its button text
        if (parentFragment is BaseSearchFragment) {
            // A BaseSearchFragment parent gets a plain spanned copy of the same string.
            val spannedBcString = SpannedString.valueOf(getString(stringRes))
            (parentFragment as BaseSearchFragment?)?.setButtonText(spannedBcString)
        }
    }

    private fun onExpanderToggle() {
        // An open panel closes through collapseSearchFilter; a closed one expands, posts true, and
        // hides the badge and count while the filters are in view.
        if (binding.searchFilterExpanderContent.visibility == View.VISIBLE) {
            collapseSearchFilter()
            return
        }
        ExpanderHelper.expand(binding.searchFilterExpanderContent, binding.searchFilterExpanderButton, binding.searchFilterExpanderText, false)
        EventBus.getDefault().post(ExpanderChangedEvent(true))
        binding.advancedFilterBadge.visibility = View.GONE
        binding.advancedFilterCountText.visibility = View.GONE
    }

    private fun showAllResults() {
        // Layout for search type 2: rental filters and terms shown; include, auction and
        // repossessed hidden.
        showAllFields()
        binding.advancedFilters.rental.rentalContainer.visibility = View.VISIBLE
        binding.bedBathFilters.bedBathContainer.visibility = View.VISIBLE

        binding.includeFilter.includeContainer.visibility = View.GONE
        refreshButtons()
        if (viewModel.isNonResidentialSelected()) {
            viewModel.setPriceRange(null)
            viewModel.resetPriceRange(null)
            viewModel.setMinBathrooms(null)
            viewModel.setMaxBathrooms(null)
        }

        if (TouchTargetUtils.isAlertsScreen(
                context
            )
        ) {
            binding.advancedFilters.options.onShowCheckbox.visibility = View.GONE
        } else {
            binding.advancedFilters.options.onShowCheckbox.visibility = View.VISIBLE
        }
        binding.advancedFilters.options.onAuctionCheckbox.visibility = View.GONE
        binding.advancedFilters.options.repossessedCheckbox.visibility = View.GONE
        binding.advancedFilters.rental.rentalTermsContainer.visibility = View.VISIBLE
        hideAdvancedSection()
    }

    private fun showFloorSizeSection() {
        binding.advancedFilters.moreFiltersContainer.visibility = View.VISIBLE
    }

    fun updateAdvancedFilterCount(count: Int) {
        // Only a positive count shows the badge; zero leaves badge and text as they were, and
        // onExpanderToggle or onSearchClick hides them.
        if (count > 0) {
            binding.advancedFilterCountText.visibility = View.VISIBLE
            binding.advancedFilterBadge.visibility = View.VISIBLE
            binding.advancedFilterCountText.text = "" + count
        }
    }

    private fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Stores the choice, then re-checks whether on-show, auction or repossessed forces the box
        // off.
        viewModel.setIncludeDevelopments(isChecked)
        this.updateCheckboxStates()
    }

    private fun applyFurnishedState(furnished: FurnishedEnum) {
    }

    private fun applyFeatureToggles(
        hasFlatlet: Boolean,
        hasPool: Boolean,
        isPetFriendly: Boolean,
        hasGarden: Boolean
    ) {
        // Writing isChecked fires a checkbox listener only when the state changes and listeners
        // are attached, sending the same value back to the view model.
        binding.advancedFilters.features.flatletCheckbox.isChecked = hasFlatlet
        binding.advancedFilters.features.poolCheckbox.isChecked = hasPool
        binding.advancedFilters.features.petFriendlyCheckbox.isChecked = isPetFriendly
        binding.advancedFilters.features.gardenCheckbox.isChecked = hasGarden
    }

    private fun applyAdvancedOptions(
        onShow: Boolean, onAuction: Boolean, repossessed: Boolean,
        isRetirement: Boolean, isSecurityEstateCluster: Boolean, hasAlertId: Boolean
    ) {
        // A criteria with an alert id always shows on-show unchecked.
        if (hasAlertId) {
            binding.advancedFilters.options.onShowCheckbox.isChecked = false
        } else {
            binding.advancedFilters.options.onShowCheckbox.isChecked = onShow
        }
        binding.advancedFilters.options.onAuctionCheckbox.isChecked = onAuction
        binding.advancedFilters.options.repossessedCheckbox.isChecked = repossessed
        binding.advancedFilters.options.retirementCheckbox.isChecked = isRetirement
        binding.advancedFilters.options.securityEstateCheckbox.isChecked = isSecurityEstateCluster
    }

    private fun applyMaxPrice(maxPrice: PriceRange?) {
        // A maximum-price selection updates the minimum spinner's ranges.
        binding.priceFilter.minPrice.priceSpinner.updateRanges(maxPrice)
    }

    private fun applyMaxSizeValueB(maxSize: Int?) {
        binding.sizeFilter.sizeSpinner.setMaxSize(maxSize)
    }

    private fun applyMinSizeOnSpinner(minSize: Int?) {
        binding.sizeFilter.sizeSpinner.setMinSize(minSize)
    }

    private fun applyMaxSizeValue(maxSize: Int?) {
        binding.advancedFilters.sizes.erfSize.sizeSpinner.setMaxSize(maxSize)
    }

    private fun applyMinSizeValue(minSize: Int?) {
        binding.advancedFilters.sizes.erfSize.sizeSpinner.setMinSize(minSize)
    }

    private fun applyMinFloorSizeSpinner(minSize: Int?) {
        binding.advancedFilters.sizes.floorSize.sizeSpinner.setMinSize(minSize)
    }

    private fun applyMinFloorSize(minFloorSize: SizeRange?) {
        binding.advancedFilters.sizes.floorSize.sizeSpinner.showMinRange(minFloorSize)
    }

    private fun applyMaxFloorSizeValue(maxSize: Int?) {
        binding.advancedFilters.sizes.floorSize.sizeSpinner.setMaxSize(maxSize)
    }

    private fun applyMaxFloorSize(maxFloorSize: SizeRange?) {
        binding.advancedFilters.sizes.floorSize.sizeSpinner.showMaxRange(maxFloorSize)
    }

    private fun applyDevelopmentType(type: Int) {
        binding.developmentFilters.developmentTypeSpinner.setSelection(type)
    }

    private fun applyMaxErfSize(maxSize: SizeRange?) {
        binding.advancedFilters.sizes.erfSize.sizeSpinner.showMaxRange(maxSize)
    }

    private fun applyMinErfSize(minSize: SizeRange?) {
        binding.advancedFilters.sizes.erfSize.sizeSpinner.showMinRange(minSize)
    }

    private fun applyMaxSizeSpinner(maxSize: SizeRange?) {
        binding.sizeFilter.sizeSpinner.showMaxRange(maxSize)
    }

    private fun applyMaxPriceSpinner(maxPrice: PriceRange?) {
        // A minimum-price selection updates the maximum spinner's ranges.
        binding.priceFilter.maxPrice.priceSpinner.updateRanges(maxPrice)
    }

    private fun applyMinSizeSpinner(minSize: SizeRange?) {
        binding.sizeFilter.sizeSpinner.showMinRange(minSize)
    }

    private fun applyMaxPriceValue(maxPrice: Double?, searchType: Int) {
        // A new search type reconfigures both price spinners before the value is set; for example
        // lastSearchType 1 and incoming 2 sets it to 2 and calls refreshTabs, which may overwrite
        // it with criteria.searchContext.
        if (searchType != lastSearchType) {
            lastSearchType = searchType
            refreshTabs()
        }
        if (maxPrice == null) {
            // A null price clears the spinner's value.
            binding.priceFilter.maxPrice.priceSpinner.setPrice(null)
        } else {
            binding.priceFilter.maxPrice.priceSpinner.setPrice(maxPrice.toDouble())
        }
    }

    private fun applyMinPriceValue(minPrice: Double?, searchType: Int) {
        // Same search-type check as applyMaxPriceValue, so either price stream can trigger the
        // reconfiguration.
        if (searchType != lastSearchType) {
            lastSearchType = searchType
            refreshTabs()
        }
        if (minPrice == null) {
            binding.priceFilter.minPrice.priceSpinner.setPrice(null)
        } else {
            binding.priceFilter.minPrice.priceSpinner.setPrice(minPrice.toDouble())
        }
    }

    private fun applyBathrooms(bathrooms: Int) {
        // Both rows get the same position, so whichever row is visible shows the same count.
        binding.bedBathFilters.bathroomsSpinner.setSelection(bathrooms)
        binding.advancedFilters.bedBath.bathroomsSpinner.setSelection(bathrooms)
    }

    private fun applyBedrooms(bedrooms: Int) {
        binding.bedBathFilters.bedroomsSpinner.setSelection(bedrooms)
        binding.advancedFilters.bedBath.bedroomsSpinner.setSelection(bedrooms)
    }

    fun showListing(listingNumber: String) {
        // Without criteria nothing opens; the listing opens at index 0 with a new PageDetails.
        if (viewModel.getCriteria() == null) {
            return
        }
        NavigatorProvider.getNavigator().openListing(
            requireContext(),
            listingNumber,
            0,
            PageDetails(),
            viewModel.getCriteria()!!,
            null
        )
    }

    fun showDevelopment(developmentId: Int) {
        if (viewModel.getCriteria() == null) {
            return
        }
        // Without criteria nothing opens; otherwise the development opens with a new PageDetails
        // and the current criteria.
        NavigatorProvider.getNavigator().openDevelopment(
            requireContext(),
            developmentId,
            PageDetails(),
            viewModel.getCriteria()!!
        )
    }

    companion object {
        /**
         * Takes the fragment as a parameter because the companion has no instance; the repossessed
         * checkbox listener passes this.
         */
        private fun applyRepossessedToView(fragment: SearchFilterFragment, checked: Boolean) {
            fragment.viewModel.setRepossessed(checked)
        }
    }
}
