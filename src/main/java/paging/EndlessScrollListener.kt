package paging

import app.adapters.AlertsCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import events.HideLoadingEvent
import app.events.ShowLoadingEvent

class EndlessScrollListener(
    private val linearLayoutManager: LinearLayoutManager,
    private val searchResultsAdapter: AlertsCallback) : RecyclerView.OnScrollListener() {

    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private val visibleThreshold = 3
    // Vertical delta of the last scroll
    private var lastDy = 0
    // The total number of items in the dataset after the last load
    private var previousTotal = 0
    // True if we are still waiting for the last set of data to load.
    private var loading = false

    /**
     * Only a positive delta from the last onScrolled call counts, so an upward or zero scroll
     * never loads more.
     */
    private fun hasScrolled(): Boolean {
        return lastDy > 0
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                val totalItemCount = linearLayoutManager.itemCount
                val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()

                // When the count drops below the baseline, the baseline follows it down so later
                // growth is measured from the smaller list.
                if (totalItemCount < previousTotal) {
                    previousTotal = totalItemCount
                    if (totalItemCount == 0) {
                        loading = true
                    }
                }

                // Any count at or above the baseline ends the wait, including an unchanged count.
                if (loading && totalItemCount >= previousTotal) {
                    loading = false
                    previousTotal = totalItemCount
                }

                if (hasScrolled() && !loading) {
                    // With a threshold of 3 and 20 items, this loads once the last visible
                    // position is 18 or 19, because 3 + 18 = 21 > 20.
                    if ((visibleThreshold + lastVisibleItem) > totalItemCount) {
                        searchResultsAdapter.refreshAlerts()
                        loading = true
                    }
                    // the end of the page has been reached, show the loading view
                    if (lastVisibleItem == totalItemCount - 1) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(ShowLoadingEvent())
                    }
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        lastDy = dy
    }

    /**
     * Only the wait flag is cleared; previousTotal keeps its value.
     */
    fun reset() {
        loading = false
        // ensure loading view is hidden
        org.greenrobot.eventbus.EventBus.getDefault().post(HideLoadingEvent())
    }

    companion object {
        private var TAG: String = EndlessScrollListener::class.java.simpleName
    }
}
