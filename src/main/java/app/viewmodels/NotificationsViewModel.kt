/*
 * Loads notifications page by page from a FeedRepository and publishes each page's result, or
 * error, in one LiveData. Paging state is shared between the view model and its callbacks:
 * currentPage, loadingFlag and the set of pages in flight. loadNextPage refuses to run while a
 * load is in progress, advances the page and requests it. The callback clears the in-flight
 * markers and rolls currentPage back after an error or an empty later page, so the next call asks
 * for the same page again.
 */
package app.viewmodels

import androidx.collection.ArraySet
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seltazo.core.models.homeFeed.NotificationResult
import app.account.NotificationsResult
import app.account2.FeedRepository
import app.account2.NotificationRepositoryImpl
import app.analytics.Screen
import app.observers.RequestInfoResourceObserver
import app.util.scheduler.AppSchedulerProvider

class NotificationsViewModel : BaseViewModel {
    /**
     * Created lazily by getNotificationsLiveDataPublic. hasNotifications and the callbacks
     * dereference it with !!, so that getter must be called before either is used.
     */
    private var notificationsLiveData: MutableLiveData<NotificationsResult>? = null
    private val feedRepository: FeedRepository
    var currentPage: Int = 0
        private set

    private var loadingFlag = false
    /**
     * Holds the pages currently being requested, starting with capacity 0; a page stays here until
     * its callback completes or fails.
     */
    private val requestedPages = ArraySet<Int>(0)

    constructor() : this(
        NotificationRepositoryImpl()
    )

    fun getNotificationsLiveDataPublic(): LiveData<NotificationsResult> {
        if (this.notificationsLiveData == null) notificationsLiveData = MutableLiveData()

        return notificationsLiveData!!
    }

    fun hasNotifications(): Boolean {
        return notificationsLiveData!!.value != null
    }

    fun loadNextPage() {
        if (!this.canLoadMore()) return

        loadingFlag = true
        // Paging starts at 1 after resetPaging, so the first loadNextPage requests page 2.
        currentPage++
        this.requestPage()
    }

    fun requestPage() {
        val requestObserver = NotificationsCallback(this.currentPage)
        addObserver(requestObserver)

        // Skip pages that are already being requested
        if (!requestedPages.add(this.currentPage)) return

        val source = feedRepository.getNotificationPage(this.currentPage, pageSize)
        val scheduledSource = source
            .subscribeOn(AppSchedulerProvider.getInstance().io())
            .observeOn(AppSchedulerProvider.getInstance().mainThread())

        scheduledSource
            .subscribe(requestObserver)
    }


    fun resetPaging() {
        // Runs from init. requestedPages is not cleared here, so pages already in flight stay
        // marked.
        currentPage = 1
        loadingFlag = false
    }

    fun canLoadMore(): Boolean {
        return !this.loadingFlag
    }


    init {
        resetPaging()
    }

    private inner class NotificationsCallback(private var page: Int) :
        RequestInfoResourceObserver(requestInfo = Screen("AlertsFeed", "myproperty24_notifications_all")) {
        private fun removeRequestedPage() {
            requestedPages.remove(this.page)

            loadingFlag = false
        }

        public override fun handleError(e: Throwable) {
            removeRequestedPage()

            notificationsLiveData!!.setValue(NotificationsResult(e))

            // For example, a failure on page 3 sets currentPage to 2, so the next loadNextPage
            // asks for page 3 again; a failure on page 1 leaves it at 1.
            if (page > 1) currentPage = page - 1
        }

        override fun onPostComplete() {
            removeRequestedPage()
            val result = result as NotificationResult
            notificationsLiveData!!.setValue(NotificationsResult(result, page))

            // An empty page after the first rolls back the same way, so paging does not move past
            // the end.
            if (this.page > 1 && this.result != null && result.notifications.isEmpty()) {
                currentPage = page - 1
            }
        }
    }

    constructor(
        feedRepository: FeedRepository
    ) {
        this.feedRepository = feedRepository
    }

    companion object {
        /**
         * Number of notifications requested per page.
         */
        private var pageSize = 20
    }

}
