/*
 * Shows one page of search results in a RecyclerView whose layout manager refuses vertical
 * scrolling. A SearchResultsViewModel holds the criteria, page state and a result LiveData, and
 * EventBus events drive the fragment. Criteria arrive in the arguments bundle built by the
 * companion factory and are pushed into the view model in onCreate. onStart starts a search unless
 * a result already exists, and each LiveData emission goes through handleSearchResponse to the
 * list, an empty state or a no-results dialog. The @Subscribe handlers for paging, sort, criteria,
 * share and loading run only while registered between onStart and onStop, and onStop keeps a
 * criteria snapshot so onResume can reset the search if the criteria changed in between.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltazo.App
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.searchResults.BaseSearchResult
import com.seltazo.core.models.searchResults.DevelopmentSearchResult
import com.seltazo.core.models.searchResults.ListingSearchResult
import com.seltazo.core.utilities.AppNavigator2
import com.seltazo.core.utilities.CollectionUtils
import com.seltazo.core.utilities.DeviceInfo
import com.seltazo.core.utilities.QuantityStrings
import com.seltazo.core.utilities.SearchManager
import com.seltazo.core.utilities.ToastUtils
import com.seltazo.core.utilities.NavigatorProvider
import app.account.ListResult
import app.adapters.SearchResultsAdapter2
import app.analytics.Screen
import app.ui.binding.RecyclerListBinding
import app.config.RemoteConfigProvider
import viewmodel.ViewModelProviderFactory
import app.events.DevelopmentsViewAllEvent
import app.events.NextPageEvent
import app.events.PreviousPageEvent
import app.events.SearchCriteriaCarrier
import app.events.SearchCriteriaState
import app.events.SearchPageState
import app.events.ShareSearchEvent
import app.events.ShowLoadingEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ids.PluralsRes
import app.ids.ResourceIds
import app.ids.StyleRes
import app.page.ListingPageState
import app.page.SearchFragmentHost
import app.viewmodels.SearchResultsViewModel
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

@SuppressLint("NonConstantResourceId")
class SearchResultsFragment : BaseViewModelFragment2<SearchResultsViewModel, RecyclerListBinding>(),
    SearchFragmentHost {

    // State
    private var resultsAdapter: SearchResultsAdapter2? = null
    /**
     * Stored here as well as on the RecyclerView; its canScrollVertically always returns false, so
     * the list moves only through scrollToPosition calls.
     */
    private var layoutManager: NonScrollingLayoutManager? = null
    /**
     * Clone taken in onStop. While it is null, hasCriteriaChanged reports no change, so the first
     * resume never resets the search.
     */
    private var previousCriteria: SearchCriteria? = null
    /**
     * A position restored from saved state. When it is nonzero, updateResults scrolls there after
     * the next results arrive and then sets it back to 0, and showLoading keeps the list visible.
     * onStop also resets it to 0.
     */
    private var scrollPosition = 0
    /**
     * At most one pending slow-loading timer at a time. It is cancelled on a new ShowLoadingEvent,
     * on results, on the empty state, on the no-results dialog and in onDestroy.
     */
    private var loadingTimer: Timer? = null

    /**
     * Must be assigned before createViewModel runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelProviderFactory: ViewModelProviderFactory

    /**
     * Registered in a field initializer, so the launcher exists before the fragment reaches the
     * started state, which registerForActivityResult requires. Any result code other than
     * RESULT_OK is ignored.
     */
    private val resultLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val data = result.data
        // A missing extra or missing data counts as start index 0.
        updateStartIndex(data?.getIntExtra("PhoneListingActivity.IntentNewStartIndex", 0) ?: 0)
    }

    override fun getActivityResultLauncher(): androidx.activity.result.ActivityResultLauncher<android.content.Intent> = resultLauncher
    override fun getPageState(): ListingPageState = viewModel.pageDetails
    /**
     * Both host getters read straight from the view model, so they always reflect its current
     * criteria and page state.
     */
    override fun getSearchCriteria(): SearchCriteria = viewModel.searchCriteria

    // Analytics
    override fun getScreenName(): Screen =
        Screen(
            "SearchResults",
            "results_suburb"
        )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerListBinding {
        // The view is not attached to the container here (false), leaving attachment to the
        // fragment machinery.
        return RecyclerListBinding.inflate(layoutInflater, container, false)
    }

    override fun createViewModel(): SearchResultsViewModel {
        // Scoped to this fragment through the injected factory, so the same view model instance is
        // returned on later calls for this fragment.
        return ViewModelProvider(this, viewModelProviderFactory).get(SearchResultsViewModel::class.java)
    }

    override fun getLifecycleOwner(): LifecycleOwner? = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the view model keeps whatever criteria it already has. With arguments,
        // the SearchCriteria parcelable is required and its absence throws.
        if (arguments == null) return
        val criteria = requireArguments().getParcelable<SearchCriteria>("SearchCriteria")
            ?: throw RuntimeException("searchCriteria not provided")
        viewModel.updateSearchCriteria(criteria)
        // Clears the listing number so an earlier scroll target does not carry over into this
        // search.
        viewModel.clearListingNumber()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        setupRecyclerView()
        setupLoadingViews()
        setupDisplayPanels()
        applyFilterPanelVisibility(arguments)
        // The progress view is hidden right after setupLoadingViews showed it; later loading is
        // shown through showLoading or onShowLoading.
        binding.loading.progressView.setVisibility(View.GONE)
        // With saved state this also restores the criteria and page details into the view model.
        restoreOrShowMapOptions(savedInstanceState)
        return view
    }

    override fun onDestroy() {
        if (hasBinding()) {
            // Detaches the adapter from the RecyclerView before the adapter is released.
            binding.recyclerView.setAdapter(null)
        }
        resultsAdapter?.release()
        cancelLoadingTimer()
        super.onDestroy()
    }

    override fun onPause() {
        // The filter listener exists only between onResume and onPause; onResume installs it again
        // as its last step.
        binding.filterButton.setOnClickListener(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The criteria are compared by equality against the onStop snapshot. If they differ, the
        // snapshot is dropped and the search is reset.
        if (hasCriteriaChanged(searchCriteria)) {
            previousCriteria = null
            applyCriteria(true)
        }
        // A loaded view model searches again. Otherwise the list scrolls to the remembered listing
        // in the current data.
        if (viewModel.isLoaded) {
            refreshResults()
        } else {
            val currentResults = viewModel.getOrCreateResultLiveData().value?.data
            // indexOfListing returns 0 when there is no listing number or no data, and -1 when
            // nothing matches, so only -1 skips the scroll.
            val targetIndex = indexOfListing(currentResults, pageState.listingNumber)
            if (targetIndex >= 0) {
                binding.recyclerView.scrollToPosition(targetIndex)
            }
        }
        binding.filterButton.setOnClickListener { showFilterDialog() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both keys are read back without checks in restoreState.
        outState.putParcelable("SEARCH_CRITERIA", searchCriteria)
        outState.putParcelable("PAGE_DETAILS", pageState)
        // Without a binding or layout manager, the scroll position and map option flag are not
        // saved.
        if (!hasBinding() || binding.recyclerView.getLayoutManager() == null) return
        val lm = binding.recyclerView.getLayoutManager()!!
        // The position is saved only when a view for lastListingIndex is currently laid out.
        val view = lm.findViewByPosition(pageState.lastListingIndex)
        if (view != null) {
            outState.putInt("SEARCH_RESULTS_POSITION", pageState.lastListingIndex)
        }
        outState.putBoolean("HIDE_MAP_OPTION", binding.searchBarBinding.optionsButton.getHideMapOption())
    }

    @Subscribe
    fun onSearchCriteriaChanged(event: SearchCriteriaState) {
        // The incoming criteria replace the view model's, then the results are reset instead of
        // searched incrementally.
        viewModel.searchCriteria = event.searchCriteria
        applyCriteria(true)
    }

    @Subscribe
    fun onSortOrderChange(event: SearchCriteriaCarrier) {
        // The event's payload is not read; any sort change only resets the search.
        resetResults()
    }

    override fun onStart() {
        super.onStart()
        // Paired with EventBus.getDefault().unregister(this) in onStop, so the @Subscribe handlers
        // run only between onStart and onStop.
        EventBus.getDefault().register(this)
        // The first start searches without resetting. A later start with a result already present
        // only refreshes the count text.
        if (!viewModel.hasResult()) {
            applyCriteria(false)
        } else {
            updateResultCount()
        }
    }

    @Subscribe
    fun onDevelopmentsViewAll(event: DevelopmentsViewAllEvent) {
        // Sets searchType 3, the value formatResultCount maps to the developments strings, and
        // sets start index 0. The criteria are saved as a recent search with true, and no search
        // is started here.
        val newCriteria = viewModel.searchCriteria
        newCriteria.searchType = 3
        viewModel.setStartIndex(0)
        val searchManager = SearchManager.getInstance()
        searchManager.saveRecentSearch(newCriteria, true)
    }

    override fun onStop() {
        scrollPosition = 0
        // A clone is kept rather than the live reference, so hasCriteriaChanged compares against a
        // separate object.
        previousCriteria = viewModel.searchCriteria.clone() as SearchCriteria
        if (!DeviceInfo.isPrimaryFlagEnabled) {
            // Ad view holders are dropped only when the primary flag is off.
            resultsAdapter!!.dropAdViewHolders()
        }
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe
    fun nextPage(event: NextPageEvent) {
        // When moveToNextPage returns false, only the progress view is hidden.
        if (viewModel.moveToNextPage()) {
            refreshResults()
        } else {
            binding.loading.progressView.setVisibility(View.GONE)
        }
    }

    @Subscribe
    fun onShowLoading(event: ShowLoadingEvent) {
        // Cancelling first keeps a single timer. TimerTask runs on a background thread, so the
        // view check is posted to the UI thread.
        cancelLoadingTimer()
        loadingTimer = Timer()
        binding.loading.progressView.setVisibility(View.VISIBLE)
        loadingTimer!!.schedule(object : TimerTask() {
            override fun run() {
                // Skips the check once the fragment is detached from its activity.
                if (activity == null) return
                activity!!.runOnUiThread {
                    // The slow-loading view appears only if the progress view is still visible
                    // 3000 ms later.
                    if (binding.loading.progressView.getVisibility() == View.VISIBLE) {
                        binding.slowLoadingView.setVisibility(View.VISIBLE)
                    }
                }
            }
        }, 3000L)
    }

    @Subscribe
    fun onShareSearchClicked(event: ShareSearchEvent) {
        val sharableUrl = viewModel.listingSearchUrl
        // A null or empty URL shows a toast and shares nothing.
        if (sharableUrl.isNullOrEmpty()) {
            ToastUtils.showLongToastResource(context, ResourceIds.share_search_unavailable)
            return
        }
        val searchType = SearchCriteria.getSearchTypeString(searchCriteria.searchType, false)
            .lowercase(Locale.getDefault())
        val areaList = searchCriteria.searchAreas
        // Exactly one area gives its name, or "" if that name is null. Zero areas, several areas
        // or a null list give the multiple-areas string, because a null size is never equal to 1.
        val areaName = if (areaList?.size == 1) areaList?.firstOrNull()?.areaName ?: "" else getString(ResourceIds.multiple_areas)
        val title = getString(ResourceIds.share_search_subject, searchType, areaName)
        val message = getString(ResourceIds.share_search_text, searchType, areaName, viewModel.listingSearchUrl)
        AppNavigator2.shareText(requireContext(), title, message)
    }

    @Subscribe
    fun previousPage(event: PreviousPageEvent) {
        // Mirrors nextPage: a failed move only hides the progress view.
        if (viewModel.moveToPreviousPage()) {
            refreshResults()
        } else {
            binding.loading.progressView.setVisibility(View.GONE)
        }
    }

    /**
     * Vertical scrolling is disabled, so positioning depends on scrollToPosition calls.
     */
    private inner class NonScrollingLayoutManager(context: Context?) : LinearLayoutManager(context) {
        override fun canScrollVertically(): Boolean = false
    }

    private fun createAdapter(savedInstanceState: Bundle?): SearchResultsAdapter2 {
        // Reuses the existing adapter, if any, when the view is recreated. The bundle parameter is
        // not read.
        return resultsAdapter ?: SearchResultsAdapter2(this)
    }

    private fun applyCriteria(shouldResetResults: Boolean) {
        // A polygon search hides the map options before the search runs.
        if (!CollectionUtils.isNullOrEmpty(searchCriteria.searchPolygon)) {
            setMapOptionsVisibility(View.GONE)
        }
        if (shouldResetResults) {
            resetResults()
        } else {
            viewModel.search()
        }
    }

    private fun applyFilterPanelVisibility(arguments: Bundle?) {
        // A missing bundle or a missing key both mean the panel is shown.
        val show = arguments?.getBoolean("SearchResultsFragment.SHOW_FILTER_PANEL", true) ?: true
        if (!show) {
            hideFilterPanel()
        }
    }

    private fun cancelLoadingTimer() {
        // Does nothing when no timer is pending.
        val timer = loadingTimer ?: return
        timer.cancel()
        loadingTimer = null
    }

    private fun findListingPosition(data: List<BaseSearchResult>?, scrollToListingNumber: String?): Int {
        val idx = indexOfListing(data, scrollToListingNumber)
        // A missing listing (-1) maps to 0, so the list falls back to its top.
        return if (idx == -1) 0 else idx
    }

    /**
     * Picks one of four plural strings by polygon presence and by searchType 3, then formats size
     * into it. For example, a polygon search with type 3 and size 2 uses
     * map_area_developments_found's form for 2, with 2 filled in.
     */
    private fun formatResultCount(size: Int): CharSequence {
        val criteria = searchCriteria
        if (criteria.hasSearchPolygon()) {
            if (criteria.searchType != 3) {
                return String.format(
                    QuantityStrings.getQuantityString(requireActivity(), PluralsRes.map_area_listings_found, size),
                    size
                )
            }
            return String.format(
                QuantityStrings.getQuantityString(requireActivity(), PluralsRes.map_area_developments_found, size),
                size
            )
        }
        if (criteria.searchType != 3) {
            return String.format(
                QuantityStrings.getQuantityString(requireActivity(), PluralsRes.listings_found, size),
                size
            )
        }
        return String.format(
            QuantityStrings.getQuantityString(requireActivity(), PluralsRes.developments_found, size),
            size
        )
    }

    private fun hasCriteriaChanged(criteria: SearchCriteria): Boolean {
        // A null snapshot counts as unchanged.
        return previousCriteria != null && previousCriteria != criteria
    }

    private fun hideFilterPanel() {
        binding.filterPanelBinding.root.setVisibility(View.GONE)
    }

    private fun hideResultsPanel() {
        binding.searchAlert.alertView.update(searchCriteria, false)
        binding.filterPanelBinding.layout.setVisibility(View.VISIBLE)
        hideLoading()
        binding.recyclerView.setVisibility(View.GONE)
        binding.loading.progressView.setVisibility(View.GONE)
        // Map-area searches show a title only and clear the subtitle.
        if (searchCriteria.hasSearchPolygon()) {
            binding.filterPanelBinding.titleText.setText(App.getResourceString(ResourceIds.no_results_in_map_area))
            binding.filterPanelBinding.subtitleText.setText("")
        } else {
            binding.filterPanelBinding.titleText.setText(App.getResourceString(ResourceIds.no_results_title))
            binding.filterPanelBinding.subtitleText.setText(App.getResourceString(ResourceIds.no_results_message))
        }
    }

    private fun showNoResultsDialog() {
        // Cancels the timer so the slow-loading view cannot appear behind the dialog. The OK
        // button has no listener and only dismisses the dialog.
        cancelLoadingTimer()
        binding.loading.progressView.setVisibility(View.GONE)
        val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(
            requireContext(), StyleRes.alert_dialog
        )
            .setTitle(ResourceIds.no_results_dialog_title)
            .setMessage(ResourceIds.no_results_dialog_message)
            .setPositiveButton(ResourceIds.ok, null)
        dialogBuilder.show()
    }

    private fun refreshResults() {
        viewModel.search()
    }

    private fun indexOfListing(data: List<BaseSearchResult>?, scrollToListingNumber: String?): Int {
        // Returns 0 for missing input, the first matching index, or -1 when nothing matches.
        if (scrollToListingNumber.isNullOrEmpty() || data == null) return 0
        for ((i, result) in data.withIndex()) {
            if (matchesListing(result, scrollToListingNumber)) return i
        }
        return -1
    }

    /**
     * Listings compare listing numbers as strings. Developments parse the number as an Int, so
     * "1234" matches id 1234 and "A12" never matches. Other result types never match.
     */
    private fun matchesListing(result: BaseSearchResult, listingNumber: String): Boolean {
        when (result) {
            is ListingSearchResult -> return result.listingNumber == listingNumber
            is DevelopmentSearchResult -> {
                val devId = result.developmentId
                val listNum = listingNumber.toIntOrNull()
                return listNum != null && devId == listNum
            }
        }
        return false
    }

    private fun updateStartIndex(startIndex: Int) {
        // An unchanged index does nothing, so markLoaded is not called and onResume does not
        // search again.
        if (viewModel.pageDetails.startIndex != startIndex) {
            viewModel.setStartIndex(startIndex)
            viewModel.markLoaded()
        }
    }

    private fun updateResultCount() {
        val resultCount = viewModel.pageDetails.totalResults
        // A total of zero or less goes to the empty state.
        if (resultCount > 0) {
            binding.titleText.setText(formatResultCount(resultCount))
            binding.statusView.setVisibility(View.GONE)
            binding.filterPanelBinding.layout.setVisibility(View.GONE)
        } else {
            showEmptyState()
        }
    }

    private fun restoreOrShowMapOptions(bundle: Bundle?) {
        // A fresh creation takes map option visibility from remote config. A recreation restores
        // it from the bundle.
        if (bundle == null) {
            setMapOptionsVisibility(if (RemoteConfigProvider.obtain().isMapOptionEnabled()) View.VISIBLE else View.GONE)
            return
        }
        restoreState(bundle)
    }

    private fun restoreState(bundle: Bundle) {
        // The position and map keys are optional because onSaveInstanceState can skip them.
        if (bundle.containsKey("SEARCH_RESULTS_POSITION")) {
            scrollPosition = bundle.getInt("SEARCH_RESULTS_POSITION")
        }
        if (bundle.containsKey("HIDE_MAP_OPTION")) {
            setMapOptionsVisibility(if (bundle.getBoolean("HIDE_MAP_OPTION")) View.GONE else View.VISIBLE)
        }
        viewModel.searchCriteria = bundle.get("SEARCH_CRITERIA") as SearchCriteria
        viewModel.pageDetails = bundle.get("PAGE_DETAILS") as ListingPageState
    }

    private fun setMapOptionsVisibility(visibility: Int) {
        binding.searchBarBinding.optionsButton.setMapResultsOptionsVisibility(visibility)
    }

    private fun setupDisplayPanels() {
        val criteria = searchCriteria
        // Exactly one of the options button and the search details view is visible.
        if (DeviceInfo.isPrimaryFlagEnabled && !criteria.hasAgencyId()) {
            binding.searchBarBinding.optionsButton.setVisibility(View.VISIBLE)
            binding.pageHeaderBinding.searchDetailsView.setVisibility(View.GONE)
        } else {
            binding.searchBarBinding.optionsButton.setVisibility(View.GONE)
            binding.pageHeaderBinding.searchDetailsView.setVisibility(View.VISIBLE)
            binding.pageHeaderBinding.searchDetailsView.setSearchCriteria(criteria, false)
        }
    }

    private fun showFilterDialog() {
        // The host context is cast to FragmentActivity to reach its supportFragmentManager.
        val context = context as FragmentActivity?
        NavigatorProvider.getNavigator().showFilterDialogWithPolygon(
            context!!.supportFragmentManager,
            viewModel.searchCriteria
        )
    }

    private fun showResults(results: List<BaseSearchResult>) {
        // The adapter is updated before the SearchPageState post and the count text refresh.
        updateResults(results)
        binding.recyclerView.setVisibility(View.VISIBLE)
        hideLoading()
        EventBus.getDefault().post(SearchPageState(searchCriteria, pageState))
        updateResultCount()
    }

    private fun setupLoadingViews() {
        binding.searchAlert.alertView.initialize()
        binding.loading.progressView.showLoading()
    }

    private fun setupRecyclerView() {
        binding.searchBarBinding.optionsButton.setFilterOptionsVisibility(View.VISIBLE)
        // Prefetch, item animation and the view cache are all disabled for this list.
        val localLayoutManager = NonScrollingLayoutManager(context)
        layoutManager = localLayoutManager
        localLayoutManager.setItemPrefetchEnabled(false)
        binding.recyclerView.setLayoutManager(layoutManager)
        resultsAdapter = createAdapter(null)
        binding.recyclerView.setAdapter(resultsAdapter)
        binding.recyclerView.setItemAnimator(null)
        binding.recyclerView.setItemViewCacheSize(0)
    }

    override fun showLoading() {
        // Only the first page with no restored scroll hides the list behind the spinner. Otherwise
        // the list stays visible while loading.
        if (viewModel.pageDetails.startIndex == 0 && scrollPosition == 0) {
            binding.recyclerView.setVisibility(View.GONE)
            binding.loading.progressView.showLoading()
        }
        binding.statusView.setVisibility(View.GONE)
        binding.filterPanelBinding.layout.setVisibility(View.GONE)
    }

    override fun hideLoading() {
        binding.loading.progressView.hideLoading()
    }

    override fun onSearchResultClicked(result: BaseSearchResult?, isCarouselResult: Boolean?) {
        // Clicks reported through the host interface are ignored here.
        return
    }

    private fun showEmptyState() {
        cancelLoadingTimer()
        // Publishing null clears the view model's results before subscribers receive the page
        // state.
        viewModel.publishResults(null)
        binding.titleText.setText("")
        hideResultsPanel()
        EventBus.getDefault().post(SearchPageState(viewModel.searchCriteria, viewModel.pageDetails))
    }

    private fun handleSearchResponse(listResult: ListResult?) {
        // The activity is notified of the criteria on every response, including null.
        notifyActivity("SearchCriteria", viewModel.searchCriteria)
        if (listResult == null) {
            showEmptyState()
            return
        }
        // Status 0 shows the dialog and leaves the current list untouched. Null or empty data
        // gives the empty state.
        if (listResult.status == 0) {
            showNoResultsDialog()
            return
        }
        val results = listResult.data
        if (results == null || results.isEmpty()) {
            showEmptyState()
        } else {
            showResults(results)
        }
    }

    override fun observeViewModel() {
        val liveData = viewModel.getOrCreateResultLiveData()
        // Every emission, including null, goes through handleSearchResponse.
        liveData.observe(this) { listResult ->
            handleSearchResponse(listResult)
        }
    }

    private fun resetResults() {
        viewModel.resetSearch()
    }

    protected fun updateResults(results: List<BaseSearchResult>?) {
        // The recycled view pool is cleared on page 1 only.
        if (viewModel.pageDetails.currentPage == 1) {
            binding.recyclerView.getRecycledViewPool().clear()
        }
        resultsAdapter!!.setResults(results?.toMutableList())
        // Scrolls to the remembered listing first. A nonzero restored scrollPosition then
        // overrides it once.
        val scrollToIndex = findListingPosition(results, pageState.listingNumber)
        binding.recyclerView.scrollToPosition(scrollToIndex)
        // The view model receives a copy of the adapter's results.
        viewModel.publishResults(resultsAdapter!!.getResultsCopy())
        if (scrollPosition != 0) {
            binding.recyclerView.scrollToPosition(scrollPosition)
            scrollPosition = 0
        }
        cancelLoadingTimer()
        binding.recyclerView.setVisibility(View.VISIBLE)
        binding.loading.progressView.setVisibility(View.GONE)
        binding.slowLoadingView.setVisibility(View.GONE)
    }

    companion object SearchResultsFactory {
        /**
         * Builds the arguments bundle that onCreate and applyFilterPanelVisibility read. The
         * filter panel is shown unless showFilterPanel is false.
         */
        fun newInstance(searchCriteria: SearchCriteria, showFilterPanel: Boolean = true): SearchResultsFragment {
            return SearchResultsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("SearchResultsFragment.SHOW_FILTER_PANEL", showFilterPanel)
                    putParcelable("SearchCriteria", searchCriteria)
                }
            }
        }
    }
}
