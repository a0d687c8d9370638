/*
 * Shows the user's saved searches in one list and, when there are none, recent search criteria in
 * another list or an empty state. onCreateView builds both adapters, registers with EventBus and
 * sets saved-only mode on the view model. observeViewModel then sends each LiveData value to a
 * handler that fills an adapter and toggles which views are visible. Refreshes are requested on
 * every resume, on swipe-to-refresh and on saved-search EventBus events. The adapters stay null
 * until onCreateView runs, so the many `!!` uses below require it to have run first.
 */
package com.seltazo.view.impl.savedScreen

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.SavedSearchAdapter
import app.adapters.SavedSearchesAdapter
import app.analytics.Screen
import app.events.SavedSearchRemovedEvent
import app.events.SavedSearchesChangedEvent
import app.ids.Strings
import app.listeners.VisibilityControl
import app.ui.binding.ListScreenBinding
import app.viewmodel.SavedSearchesViewModel
import com.seltazo.core.models.ISavedSearch
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.isValidForUserAlert
import com.seltazo.core.utilities.TouchTargetUtils
import com.seltazo.core.utilities.ToastUtils
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.view.impl.BaseViewModelFragment2
import viewmodel.ViewModelProviderFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import resources.DelegatingResource
import resources.SuccessResource

@SuppressLint("NonConstantResourceId")
class SavedSearchesFragment : BaseViewModelFragment2<SavedSearchesViewModel, ListScreenBinding>(),
    VisibilityControl,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Read by createViewModel, so it must be assigned before the view model is created; a lateinit
     * read before assignment throws.
     */
    lateinit var viewModelProviderFactory: ViewModelProviderFactory
    /**
     * Backs secondaryList, which holds the saved searches; adapterItemCount reads its size.
     */
    private var savedSearchesAdapter: SavedSearchesAdapter? = null
    /**
     * Backs primaryList, which holds recent search criteria; its selection is what
     * saveSelectedSearches sends on.
     */
    private var recentSearchesAdapter: SavedSearchAdapter? = null
    /**
     * Hiding records an analytics screen view; show does nothing.
     */
    override fun hide() {
        trackScreen(
            Screen(
                "SavedSearches",
                "myproperty24_saved_searches"
            )
        )
    }

    /**
     * Each observer casts the emitted value to one fixed type, so a value of any other type throws
     * ClassCastException.
     */
    override fun observeViewModel() {
        viewModel.loadingState.observe(
            this,
            Observer { resource: Any ->
                handleRecentSearchResource(
                    resource as SuccessResource
                )
            })
        viewModel.savedSearches.observe(
            this,
            Observer { savedSearches: Any ->
                onSavedSearchesLoaded(
                    savedSearches as List<ISavedSearch>
                )
            })
        viewModel.savedSearchEvent.observe(
            this,
            Observer { saveSearches: Any ->
                onSavedSearchesUpdated(
                    saveSearches as List<ISavedSearch>
                )
            })
        viewModel.searchResults.observe(
            this,
            Observer { noSavedSearches: Any ->
                onNoSavedSearches(
                    noSavedSearches as List<SearchCriteria>
                )
            })
        viewModel.emptyState.observe(
            this,
            Observer { resource -> handleSavedSearchResource(resource as SuccessResource) })
        viewModel.searchIds.observe(
            this,
            Observer { id -> onSearchRemoved(id as Int) })
        viewModel.messageState.observe(
            this,
            Observer { feedBackMessage: String ->
                showFeedbackMessage(
                    feedBackMessage
                )
            })
        viewModel.criteriaState.observe(
            this,
            Observer {
                // The cast allows null, but handleErrorState applies `!!`, so a null value throws
                // there.
                handleErrorState(it as DelegatingResource?)
            })
    }

    override fun show() {}

    override fun showLoading() {
        // The loading state hides both the saved-search list and the container that holds the
        // header, footer and recent list.
        binding.progressBar.visibility = VISIBLE
        binding.secondaryList.visibility = GONE
        binding.scrollContainer.visibility = GONE
    }

    private fun showFeedbackMessage(feedBackMessage: String) {
        showToast(feedBackMessage)
    }

    private fun handleErrorState(resource: DelegatingResource?) {
        // Passes the number of saved searches now in the adapter along with the resource.
        observeResource(resource!!, adapterItemCount)
    }

    private fun showToast(text: String) {
        ToastUtils.showShortToast(context, text)
    }

    /**
     * Shows the header with the footer hidden, which is the reverse of showRecentSearches.
     */
    private fun showEmptyState() {
        binding.headerLayout.visibility = VISIBLE
        binding.footerLayout.visibility = GONE
        binding.scrollContainer.visibility = VISIBLE
        binding.progressBar.visibility = GONE
    }

    private fun showRecentSearches(recentSearches: List<SearchCriteria>) {
        var criteria = recentSearches
        // On the alerts screen, with three criteria of which none pass isValidForUserAlert, the
        // empty state is shown and the adapter keeps its old items. Off that screen, even an empty
        // list reaches the adapter.
        if (TouchTargetUtils.isAlertsScreen(context)) {
            // Only criteria usable for an alert are listed here
            criteria = criteria.filter { it.isValidForUserAlert() }
            if (criteria.isEmpty()) {
                showEmptyState()
                return
            }
        }
        recentSearchesAdapter!!.setCriteria(criteria.toMutableList<SearchCriteria?>())
        binding.headerLayout.visibility = GONE
        binding.footerLayout.visibility = VISIBLE
        binding.scrollContainer.visibility = VISIBLE
        binding.progressBar.visibility = GONE
    }

    private fun showSavedSearches(savedSearches: List<ISavedSearch>) {
        // Replaces the whole list and stops the swipe spinner, unlike updateSavedSearches, which
        // adds to the existing items and leaves the spinner as it is.
        savedSearchesAdapter!!.replaceSearches(savedSearches.toList())
        binding.secondaryList.visibility = VISIBLE
        binding.progressBar.visibility = GONE
        binding.swipeRefresh?.isRefreshing = false
    }

    private fun updateSavedSearches(savedSearches: List<ISavedSearch>) {
        savedSearchesAdapter?.addSearches(savedSearches)
        binding.secondaryList.visibility = VISIBLE
        binding.progressBar.visibility = GONE
    }

    /**
     * Throws if read before onCreateView has created the adapter.
     */
    private val adapterItemCount: Int
        get() = savedSearchesAdapter!!.itemCount

    private fun isLoggedIn(): Boolean {
        // Returns the same check as the alerts-screen test; onCreateView passes it to
        // setSavedOnly.
        return TouchTargetUtils.isAlertsScreen(context)
    }

    private fun onSaveClick(view: View) {
        saveSelectedSearches()
    }

    private fun onHelpClick(view: View) {
        openSearchHelp()
    }

    private fun saveSelectedSearches() {
        // Null entries in the selection are dropped before the list goes to deleteSearchCriteria.
        viewModel.deleteSearchCriteria(recentSearchesAdapter!!.selectedCriteria.filterNotNull().toMutableList())
    }

    private fun openSearchHelp() {
        NavigatorProvider.getNavigator().navigateToHome(requireContext())
    }

    private fun removeSavedSearch(id: Int) {
        savedSearchesAdapter!!.removeSearchById(id)
    }

    private fun handleRecentSearchResource(resource: SuccessResource) {
        // handleResource hands over the unwrapped value, which is cast to Boolean;
        // onLoadingFinished shows the loading state whatever that value is.
        handleResource(resource) { value -> onLoadingFinished(value as Boolean) }
    }

    private fun handleSavedSearchResource(resource: SuccessResource) {
        // As above, the Boolean is ignored and the empty state is always shown.
        handleResource(
            resource
        ) { value -> onSavedSearchesEmpty(value as Boolean) }
    }

    private fun onLoadingFinished(value: Boolean) {
        showLoading()
    }

    private fun onSavedSearchesEmpty(value: Boolean) {
        showEmptyState()
    }

    private fun onSavedSearchesLoaded(savedSearches: List<ISavedSearch>) {
        showSavedSearches(savedSearches)
    }

    private fun onSavedSearchesUpdated(saveSearches: List<ISavedSearch>) {
        updateSavedSearches(saveSearches)
    }

    private fun onNoSavedSearches(noSavedSearches: List<SearchCriteria>) {
        showRecentSearches(noSavedSearches)
    }

    private fun onSearchRemoved(id: Int) {
        removeSavedSearch(id)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListScreenBinding {
        // attachToParent is false because the fragment's container attaches the returned view
        // itself.
        return ListScreenBinding.inflate(inflater, container, false)
    }

    override fun createViewModel(): SavedSearchesViewModel {
        return ViewModelProvider(this, viewModelProviderFactory)[SavedSearchesViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is read right after super returns, so the base class must have created it by
        // then.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val isLoginScreen = TouchTargetUtils.isAlertsScreen(context)
        // On the alerts screen the title and detail texts are swapped and the subtitle is hidden.
        if (isLoginScreen) {
            binding.detailText.setText(Strings.alertsDetail)
            binding.titleText.setText(Strings.alertsTitle)
            binding.subtitleText.visibility = GONE
        }
        val context = requireContext()
        savedSearchesAdapter = SavedSearchesAdapter(this, context, isLoginScreen)
        binding.secondaryList.adapter = savedSearchesAdapter
        binding.secondaryList.layoutManager = LinearLayoutManager(context)
        recentSearchesAdapter = SavedSearchAdapter()
        binding.primaryList.adapter = recentSearchesAdapter
        binding.primaryList.layoutManager = LinearLayoutManager(context)
        // onCreateView can run more than once in the fragment's life while unregistering waits for
        // onDestroy, and EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Sets saved-only mode before the first refresh, which onResume requests after this.
        viewModel.setSavedOnly(isLoggedIn())
        binding.swipeRefresh?.setOnRefreshListener(this)
        return view
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Click listeners are detached on pause and attached again in onResume, so button taps are
        // handled only while the fragment is resumed.
        binding.button.setOnClickListener(null)
        binding.supportButton.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the searches each time the fragment resumes.
        viewModel.refreshSearches()
        binding.button.setOnClickListener { view: View -> onSaveClick(view) }
        binding.supportButton.setOnClickListener { view: View -> onHelpClick(view) }
    }

    @Subscribe
    fun onSavedSearchDeleted(event: SavedSearchRemovedEvent) {
        // Hands the removal event straight to the view model.
        viewModel.onSavedSearchFetched(event)
    }

    @Subscribe
    fun saveSearchesAdded(event: SavedSearchesChangedEvent) {
        // This and saveSearchesChanged take the same event type, so one posted
        // SavedSearchesChangedEvent calls both.
        viewModel.refreshSearches()
    }

    @Subscribe
    fun saveSearchesChanged(event: SavedSearchesChangedEvent) {
        viewModel.refreshSearches()
    }

    override fun onRefresh() {
        // The spinner is set only when a binding exists, but the refresh is requested either way;
        // showSavedSearches clears the spinner later.
        if (hasBinding()) {
            binding.swipeRefresh?.isRefreshing = true
        }
        viewModel.refreshSearches()
    }

    companion object {

        /**
         * Gives the fragment an empty arguments bundle.
         */
        fun newInstance(): SavedSearchesFragment {
            val fragment = SavedSearchesFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
