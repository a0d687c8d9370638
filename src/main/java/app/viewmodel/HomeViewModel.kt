/*
 * Loads two notification streams for the home screen and exposes each through a public
 * MutableLiveData. loadFeed requests one fixed page, and loadLatest requests the plain
 * notification list. Both fetch on the io scheduler, deliver on the main thread, and pass the
 * outcome to an inner BaseObserver subclass that reports through the injected analytics tracker.
 * fetchGeneralList returns the general repository's saved-search call directly, without
 * subscribing.
 */
package app.viewmodel

import app.analytics.EventTrackerGroup
import app.analytics.Screen
import androidx.lifecycle.MutableLiveData
import app.viewmodels.BaseViewModel
import app.observers.BaseObserver
import app.account2.FeedRepository
import app.account2.GeneralRepository
import app.account2.NotificationRepositoryImpl
import app.account2.SearchRepositoryImpl
import resources.SuccessResource
import app.util.scheduler.AppSchedulerProvider
import app.util.scheduler.SchedulerProvider
import app.page.AnalyticsTracker

class HomeViewModel(
    private val generalRepository: GeneralRepository,
    private val feedRepository: FeedRepository,
    private val analyticsLogger: AnalyticsTracker,
    private val scheduler: SchedulerProvider
) : BaseViewModel() {

    val feedLiveData = MutableLiveData<Any?>()

    val latestLiveData = MutableLiveData<Any?>()

    fun loadFeed() {
        // Page 1 with size 20 is fixed, so repeated calls fetch the same first page again rather
        // than moving forward.
        val observable = feedRepository.getNotificationPage(1, 20)
        observable.subscribeOn(scheduler.io())
            .observeOn(scheduler.mainThread())
            .subscribe(createAndAddObserver { newFeedSubscriber() })
    }

    fun fetchGeneralList(isLoggedIn: Boolean) = generalRepository.getSavedSearches(isLoggedIn)

    fun loadLatest() {
        val observable = feedRepository.getNotifications()
        observable.subscribeOn(scheduler.io())
            .observeOn(scheduler.mainThread())
            .subscribe(createAndAddObserver { newLatestSubscriber() })

    }

    private fun newFeedSubscriber() = FeedSubscriber()

    private fun newLatestSubscriber() = LatestSubscriber()


    /**
     * The no-argument constructor wires the default repositories, the app-wide event tracker and the shared
     * scheduler provider.
     */
    constructor() : this(SearchRepositoryImpl(), NotificationRepositoryImpl(),
            EventTrackerGroup.instance, AppSchedulerProvider.getInstance())


    private inner class LatestSubscriber :
        BaseObserver(analyticsLogger = analyticsLogger, requestInfo = Screen("Unspecified", null)) {

        // This subscriber sets no LiveData on failure, so observers see only the completion signal
        // from onPostComplete.
        override fun onError(throwable: Throwable) {
            // Errors are ignored
        }

        override fun onPostComplete() {
            feedLiveData.setValue(SuccessResource.create())
        }
    }

    private inner class FeedSubscriber :
        BaseObserver(analyticsLogger = analyticsLogger, requestInfo = Screen("Unspecified", null)) {

        override fun onPostComplete() {
            // Forwards whatever result the base observer holds, null included, without a cast or
            // wrapper.
            latestLiveData.setValue(result)
        }
    }

}
