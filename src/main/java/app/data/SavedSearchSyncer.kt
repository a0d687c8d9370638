/*
 * Starts background requests for saved searches, keyed by the stored FCM token. Both requests do
 * nothing when no token is stored. Otherwise the request runs on the io scheduler and is observed
 * on the main thread by an observer. isLoggedIn treats a stored token as being logged in.
 */
package app.data

import app.account2.ListingRepository
import app.account2.SearchRepository
import app.logging.AppLogger
import app.page.PushDeviceManager
import app.prefs.PreferenceSettings
import app.prefs.SharedPreferencesManager
import app.util.scheduler.AppSchedulerProvider
import app.util.scheduler.SchedulerProvider

class SavedSearchSyncer(
    private val searchRepository: SearchRepository = ListingRepository(),
    private val schedulers: SchedulerProvider? = AppSchedulerProvider.getInstance(),
    private val preferences: SharedPreferencesManager = PreferenceSettings()
) : PushDeviceManager {
    override fun isLoggedIn(): Boolean = preferences.hasFcmToken()

    /**
     * Exceptions thrown while setting up the subscription are logged here. Errors emitted later by
     * the request reach SavedSearchSyncObserver, which logs them too.
     */
    override fun syncSavedSearches() {
        try {
            if (preferences.hasFcmToken()) {
                val fcmToken = preferences.fcmToken!!
                searchRepository.getSavedSearches2(fcmToken)
                    .subscribeOn(schedulers!!.io())
                    .observeOn(schedulers.mainThread())
                    .subscribe(SavedSearchSyncObserver())
            }
        } catch (e: Exception) {
            AppLogger.getInstance().logException(e)
        }
    }

    /**
     * This has no try/catch, unlike syncSavedSearches, so setup exceptions propagate to the
     * caller. The observer does nothing on completion.
     */
    override fun fetchSavedSearches() {
        if (preferences.hasFcmToken()) {
            val fcmToken = preferences.fcmToken!!
            searchRepository.getSavedSearchesFromServer2(fcmToken)
                .subscribeOn(schedulers!!.io())
                .observeOn(schedulers.mainThread())
                .subscribe(SavedSearchFetchObserver())
        }
    }

    /**
     * Lazy creation uses the constructor defaults: ListingRepository, the shared scheduler
     * provider and PreferenceSettings.
     */
    companion object Companion {
        private val lazyInstance = lazy { createInstance() }

        @Synchronized
        fun getInstance(): SavedSearchSyncer = lazyInstance.value

        private fun createInstance(): SavedSearchSyncer = SavedSearchSyncer()
    }
}
