/*
 * Presents search filters in a full-screen or popup dialog that wraps a child SearchFilterFragment
 * and decides what happens to the edited criteria. onCreate reads the criteria and flags from the
 * arguments or from saved state. onCreateView sets the title and the results-button text and adds
 * or reuses the child, and onResume pushes the working criteria into the child. A tap on the
 * results button routes the child's current criteria to a saved-search update, a changed-criteria
 * broadcast or a new search. EventBus registration lasts from onResume to onStop.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import app.analytics.Screen
import app.config.RemoteConfigProvider
import app.events.ClearSearchAreasEvent
import app.events.FilterDismissedEvent
import app.events.SearchCriteriaWrapper
import app.ids.DimenResources
import app.ids.ResourceIds
import app.ids.StyleRes
import app.ids.ViewIds
import app.listeners.SearchResultsView
import app.page.SearchScreenState
import app.search2.SearchFilterFragment
import app.ui.binding.FilterDialogBinding
import com.seltazo.App
import com.seltazo.AppPrefs
import com.seltazo.core.models.SavedSearch
import com.seltazo.core.models.SearchCriteria
import app.account2.SavedSearchRepository
import com.seltazo.core.utilities.isAlertsScreen
import com.seltazo.core.utilities.isEmptyText
import com.seltazo.core.utilities.DeviceInfo
import com.seltazo.core.utilities.SearchManager
import com.seltazo.core.utilities.showLongToast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@SuppressLint("NonConstantResourceId")
class FilterDialogFragment : BindingFragment<FilterDialogBinding>() {

    /**
     * Set in onCreateView. applyFilters, onSaveInstanceState and requiresLocationCheck dereference
     * it with !!, so none of them may run before the view exists.
     */
    private var filterFragment: SearchResultsView? = null
    /**
     * Holds the criteria the dialog was opened with. applySearch and applyChangedCriteria compare
     * against it to tell whether anything changed.
     */
    private var originalCriteria: SearchCriteria? = null
    /**
     * The working copy that is passed to the child. After a restore it is replaced by the saved
     * copy.
     */
    private var criteria: SearchCriteria? = null
    private var asPopup: Boolean = false
    private var hideAreaSelect = false

    /**
     * Used only when no arguments are passed. Otherwise onCreate overwrites it, with false if the
     * key is missing.
     */
    private var includeDevelopments =
        !RemoteConfigProvider.obtain().isDevelopmentSearchEnabled

    private val navigationClickListener = View.OnClickListener { view -> dismissDialog(view) }

    /**
     * Both branches put a fixed label on the button, replacing any listing count set by
     * showListingCount.
     */
    fun updateResultsButtonText() {
        if (context.isAlertsScreen) {
            binding.resultsButton.setText(getString(ResourceIds.saveAlert))
        } else {
            binding.resultsButton.setText(ResourceIds.showResults)
        }
    }

    fun setSavedSearchCriteria(savedSearch: SavedSearch) {
        // Stores a clone, so edits made in the dialog don't reach the caller's object.
        criteria = savedSearch.clone() as SavedSearch
    }

    fun showListingCount(totalListings: Int) {
        // Clears the button's transformation so the styled HTML text is shown exactly as built.
        binding.resultsButton.transformationMethod = null
        binding.resultsButton.text =
            HtmlCompat.fromHtml(getString(ResourceIds.showResultsCount, totalListings), 63)
        binding.loadingIndicator.visibility = View.GONE
    }

    fun setCriteria(criteria: SearchCriteria?) {
        this.criteria = criteria
    }

    /**
     * Paired with showListingCount: the spinner stands in for the button text until a count
     * arrives.
     */
    fun showLoading() {
        binding.loadingIndicator.visibility = View.VISIBLE
        binding.resultsButton.text = ""
    }

    /**
     * Delivered only while registered, which is between onResume and onStop.
     */
    @Subscribe
    fun onClearSearchAreasEvent(event: ClearSearchAreasEvent?) {
        updateResultsButtonText()
    }

    private fun dismissDialog(view: View) {
        val dialog = getDialog()
        if (dialog != null) {
            dialog.dismiss()
        }
    }


    private fun applyFilters() {
        // The outcome is decided by the child's live criteria, not by the criteria field. Order
        // matters here. A SavedSearch or the alerts screen always goes to updateSavedSearch, even
        // when requiresLocationCheck would hold. For example, a plain search with a title and the
        // flag on goes to applyChangedCriteria, and any other search goes to applySearch.
        val criteria = filterFragment!!.currentSearchCriteria
        val isAlertsScreen = context.isAlertsScreen
        if (isSavedSearchOrAlerts(criteria, isAlertsScreen)) {
            updateSavedSearch(criteria)
        } else if (requiresLocationCheck(criteria)) {
            applyChangedCriteria(criteria)
        } else {
            applySearch(criteria)
        }
    }

    private fun onSearchClicked(view: View) {
        applyFilters()
    }

    private fun isSavedSearchOrAlerts(criteria: SearchCriteria?, isAlerts: Boolean): Boolean {
        return criteria is SavedSearch || isAlerts
    }

    private fun applyChangedCriteria(criteria: SearchCriteria) {
        // When the criteria equal the original, nothing happens and the dialog stays open. The
        // child's filters are cleared before the dismissal, and the new criteria are broadcast
        // after it.
        if (originalCriteria!! != criteria) {
            filterFragment!!.clearFilters()
            dismiss()
            EventBus.getDefault().post(SearchCriteriaWrapper(criteria))
        }
    }

    // With the flag on, a search title or search text sends the criteria on unchanged
    private fun requiresLocationCheck(criteria: SearchCriteria): Boolean {
        return DeviceInfo.isPrimaryFlagEnabled &&
            (!isEmptyText(filterFragment!!.searchTitle) || !isEmptyText(criteria.searchText))
    }

    private fun updateSavedSearch(criteria: SearchCriteria) {
        // Stops at the first failing check, shows its toast and leaves the dialog open.
        if (!validateCriteria(criteria)) {
            return
        }

        SavedSearchRepository.getInstance().updateCriteria(criteria)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only when arguments were passed; each missing boolean reads as false.
        arguments?.run {
            includeDevelopments = getBoolean(FilterDialogFragment.INCLUDE_DEVELOPMENTS)
            asPopup = getBoolean(FilterDialogFragment.AS_POPUP)
            hideAreaSelect = getBoolean(FilterDialogFragment.HIDE_AREA_SELECT)
            originalCriteria = getParcelable("SearchCriteria")
            // A separate copy, so the working criteria can change while originalCriteria stays the
            // reference for comparison.
            criteria = originalCriteria?.clone() as SearchCriteria?

            if (requireArguments().containsKey(CLEAR_SEARCH_CRITERIA) &&
                requireArguments().getBoolean(CLEAR_SEARCH_CRITERIA)
            ) {
                // Clearing swaps the copy for a new SearchCriteria(1) with email and push enabled.
                // originalCriteria is kept, so later comparisons are still made against what was
                // opened.
                criteria = SearchCriteria(1).apply { emailEnabled = true }
                criteria?.apply { pushEnabled = true }
            }
        }

        // The style has to be set here, before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, if (asPopup) StyleRes.popupDialog else StyleRes.fullScreenDialog)

        savedInstanceState?.run {
            if (containsKey(BUNDLE_KEY_CRITERIA)) {
                // Restored criteria override the arguments; they are what the child held when its
                // state was saved.
                criteria = getParcelable<SearchCriteria>(BUNDLE_KEY_CRITERIA)
            }
        }

        if (savedInstanceState == null) {
            // Logged only on first creation, so a configuration change does not log the screen
            // view a second time.
            notifyFilterOpened()
        }
    }

    override fun onDestroy() {
        // Guarded because onStop has normally unregistered already.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Posted every time the dialog is dismissed, whether through one of the apply paths or by
        // the user.
        EventBus.getDefault().post(FilterDismissedEvent())
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        // Listeners exist only while the fragment is resumed, so no click can reach the handlers
        // after onPause.
        binding.toolbar.setNavigationOnClickListener(null)
        binding.resultsButton.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()

        binding.toolbar.setNavigationOnClickListener(navigationClickListener)

        // Sends the working criteria to the child again on every resume.
        criteria?.let { filterFragment?.updateSearchCriteria(it) }

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding.resultsButton.setOnClickListener { view -> onSearchClicked(view) }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FilterDialogBinding {
        return FilterDialogBinding.inflate(inflater, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val isAlertsScreen = context.isAlertsScreen
        val view = super.onCreateView(inflater, container, savedInstanceState)

        binding.toolbar.title = getString(
            when {
                isAlertsScreen && criteria?.hasAlertId() == true -> ResourceIds.editAlert
                isAlertsScreen -> ResourceIds.createAlert
                else -> ResourceIds.filterTitle
            }
        )

        // For empty criteria the button shows the alert or results label. Other criteria on the
        // alerts screen show saveAlert. Null or count-capable criteria get showResults only when
        // the host reports that search is enabled; otherwise the layout's own text stays. All
        // remaining criteria show showResults.
        when {
            criteria?.isEmpty() == true -> {
                binding.resultsButton.setText(
                    getString(
                        if (isAlertsScreen)
                            ResourceIds.saveAlert
                        else
                            ResourceIds.showResults
                    )
                )
            }
            isAlertsScreen -> binding.resultsButton.setText(ResourceIds.saveAlert)
            criteria == null || criteria!!.isValidToDisplayListingCount() -> {
                if ((context as? SearchScreenState)?.isSearchEnabled == true) {
                    binding.resultsButton.text = getString(ResourceIds.showResults)
                }
            }
            else -> {
                binding.resultsButton.text = getString(ResourceIds.showResults)
            }
        }

        // After a restore, the fragment manager has already re-added the child, so it is reused
        // rather than added twice. Arguments are built only for a new child.
        var fragment = childFragmentManager.findFragmentById(ViewIds.filterFragmentContainer)
        if (fragment == null) {
            fragment = SearchFilterFragment()

            val searchFilterArgs = Bundle()
            searchFilterArgs.putBoolean("SearchFilterFragment.INCLUDE_DEVELOPMENTS", includeDevelopments)
            searchFilterArgs.putBoolean("SearchFilterFragment.HIDE_AREA_SELECT", hideAreaSelect)
            searchFilterArgs.putBoolean("BaseHomeSearchFragment.IS_ALERT", context.isAlertsScreen)

            // The search type key is left out when criteria is null.
            criteria?.run { searchFilterArgs.putInt("SearchFilterFragment.SEARCH_TYPE", searchType) }
            searchFilterArgs.putParcelable("SearchCriteria", criteria)
            // The refine flag is the opposite of the alerts flag, so an alert is never a
            // refinement.
            searchFilterArgs.putBoolean("SearchFilterFragment.IS_REFINE_SEARCH", !isAlertsScreen)

            fragment.arguments = searchFilterArgs

            // Assigned before the asynchronous commit, so onResume can already reach the child.
            filterFragment = fragment
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(ViewIds.filterFragmentContainer, filterFragment as Fragment)
            transaction.commit()
        } else {
            filterFragment = fragment as SearchFilterFragment?
        }

        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saves what the child currently holds, which onCreate reads back under
        // BUNDLE_KEY_CRITERIA.
        outState.putParcelable(BUNDLE_KEY_CRITERIA, filterFragment!!.currentSearchCriteria)
    }

    override fun onStart() {
        super.onStart()

        // Runs after super.onStart, once the dialog window exists. A popup gets fixed
        // dimension-resource sizes; otherwise the window fills the screen.
        when (val dialog = getDialog()) {
            null -> {
            }
            else -> {
                val width: Int
                val height: Int
                when {
                    asPopup -> {
                        val resources = resources
                        width = resources.getDimensionPixelSize(DimenResources.popupDialogWidth)
                        height = resources.getDimensionPixelSize(DimenResources.popupDialogHeight)
                    }
                    else -> {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }


                dialog.window?.setLayout(width, height)
            }
        }
    }

    override fun onStop() {
        super.onStop()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun applySearch(criteria: SearchCriteria) {
        if (!validateHasAnyFilter(criteria)) {
            return
        }

        // Clears the size fields that don't apply to the property type. Non-commercial searches
        // drop sizeFrom and sizeTo, while commercial or industrial ones drop the erf and floor
        // ranges.
        if (!criteria.isCommercialOrIndustrial()) {
            criteria.sizeFrom = null
            criteria.sizeTo = null
        } else {
            criteria.erfSizeTo = null
            criteria.erfSizeFrom = null
            criteria.floorSizeTo = null
            criteria.floorSizeFrom = null
        }

        if (!criteria.advancedFilterApplicable()) {
            criteria.resetAdvancedFilters()
        }

        // Only changed criteria take the original sort order, are saved as a recent search and are
        // broadcast. originalCriteria must be set on this path, or the !! throws. Unchanged
        // criteria just close the dialog.
        if (originalCriteria != criteria) {
            criteria.orderType = originalCriteria!!.orderType

            SearchManager.instance.saveRecentSearch(criteria, true)
            EventBus.getDefault().post(SearchCriteriaWrapper(criteria))
        }

        // Tab index of the search type, stored for the search screen
        val index = criteria.searchType - 1

        val editor = AppPrefs.sharedPreferences.edit()
        editor.putInt("PhoneSearchActivity.LAST_SEARCH_TAB_INDEX", index)
        editor.apply()

        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Requested on the newly created dialog, before any content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        return dialog
    }

    private fun notifyFilterOpened() {
        // Only a BaseActivity host logs the screen view; any other context does nothing.
        when (val context = context) {
            is BaseActivity<*> -> context.tryLogScreenView(Screen("Filter", "results_filter"))
        }
    }

    private fun validateProvince(criteria: SearchCriteria): Boolean {
        val isValid = criteria.isValidProvinceAlert
        if (!isValid) {
            showLongToast(requireContext(), App.getStringRes(ResourceIds.invalidProvinceAlert))
        }
        return isValid
    }

    /**
     * The checks run in order and stop at the first failure, so at most one toast appears. The
     * order is: no filters, then an identical alert that already exists, then an invalid province.
     */
    private fun validateCriteria(criteria: SearchCriteria) = criteria.run {
        validateHasAnyFilter(this) &&
            validateSearchAllowed(this) &&
            validateProvince(this)
    }

    private fun validateSearchAllowed(criteria: SearchCriteria): Boolean {
        // isNewCriteria must return a value here, since a null result throws.
        val isNewSearch = SavedSearchRepository.getInstance().isNewCriteria(criteria)!!
        if (!isNewSearch) {
            showLongToast(requireContext(), App.getStringRes(ResourceIds.alertAlreadyExists))
        }
        return isNewSearch
    }

    // Criteria without any filter are accepted while the map is visible
    private fun validateHasAnyFilter(criteria: SearchCriteria): Boolean {
        val activity = context
        val hasFilters =
            activity is SearchScreenState && activity.isMapVisible || criteria.hasAny()
        if (!hasFilters) {
            showLongToast(requireContext(), App.getStringRes(ResourceIds.noFilterSelected))
        }
        return hasFilters
    }

    companion object {
        /**
         * Argument keys that callers put into the Bundle read in onCreate; BUNDLE_KEY_CRITERIA is
         * used only for saved state.
         */
        const val CLEAR_SEARCH_CRITERIA = "FilterDialogFragment.CLEAR_SEARCH_CRITERIA"
        const val AS_POPUP = "FilterDialogFragment.AS_POPUP"
        const val INCLUDE_DEVELOPMENTS = "FilterDialogFragment.INCLUDE_DEVELOPMENTS"

        const val HIDE_AREA_SELECT = "FilterDialogFragment.HIDE_AREA_SELECT"

        private const val BUNDLE_KEY_CRITERIA = "FilterDialogFragment.SEARCH_CRITERIA"
    }
}
