/*
 * Base fragment for search screens that connects SearchViewModel LiveData to a ListingHomeBinding
 * layout and to a child SearchFilterFragment hosted in searchFilterContainer. Each subclass
 * supplies a search type through getSearchType; onCreate passes it to the view model, and
 * onCreateView puts it in the child fragment's arguments. Filter panel and floating control
 * visibility go through a FilterListener taken from the host context in onAttach. These calls are
 * gated by isFilterAllowed and by the expanded and filterVisible flags, which survive recreation
 * through the saved instance state. EventBus handlers fire only between onStart and onStop, and
 * click and scroll listeners are attached in onResume and cleared in onPause.
 */
package app.search2

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Spanned
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.seltazo.App
import com.seltazo.AppPrefs
import com.seltazo.R
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.view.impl.DirectionDetectableScrollView
import com.seltazo.view.impl.PromptCardView
import com.seltazo.view.impl.PhoneSearchActivity
import com.seltazo.view.impl.BaseViewModelFragment2
import events.ExpanderChangeFinishedEvent
import events.FeedbackPromptClosedEvent
import events.LocationPermissionGrantedEvent
import app.listeners.LocationProvider
import app.listeners.SearchResultsView
import app.logging.AppLogger
import app.prefs.PreferenceSettings
import app.data.NotificationRuleManager
import app.config.RemoteConfigProvider
import app.ui.binding.ListingHomeBinding
import app.ui.views.SearchCriteriaView
import app.search4.SearchViewModel
import viewmodel.ViewModelProviderFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements DirectionalScrollListener, so onScrolledUp and onScrolledDown start arriving once
 * onResume registers this fragment with the scroll view.
 */
@SuppressLint("NonConstantResourceId")
abstract class BaseSearchFragment : BaseViewModelFragment2<SearchViewModel, ListingHomeBinding>(), DirectionDetectableScrollView.DirectionalScrollListener {

    /**
     * Must be assigned before createViewModel runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelProviderFactory: ViewModelProviderFactory

    /**
     * Found or created in onCreateView. Several methods cast it to SearchFilterFragment or use !!,
     * so they assume onCreateView has already run.
     */
    private var searchFilterFragment: SearchResultsView? = null
    private var restoredFromState: Boolean = false
    /**
     * Holds the toast currently shown, so that a new message cancels it instead of queueing behind
     * it.
     */
    private var toast: Toast? = null
    /**
     * Filled from the report-listings rule in showSaveSearchDialog and may stay null.
     */
    private var listingNumber: String? = null
    /**
     * Last expander state from ExpanderChangeFinishedEvent, or the restored value; the scroll
     * callbacks do nothing while it is false.
     */
    private var expanded: Boolean = false
    /**
     * Last value passed to setFilterVisible. It is saved so that the panel can be recomputed after
     * a restore.
     */
    private var filterVisible: Boolean = false
    /**
     * Set in onAttach only when the host context implements FilterListener. When it is null, every
     * call made through it is skipped.
     */
    private var listener: FilterListener? = null
    /**
     * True while a location request found no last location. It is cleared when a location arrives
     * or when the permission event retries.
     */
    private var isLocationPendingPermission = false


    /**
     * Host callbacks. showButtonText also receives the search type, so the host can tell which
     * screen sent the text.
     */
    interface FilterListener {
        fun showButtonText(text: Spanned?, type: Int)
        fun setPanelVisible(visible: Boolean)
        fun setFloatingVisible(visible: Boolean)
    }

    /**
     * BuySearchFragment returns 1 and DevelopmentSearchFragment returns 3.
     */
    abstract fun getSearchType(): Int

    /**
     * Null until the child filter fragment exists.
     */
    fun getSpannedSummary(): Spanned?
        =searchFilterFragment?.spannedSummary

    fun setButtonText(text: Spanned?) {
        listener?.showButtonText(text, getSearchType())

    }

    /**
     * View.isShown also requires every ancestor to be visible, so a hidden parent makes this
     * false.
     */
    val isResultsExpanded: Boolean
        get() = binding.tutorialTile.isShown

    /**
     * Each LiveData is mapped to one UI action. Criteria, emptyMessage and validCriteria use !!,
     * so a null emission on any of them throws.
     */
    override fun observeViewModel() {
        viewModel.searchResults.observe(this, Observer { showRecentSearches(it) })
        viewModel.criteriaLive.observe(this, Observer { criteria -> setSearchCriteria(criteria!!) })
        viewModel.emptyMessage.observe(this, Observer { updateSearchButton(it!!) })
        // Any emission triggers a refresh, whatever its value.
        viewModel.loadingState.observe(this, Observer { runSearch() })
        viewModel.validCriteria.observe(this, Observer { applySearchCriteria(it!!) })
        viewModel.successState.observe(this, Observer { showSearchingState() })
        viewModel.busyState.observe(this, Observer { scheduleProgressReset() })
        // The fallback lambda treats the value as a string resource id. The cast and !! throw if
        // the value is not a non-null Int.
        viewModel.errorMessage.observe(this, Observer {
            handleResource(it) { otherwise -> showToastResource((otherwise as Int?)!!) }
        })
        // The fallback value here is an area size that is formatted into a message, not a resource
        // id.
        viewModel.noResultsMessage.observe(this, Observer {
            handleResource(it) { otherwise -> showLocationAreaSize((otherwise as Int?)!!) }
        })
    }

    /**
     * Does nothing before the child fragment exists. Otherwise it pushes the criteria to the child
     * first and then triggers the child's search.
     */
    private fun applySearchCriteria(searchCriteria: SearchCriteria) {
        val filterView = searchFilterFragment ?: return
        filterView.updateSearchCriteria(searchCriteria)
        (filterView as SearchFilterFragment).onSearch()
    }

    /**
     * Only inside PhoneSearchActivity. Saved tab index 0 must match current search type 1, and
     * index 1 must match type 2. For example, tab 1 with type 1 gives false, and any other tab
     * index also gives false.
     */
    open fun isFilterAllowed(): Boolean {
        if (!isPhoneSearchActivity) return false
        val tabIndex: Int = AppPrefs.getPreference("PhoneSearchActivity.LAST_SEARCH_TAB_INDEX", 0, Int::class.java)

        if (tabIndex == 0) {
            if ((activity as PhoneSearchActivity).currentSearchType == 1) return true
        }
        if (tabIndex == 1) {
            if ((activity as PhoneSearchActivity).currentSearchType == 2) return true
        }
        return false
    }

    /**
     * firstLaunch lives in the companion object, so it is shared by every instance of every
     * subclass. The dialog logic runs on the first start only, until setFirstLaunch(true) resets
     * the flag.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        if (firstLaunch) {
            showSaveSearchDialog()
            firstLaunch = false
        }
    }

    fun showButtonTextIfAttached(searchString: Spanned?) {
        if (this.isPhoneSearchActivity) {
            setButtonText(searchString)
        }
    }


    /**
     * Compares the exact class, so a subclass of PhoneSearchActivity gives false. The null check
     * keeps requireActivity from throwing while the fragment is detached.
     */
    private val isPhoneSearchActivity: Boolean
        get() = activity != null && requireActivity().javaClass == PhoneSearchActivity::class.java


    fun runSearch() {
        viewModel.refreshSearchResults()
    }

    /**
     * With display type 2, the prompt is shown and the tutorial tile is hidden unless remote
     * config allows it. Otherwise the prompt is hidden. The tile then receives a listing number
     * only when the report tutorial preference and type 3 both hold; in every other case the tile
     * is hidden.
     */
    protected fun showSaveSearchDialog() {
        // display type 2 shows the feedback prompt, display type 3 the report listing
        if (NotificationRuleManager.getInstance().isAnyRuleActive(requireContext())
                && NotificationRuleManager.getInstance().getDisplayType(requireContext()) == 2) {
            binding.enjoyPrompt.visibility = View.VISIBLE
            if (!RemoteConfigProvider.obtain().isTutorialTileShown) {
                binding.tutorialTile.visibility = View.GONE
            }
        } else {
            binding.enjoyPrompt.visibility = View.GONE
            if (PreferenceSettings().shouldShowReportListingsTutorial() &&
                    NotificationRuleManager.getInstance().isAnyRuleActive(requireContext())
                    && NotificationRuleManager.getInstance().getDisplayType(requireContext()) == 3) {
                // May return null, in which case showListingNumber leaves the tile unchanged.
                listingNumber = NotificationRuleManager.getInstance().reportListingsRule.tryFindReportListing()
                showListingNumber()
            } else {
                binding.tutorialTile.visibility = View.GONE
            }
        }
    }


    /**
     * For example, 5 is substituted into locationAreaSizeText as the string "5".
     */
    private fun showLocationAreaSize(locationAreaSize: Int) {
        showToast(String.format(getString(R.string.locationAreaSizeText), locationAreaSize.toString()))
    }

    private fun showToastResource(resId: Int) {
        showToast(getString(resId))
    }

    /**
     * Cancelling the previous toast means rapid messages show only the latest one.
     */
    private fun showToast(text: String) {
        if (toast != null) toast!!.cancel()
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
        if (toast != null) toast!!.show()
    }

    fun showEmptyState() {

        binding.nestedBinding.root.visibility = View.VISIBLE
    }

    /**
     * The cast throws if this is called before onCreateView has set the child fragment.
     */
    fun refreshSearch() {
        (searchFilterFragment as SearchFilterFragment).onSearch()
    }

    fun getCriteria(): SearchCriteria { return viewModel.getCriteria()
    }

    fun setSearchCriteria(criteria: SearchCriteria) { searchFilterFragment!!.updateSearchCriteria(criteria)
    }



    /**
     * True when the tutorial tile's current tab is 3. A NullPointerException raised while reading
     * the tab is reported as false.
     */
    val isMapTabSelected: Boolean
        get() = try {
            binding.tutorialTile.getCurrentTab() == 3
        } catch (e: NullPointerException) {
            false
        }

    /**
     * Sets the search type on the view model before onCreateView reads getCriteria for the child's
     * arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setSearchType(getSearchType())
    }

    /**
     * Reuses a child fragment that the FragmentManager restored after recreation, and creates one
     * only when none exists, so filter fragments are not stacked. Saved flags are then reapplied,
     * and the ad is hidden when feature E is on, or when any rule is active with a display type
     * other than 0.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = super.onCreateView(inflater, container, savedInstanceState)!!
         // The tile receives the child fragment manager before restoreState is called on it below.
         binding.tutorialTile.setChildFragmentManager(childFragmentManager)
        binding.tutorialTile.visibility = View.GONE
        searchFilterFragment = childFragmentManager.findFragmentById(R.id.searchFilterContainer) as SearchFilterFragment?
        if (searchFilterFragment == null) {
            searchFilterFragment = SearchFilterFragment()
            val bundle = Bundle()
            bundle.putBoolean("SearchFilterFragment.INCLUDE_DEVELOPMENTS", false)
            bundle.putBoolean("SearchFilterFragment.HIDE_SEARCH_TYPE", true)
            bundle.putInt("SearchFilterFragment.SEARCH_TYPE", getSearchType())
            bundle.putParcelable("SearchCriteria", getCriteria())
            (searchFilterFragment as SearchFilterFragment).arguments = bundle
            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.searchFilterContainer, searchFilterFragment as Fragment)
            // commit is asynchronous, so the child's view may not exist yet when this method
            // returns, even though the reference is already stored.
            fragmentTransaction.commit()

        }
        restoredFromState = savedInstanceState != null
        if (restoredFromState) {
            binding.tutorialTile.restoreState(savedInstanceState)
            // getBoolean returns false for a missing key; the == true comparison only absorbs the
            // nullable Bundle.
            expanded = savedInstanceState?.getBoolean(KEY_SHOWING_MORE_FILTERS) == true
            filterVisible = savedInstanceState?.getBoolean(KEY_SHOWING_FLOATING_BUTTON) == true
            updateFilterVisibility()
        }
        if (!RemoteConfigProvider.obtain().isMapShown) {
            binding.sectionBinding.locationButton.visibility = View.GONE
        }
        if (RemoteConfigProvider.obtain().isFeatureE) {
            binding.adView.visibility = View.GONE
        } else {
            if (NotificationRuleManager.getInstance().isAnyRuleActive(requireContext()) && NotificationRuleManager.getInstance().getDisplayType(requireContext()) != 0) {
                binding.adView.visibility = View.GONE
            } else {
                binding.adView.visibility = View.VISIBLE
            }
        }
        return view
    }

    /**
     * Written under the same companion keys that onCreateView reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.tutorialTile.saveState(outState)
        outState.putBoolean(KEY_SHOWING_MORE_FILTERS, expanded)
        outState.putBoolean(KEY_SHOWING_FLOATING_BUTTON, filterVisible)
    }

    fun hideFilterPanelIfNeeded() {
        if (isFilterAllowed()) setFilterVisible(false)
    }

    /**
     * Records the value even when there is no listener, so the saved state still reflects the last
     * request.
     */
    open fun setFilterVisible(visible: Boolean) {
        listener?.setPanelVisible(visible)
        filterVisible = visible
    }



    @Override
    override fun onAttach( context:  Context) {
        super.onAttach(context)
        if (context is FilterListener) {
            listener = context
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListingHomeBinding {
        return ListingHomeBinding.inflate(inflater, container, false)
    }

    /**
     * Scoped to this fragment, so each fragment instance gets its own SearchViewModel.
     */
    override fun createViewModel(): SearchViewModel{
        return ViewModelProvider(this,viewModelProviderFactory).get(SearchViewModel::class.java)
    }

    /**
     * Rebuilds the footer from scratch on every emission. A null or empty list hides the
     * container.
     */
    private fun showRecentSearches(searches: List<SearchCriteria>?) {
        binding.footerBinding.content.removeAllViews()
        if (searches != null && searches.isNotEmpty()) {
            for (i in searches.indices) {
                val v = SearchCriteriaView(requireContext())
                v.setSearchCriteria(searches[i])
                binding.footerBinding.content.addView(v)
            }
            binding.footerBinding.container.visibility = View.VISIBLE
        } else {
            binding.footerBinding.container.visibility = View.GONE
        }
    }

    /**
     * The same resource id becomes the button text and is also passed to the child's showTab.
     */
    private fun updateSearchButton(resId: Int) {
        setButtonText(SpannedString.valueOf(getString(resId)))
        searchFilterFragment!!.showTab(resId)
    }

    private fun showSearchingState() {
        binding.sectionBinding.loadingView.visibility = View.VISIBLE
        binding.sectionBinding.emptyView.visibility = View.GONE
    }

    /**
     * After 1500 ms, switches the loading view back to the empty view. resetProgress catches and
     * logs a NullPointerException if the binding can no longer be reached by then.
     */
    private fun scheduleProgressReset() {
        Handler().postDelayed({ resetProgress(this@BaseSearchFragment) }, 1500)

    }

    /**
     * These listeners are removed again in onPause, so clicks and scrolls are handled only while
     * resumed.
     */
    @Override
    override fun onResume() {
        super.onResume()
        binding.sectionBinding.locationButton.setOnClickListener {
                view -> onLocationButtonClick(view)
        }

        binding.headerBinding.contentLayout.setOnClickListener { onSaveSearchClick() }
        binding.scrollView.setOnDirectionalScrollChangeListener(this)
    }

    private fun resetProgress(fragment: BaseSearchFragment) {
        try {
            fragment.binding.sectionBinding.loadingView.visibility = View.GONE
            fragment.binding.sectionBinding.emptyView.visibility = View.VISIBLE

        } catch (e: NullPointerException) {
            AppLogger.getInstance().logException(e)
        }
    }

    private fun showListingNumber() {
        val number = listingNumber
        if (number != null) {
            binding.tutorialTile.setListingNumber(number)
        }
    }

    /**
     * Lets subclasses such as DevelopmentSearchFragment call the host directly.
     */
    protected fun getListener(): FilterListener? {
        return listener
    }


    private fun hideFeedbackPrompt() {
        binding.enjoyPrompt.visibility = View.GONE
    }

    /**
     * Asks the host to show its floating control; it does nothing when there is no listener.
     */
    private fun requestCollapse() {
        listener?.setFloatingVisible(true)
    }

    /**
     * The panel is shown only when both flags are true. For example, expanded true and
     * filterVisible false hides it and leaves filterVisible false.
     */
    open fun updateFilterVisibility() {
        if (searchFilterFragment == null) return
        setFilterVisible(expanded && filterVisible)
    }

    fun refreshFloatingButton() {
        if (isFilterAllowed()) {
            requestCollapse()
        }
    }

    /**
     * Once the prompt finishes, the listener records in preferences that the upgrade prompt was
     * shown.
     */
    fun showAppUpgrade(daysLeft: Int) {
        binding.upgradePrompt.visibility = View.VISIBLE
        val upgradePromptView = binding.upgradePrompt
        upgradePromptView.setDaysLeft(daysLeft)
        upgradePromptView.feedbackListener = FeedbackPromptListener()
    }

    /**
     * True only when the child fragment exists, is empty, and the scroll view is neither at the
     * top nor at the bottom.
     */
    private fun shouldShowFloatingButton(moveingScrollViewDown: Boolean): Boolean {
        return if (searchFilterFragment != null) {
            if (searchFilterFragment!!.isEmpty) {
                !searchFilterFragment!!.isAtTop(binding.scrollView) &&
                    !searchFilterFragment!!.isAtBottom(binding.scrollView)
            } else false
        } else false
    }

    @Override
    override fun onPause() {
        super.onPause()
        binding.scrollView.clearDirectionalScrollChangeListener()
        binding.sectionBinding.locationButton.setOnClickListener(null)
        binding.headerBinding.contentLayout.setOnClickListener(null)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs fetchLocation through the throttle only when the clicked view is the location button.
     */
    private fun onLocationButtonClick(view: View) {
        // A null throttle means the click does nothing.
        if (view == binding.sectionBinding.locationButton) throttle?.run(Runnable { fetchLocation() })
    }

    /**
     * Sends the current criteria, together with a default area built from resources, to the
     * navigator. The cast requires the child fragment to exist.
     */
    private fun onSaveSearchClick() {
        val navigator = NavigatorProvider.getNavigator()
        val activity = requireActivity()
        val criteria = viewModel.getCriteria()
        val area = SearchArea(App.getIntegerRes(R.integer.default_search_area_id), App.getString(R.string.default_search_area_name), 6)
        val view = requireView()
        navigator.showSaveSearch(activity, criteria, area, view, searchFilterFragment as SearchFilterFragment)
    }

    /**
     * Acts only when the context implements LocationProvider. If lastLocation is null, the pending
     * flag stays set so that the permission event can retry.
     */
    private fun fetchLocation() {
        val context: Context? = context
        if (context is LocationProvider) {
            // stays pending until a location is available, e.g. after the permission is granted
            isLocationPendingPermission = true
            val location = context.lastLocation
            if (location != null) {
                isLocationPendingPermission = false
                viewModel.searchNearby(Coordinates(location.latitude, location.longitude))
            }
        }
    }

    /**
     * A nested rather than inner class, so it holds no reference to the fragment.
     */
    class FeedbackPromptListener : PromptCardView.FeedbackListener {
        override fun onFinished() {
            PreferenceSettings().setEmbedUpgradeShown(true);
        }


    }

    /**
     * Acts only after a fetch that found no location. If the retry still finds none, fetchLocation
     * sets the flag again, so a later event will retry once more.
     */
    @Subscribe
    fun locationPermissionGranted( event : LocationPermissionGrantedEvent?) {
        if (!isLocationPendingPermission) return
        isLocationPendingPermission = false
        fetchLocation()
    }

    /**
     * Acts only while results are expanded; the visibility itself is decided by
     * setFloatingVisibility.
     */
    @Override
    override fun onScrolledUp() {
        if (!expanded) {
            return
        }
        setFloatingVisibility(false)
    }

    @Override
    override fun onScrolledDown() {
        if (!expanded) {
            return
        }
        setFloatingVisibility(true)
    }

    private fun setFloatingVisibility(movingScrollViewDown: Boolean) {
        if (isFilterAllowed()) {
            setFilterVisible(shouldShowFloatingButton(movingScrollViewDown))
        }
    }

    /**
     * Always stores the new expander state. When filtering is allowed, collapsing hides the panel
     * and expanding shows it directly. With feature E, the change is instead deferred through
     * view.post to the scroll logic, and it is skipped if the view is null.
     */
    @Subscribe
    fun onExpanderChangeFinishedEvent(event: ExpanderChangeFinishedEvent) {
        expanded = event.isExpanded()

        if (isFilterAllowed()) {
            if (!event.isExpanded()) {
                hideFilterPanelIfNeeded()
            } else {
                if (!RemoteConfigProvider.obtain().isFeatureE) {
                    setFilterVisible(true)
                } else {
                    view?.post { onScrolledDown() }
                }
            }
        }
    }

    @Subscribe
    fun onFeedBackPromptClosed(ev: FeedbackPromptClosedEvent?) {
        hideFeedbackPrompt()
    }

    /**
     * firstLaunch is shared by every subclass instance for as long as the class stays loaded.
     */
    companion object {
        private var KEY_SHOWING_MORE_FILTERS = "IS_SHOWING_MORE_FILTERS"
        private var KEY_SHOWING_FLOATING_BUTTON = "IS_SHOWING_FLOATING_BUTTON"
        private var firstLaunch = true
        /**
         * Passing true makes the next onStart of any instance run showSaveSearchDialog again.
         */
        fun setFirstLaunch(firstLaunch: Boolean) {
            Companion.firstLaunch = firstLaunch
        }
    }

}
