/*
 * Shows a paged list of notifications from NotificationsViewModel in a RecyclerView, and switches
 * between shimmer, progress, content, empty and error states. Each live-data result goes to
 * handleResponse, which picks a state or passes the items to showNotifications. showNotifications
 * appends the items to the adapter, reports the full list to the parent fragment, and re-arms an
 * EndlessScrollListener so a later page can load. A swipe, or either saved-search EventBus event,
 * calls onRefresh, which swaps in a fresh adapter, resets paging and requests again. The parent
 * fragment must implement IMapFragmentListener, and EventBus registration lasts from onStart to
 * onStop.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.account.NotificationsResult
import app.adapters.NotificationsAdapter
import app.analytics.Screen
import app.events.AlertVisibilityEvent
import events.HomeFeedChangedEvent
import events.HomeFeedCountEvent
import app.events.SavedSearchDraft
import app.events.SavedSearchesChangedEvent
import res.Strings
import res.Styles
import app.page.ListingPageState
import app.page.SearchFragmentHost
import app.prefs.PreferenceSettings
import app.prefs.SharedPreferencesManager
import databinding.PhoneAlertsBinding
import app.viewmodels.NotificationsViewModel
import viewmodel.ViewModelProviderFactory
import com.seltazo.core.models.PageDetails
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.homeFeed.NotificationResult
import com.seltazo.core.models.homeFeed.NotificationSearchResult
import com.seltazo.core.models.searchResults.BaseSearchResult
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import paging.EndlessScrollListener

@SuppressLint("NonConstantResourceId")
class PhoneAlertsFragment : BaseViewModelFragment2<NotificationsViewModel, PhoneAlertsBinding>(),
    SearchFragmentHost, SwipeRefreshLayout.OnRefreshListener {

    lateinit var viewModelProviderFactory: ViewModelProviderFactory

    private var layoutManager: LinearLayoutManager? = null
    private var adapter: NotificationsAdapter? = null
    private var scrollListener: EndlessScrollListener? = null
    /**
     * A scroll target for a later page; 0 means none. It is used once in showNotifications and
     * then cleared.
     */
    private var pendingScrollPosition = 0
    private var itemsAdapter: SharedPreferencesManager? = null
    /**
     * Taken from the parent fragment in onAttach; showNotifications dereferences it with !!, so
     * results must not arrive before attach.
     */
    private var listener: IMapFragmentListener? = null
    override fun getActivityResultLauncher(): ActivityResultLauncher<Intent>? = null

    interface IMapFragmentListener {
        fun onNotificationsChanged(event: AlertVisibilityEvent?)
    }

    override fun getScreenName(): Screen
        = Screen("PropertyAlertsView", "myexampleapp_useralerts_viewalerts")

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PhoneAlertsBinding =
        PhoneAlertsBinding.inflate(inflater, container, false)

    public override fun createViewModel(): NotificationsViewModel =
        ViewModelProvider(this, viewModelProviderFactory)[NotificationsViewModel::class.java]

    override fun hideLoading() {
        binding.loadingState.shimmer.stopShimmer()
        binding.progressIndicator.visibility = View.GONE
    }
    override fun observeViewModel() = viewModel.getNotificationsLiveDataPublic().observe(this) { handleResponse(it) }
    override fun showLoading() {
        // The shimmer skeleton is used only when an adapter exists and holds nothing yet; a
        // populated adapter, or a null one, gets the small progress indicator instead.
        if (adapter != null && !adapter!!.hasNotifications()) {
            binding.loadingState.shimmer.startShimmer()
            binding.errorState.visibility = View.GONE
        } else {
            showLoadingIndicator()
        }
    }

    fun showLoadingIndicator() {
        binding.progressIndicator.visibility = View.VISIBLE
    }

    fun loadNextPageIfNeeded() {
        // This guard stops repeated last-item callbacks from flashing the loader once the view
        // model reports no further pages.
        if (!viewModel.canLoadMore()) {
            return
        }
        showLoading()
        viewModel.loadNextPage()
    }

    fun showErrorState() {
        hideLoading()
        binding.recyclerView.visibility = View.GONE
        binding.errorState.visibility = View.VISIBLE
    }

    fun showContent() {
        hideLoading()
        binding.errorState.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    override fun getSearchCriteria() = SearchCriteria(1)

    override fun getLifecycleOwner(): LifecycleOwner = this

    /**
     * Returns the current adapter without storing a new one; resetAdapter clears the field first
     * so that a fresh adapter is built.
     */
    private fun getOrCreateAdapter() = adapter ?: NotificationsAdapter(this, viewModel)

    private fun resetAdapter() {
        adapter = null
        adapter = getOrCreateAdapter()
        // The binding check is needed because onRefresh, which also calls this, can be triggered
        // by an event rather than from onCreateView.
        if (isBindingAvailable) {
            binding.recyclerView.adapter = adapter
        }
    }

    fun showNotifications(notifications: List<*>, page: Int) {
        // New items are appended to those already held, so page 2 extends page 1 rather than
        // replacing it.
        adapter!!.addNotifications(notifications as MutableList<NotificationSearchResult?>)
        // The parent gets the adapter's whole accumulated list, and handleResponse supplies the
        // second value from response.getCount().
        listener!!.onNotificationsChanged(AlertVisibilityEvent(adapter!!.notifications, page))
        if (scrollListener == null) {
            attachScrollListener()
        }

        // Page 1 means a fresh load, so the list jumps to the top. On later pages, a pending
        // position, if set, is applied once.
        if (viewModel.currentPage == 1) {
            binding.recyclerView.scrollToPosition(0) // scroll to top for any new search
        } else if (pendingScrollPosition != 0) {
            binding.recyclerView.scrollToPosition(pendingScrollPosition)
            pendingScrollPosition = 0
        }
        showContent()
        // This is always true at this point, because the block above creates a listener if none
        // existed; reset lets the listener fire again for the next page.
        if (scrollListener != null) {
            releaseScrollListener()
        }
    }

    private fun handleResponse(response: NotificationsResult?) {
        // The swipe spinner is stopped for every outcome, including a null response.
        binding.swipeRefresh.isRefreshing = false

        if (response == null) {
            showErrorState()
        } else if (response.status == 0) {
            showEmptyState()
        } else {
            val result = response.payload as NotificationResult?
            if (result != null) {
                // An empty payload with nothing already shown is treated as an error. If items are
                // already listed, the empty page goes through showNotifications and appends
                // nothing.
                if (result.notifications.isEmpty() && !adapter!!.hasNotifications()) {
                    showErrorState()
                    return
                }
                showNotifications(result.notifications, response.getCount())
            }
        }
    }

    fun showEmptyState() {
        hideLoading()
        // If the first page is empty, the empty view replaces the list. If a later page is empty,
        // the list stays, and a dialog offers a retry that calls showResultsAndReload.
        if (viewModel.currentPage == 1) {
            binding.recyclerView.visibility = View.GONE
            binding.emptyState.visibility = View.VISIBLE
        } else {
            AlertDialog.Builder(
                requireContext(),
                Styles.alertDialogTheme
            )
                .setTitle(Strings.emptyPageTitle)
                .setMessage(Strings.emptyPageMessage)
                .setPositiveButton(Strings.retry) { di, i ->
                    showResultsAndReload()
                }.setNegativeButton(Strings.cancel) { dialog, i -> dialog.dismiss() }
                .show()
        }
    }

    override fun onSearchResultClicked(searchResult: BaseSearchResult?, isLastItem: Boolean?) {
        // A null flag throws here. Stopping the fling first keeps the list from scrolling on while
        // the next page is requested.
        if (isLastItem!!) {
            binding.recyclerView.stopScroll()
            loadNextPageIfNeeded()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        // The check is against the parent fragment, not the host context, so this fragment must be
        // nested inside a fragment that implements the interface.
        if (parent !is IMapFragmentListener) {
            throw UnsupportedOperationException("context must implement IMapFragmentListener")
        }
        listener = parent
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        binding.swipeRefresh.setOnRefreshListener(this)
        binding.emptyState.visibility = View.GONE
        // Prefetch is off, the item animator is removed and the view cache is set to 0, so rows
        // are bound only when they are laid out.
        layoutManager = CustomLinearLayoutManager(context).apply {
            setItemPrefetchEnabled(false)
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.setItemViewCacheSize(0)
        resetAdapter()
        itemsAdapter = PreferenceSettings()
        return view
    }

    inner class CustomLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
        private var scrollEnabled = true
        override fun canScrollVertically(): Boolean {
            return scrollEnabled && super.canScrollVertically()
        }
    }

    override fun onStart() {
        super.onStart()
        // The first request is made only when the view model holds nothing, so returning to the
        // started state with data does not refetch.
        if (!viewModel.hasNotifications()) {
            showResultsAndReload()
        }
        // This registration is paired with the unregister call in onStop, so events such as the
        // saved-search changes reach this fragment only while it is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        if (scrollListener != null) {
            // The listener is dropped on stop, and onResume builds a new one through
            // attachScrollListener.
            binding.recyclerView.removeOnScrollListener(scrollListener!!)
            scrollListener = null
        }
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onPause() {
        binding.searchButton.setOnClickListener(null)
        super.onPause()
    }

    override fun onResume() {
        attachScrollListener()
        binding.searchButton.setOnClickListener { onRetry() }
        super.onResume()
    }

    fun releaseScrollListener() {
        scrollListener?.reset()
    }

    private fun attachScrollListener() {
        if (scrollListener != null) binding.recyclerView.removeOnScrollListener(scrollListener!!)
        // layoutManager and adapter must already be set by onCreateView, or the !! calls throw.
        scrollListener = EndlessScrollListener(layoutManager!!, adapter!!)
        binding.recyclerView.addOnScrollListener(scrollListener!!)
    }

    override fun onDestroy() {
        if (scrollListener != null) {
            binding.recyclerView.removeOnScrollListener(scrollListener!!)
        }
        scrollListener = null
        // The adapter is released only here and in onRefresh, for the adapter being replaced.
        adapter?.release()
        super.onDestroy()
    }

    fun onRetry() {
        showResultsAndReload()
    }

    private fun showResultsAndReload() {
        showLoading()
        binding.recyclerView.visibility = View.VISIBLE
        binding.emptyState.visibility = View.GONE
        viewModel.requestPage()
    }

    override fun getPageState(): ListingPageState {
        return PageDetails()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun homeFeedRefresh(event: HomeFeedCountEvent) {
        // The new-items banner appears only for a positive count while the list is scrolled away
        // from the top; a count of 0 leaves the banner as it is.
        if (event.count>0 && binding.recyclerView.computeVerticalScrollOffset() > 0) {
            binding.newItemsText.text = event.count.toString()
            binding.newItemsBanner.visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun homeFeedRefresh(event: HomeFeedChangedEvent?) {}

    @Subscribe
    fun saveSearchesAdded(event: SavedSearchesChangedEvent?){
        onRefresh()
    }

    @Subscribe
    fun saveSearchesChanged(event: SavedSearchDraft?) {
        onRefresh()
    }

    override fun onRefresh(){
        if(isBindingAvailable) {
            binding.swipeRefresh.setRefreshing(true)
        }
        // The old adapter is kept so it can be released after the new one is installed on the
        // RecyclerView.
        val oldAdapter = adapter
        resetAdapter()
        oldAdapter?.release()
        // The listener is rebuilt only if one was active, so that it is bound to the new adapter
        // rather than to the released one.
        if (scrollListener != null) {
            attachScrollListener()
        }
        adapter?.clearSeenIds()
        // Paging is reset before the new request is issued, and the adapter's seen IDs are cleared
        // before that.
        viewModel.resetPaging()
        viewModel.requestPage()
    }

    companion object {
        fun newInstance() = PhoneAlertsFragment()
    }
}
