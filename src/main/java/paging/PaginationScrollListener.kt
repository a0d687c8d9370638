package paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PaginationScrollListener(
    private val linearLayoutManager: LinearLayoutManager,
    private val listener: PaginationListener
) : RecyclerView.OnScrollListener() {

    interface PaginationListener {
        fun onPositionChanged(position: Int)
        fun onLoadMore()
        fun onItemVisible(position: Int)
    }

    // The minimum amount of items to have below your current scroll position before loading more.
    private val visibleThreshold = 4
    // The delta passed to the last onScrolled call
    private var scrollDy = 0
    // The total number of items in the dataset after the last load
    private var previousTotal = 0
    // True if we are still waiting for the last set of data to load.
    private var loading = true
    // The last position reported to the listener
    private var lastPosition = -1

    /**
     * This returns true at most once per distinct position. A negative position never replaces
     * lastPosition.
     */
    private fun hasNewPosition(): Boolean {
        val currentPosition: Int = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        if (currentPosition >= 0) {
            if (lastPosition != currentPosition) {
                lastPosition = currentPosition
                return true
            }
        }
        return false
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {
            // The delta picks the edge to check: the last visible position after a positive delta,
            // otherwise the first.
            val listPosition = if (scrollDy > 0) {
                linearLayoutManager.findLastVisibleItemPosition()
            } else {
                linearLayoutManager.findFirstVisibleItemPosition()
            }

            val listItem = linearLayoutManager.findViewByPosition(listPosition)
            // A null view at that position is skipped, and onItemVisible fires only when
            // isViewPartiallyVisible accepts the view.
            if (listItem != null && linearLayoutManager.isViewPartiallyVisible(listItem, false, true)) {
                listener.onItemVisible(listPosition)
            }

            if (hasNewPosition()) {
                listener.onPositionChanged(lastPosition)
            }
        }
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        scrollDy = dx
        val totalItemCount = linearLayoutManager.itemCount
        val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()

        // A smaller count lowers the baseline; an empty list also restarts the wait until items
        // arrive.
        if (totalItemCount < previousTotal) {
            previousTotal = totalItemCount
            if (totalItemCount == 0) {
                loading = true
            }
        }

        // The wait ends only on strict growth, so an unchanged count keeps loading set and blocks
        // further loads.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false
                previousTotal = totalItemCount
            }
        }


        if (scrollDy != 0 && !loading) {
            // With a threshold of 4 and 20 items, this loads once the last visible position is 17
            // or more, because 17 + 4 = 21 > 20.
            if ((lastVisibleItem + visibleThreshold) > totalItemCount) {
                listener.onLoadMore()
                loading = true
            }
        }
    }

    /**
     * With the baseline at 0, the next onScrolled that sees any items ends the wait and records
     * that count. lastPosition is kept.
     */
    fun reset() {
        previousTotal = 0
        loading = true
    }
}
