/*
 * Keeps the user's saved searches and their server-side alerts in step between PropertyApi and the
 * local DalService. Each write starts an RxJava request on the io scheduler, is observed on the
 * main thread, and hands the result to a private BaseObserver subclass. That observer's
 * onPostComplete updates the local store and posts an EventBus event. Updates and deletes need an
 * existing alert id, while createAlert needs none plus a criteria valid for alerts.
 * syncSavedSearches runs only for logged-in users, compares the server's alerts with the stored
 * searches, and posts one SavedSearchChanges event. One lazily created instance is shared through
 * getInstance.
 */
package app.account2

import android.util.Log
import com.seltazo.App
import com.seltazo.core.exceptions.BadRequestException
import com.seltazo.core.models.SavedSearch
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.models.isValidForUserAlert
import com.seltazo.core.restservice.PropertyRestService
import com.seltazo.core.utilities.CollectionUtils
import app.data.AppLifecycleCallbacks
import app.data.AppSessionObserver
import app.data.SavedSearchSyncer
import app.analytics.EventTrackerGroup
import app.events.SavedSearchChanges
import app.events.SavedSearchDraft
import app.events.SavedSearchRemovedEvent
import app.events.SavedSearchState
import app.events.SavedSearchesChangedEvent
import app.events.SearchCriteriaState
import app.ids.ResourceIds
import app.localstore.DalService
import app.localstore.LocalDataSource
import app.network.PropertyApi
import app.observers.BaseObserver
import app.page.AnalyticsTracker
import app.page.PushDeviceManager
import app.session.UserSession
import app.util.scheduler.AppSchedulerProvider
import app.util.scheduler.SchedulerProvider
import java.util.ArrayList
import java.util.HashMap

/**
 * The defaults take the app's singletons and the default greenrobot EventBus, so every
 * default-built instance posts to the same bus.
 */
class SavedSearchRepository(private val mCredentialsManager: UserSession = AppSessionObserver.getInstance().eventTracker, private val mSchedulerProvider: SchedulerProvider = AppSchedulerProvider.getInstance(), private val mSearchServiceManager: PropertyApi = PropertyRestService(),
                            private val pushDeviceManager: PushDeviceManager = SavedSearchSyncer.getInstance(),
                            private val mEventBus: org.greenrobot.eventbus.EventBus = org.greenrobot.eventbus.EventBus.getDefault(),
                            private val mSessionManager: AppLifecycleCallbacks = AppSessionObserver.getInstance(),
                            private val analyticsLogger: AnalyticsTracker = EventTrackerGroup.instance, private val dalService: DalService = LocalDataSource()) : UserAlertsRepository {

    override fun updateSavedSearch(criteria: SavedSearch) {
        // Sends the same request as persistSavedSearch but uses a different observer. It posts
        // SearchCriteriaState on success and has no custom error handling.
        if (criteria.hasAlertId()) {
            mSearchServiceManager.updateSavedSearch(criteria).subscribeOn(mSchedulerProvider.io())
                    .observeOn(mSchedulerProvider.mainThread())
                    .subscribe(PersistSavedSearchObserver(criteria))
        }
    }

    override fun createAlert(criteria: SearchCriteria) {
        // An alert is created only for criteria without an alert id that pass isValidForUserAlert.
        // Otherwise the call silently does nothing.
        if (!criteria.hasAlertId() && criteria.isValidForUserAlert()) {
            mSearchServiceManager.saveSearchCriteria(criteria)
                    .subscribeOn(mSchedulerProvider.io())
                    .observeOn(mSchedulerProvider.mainThread())
                    .subscribe(CreateAlertObserver(criteria))
        }
    }

    override fun persistSavedSearch(savedSearch: SavedSearch) {
        // On success this posts SavedSearchDraft, and on error it reposts the stored copy.
        if (savedSearch.hasAlertId()) {
            mSearchServiceManager.updateSavedSearch(savedSearch)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(UpdateSavedSearchObserver(savedSearch))
        }
    }

    override fun refreshSavedSearches() {
        // Local saved searches are cleared in onPostComplete, so this happens only after the fetch
        // completes.
        mSearchServiceManager.fetchLatest().subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread()).subscribe(object : BaseObserver(analyticsLogger = analyticsLogger) {
                    override fun onPostComplete() {
                        dalService.clearSavedSearches()
                    }
                })
    }

    override fun syncSavedSearches() {
        if (mCredentialsManager.isLoggedIn()) {
            // The device sync is started first. Then the locally stored alert searches are sent in
            // a single batch request.
            pushDeviceManager.syncSavedSearches()
            val alertFilters = dalService.getAlertSearches()
            mSearchServiceManager.fetchListingsBatch(alertFilters)
                    .subscribeOn(mSchedulerProvider.io())
                    .observeOn(mSchedulerProvider.mainThread())
                    .subscribe(SyncSavedSearchObserver())
        }
    }

    override fun deleteAlert(criteria: SavedSearch) {
        if (criteria.hasAlertId()) {
            val alertId = criteria.alertId
            if (alertId != null) {
                // Local deletion and the removal event wait for the server call to complete, so
                // the local copy survives a failed delete.
                mSearchServiceManager.deleteListing(alertId.toInt())
                    .subscribeOn(mSchedulerProvider.io())
                    .observeOn(mSchedulerProvider.mainThread())
                    .subscribe(DeleteAlertObserver(criteria))
            }
        }
    }



    /**
     * A null argument throws NullPointerException here instead of being ignored.
     */
    fun deleteSavedSearch(savedSearch: SavedSearch?) = deleteAlert(savedSearch!!)

    /**
     * A SavedSearch takes the update path and needs an alert id. Any other criteria takes the
     * create path.
     */
    fun updateCriteria(criteria: SearchCriteria) = if (criteria is SavedSearch) updateSavedSearch(criteria) else createAlert(criteria)

    /**
     * Stored like GeneralRepository.updateSearch; the flag is not read.
     */
    fun saveRecentSearch(criteria: SearchCriteria, notify: Boolean) = dalService.addRecentSearch(criteria)

    /**
     * Compared with equals on the stored searches, as SearchRepositoryImpl.saveSearch finds duplicates;
     * an edited saved search is not compared with itself (its id would make it equal).
     */
    fun isNewCriteria(criteria: SearchCriteria): Boolean? =
        dalService.getSavedSearches(false).none { it.id != (criteria as? SavedSearch)?.id && criteria == it }

    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls still create a
         * single instance.
         */
        private val lazyInstance = lazy { SavedSearchRepository() }

        fun getInstance(): SavedSearchRepository = lazyInstance.value
    }

    private inner class CreateAlertObserver(var criteria: SearchCriteria) : BaseObserver(analyticsLogger = analyticsLogger) {

        override fun onPostComplete() {
            // The server result must be an Int or null; any other type throws ClassCastException
            // here.
            criteria.alertId = result as Int?
            dalService.saveSearch(criteria)
            mEventBus.post(SavedSearchesChangedEvent())

        }
    }

    private inner class DeleteAlertObserver(var savedSearch: SavedSearch) : BaseObserver(analyticsLogger = analyticsLogger) {
        override fun onPostComplete() {
            // Deletes locally by the search's own id, not by its alert id.
            val searchId = savedSearch.id
            dalService.deleteSavedSearch(searchId)
            mEventBus.post(SavedSearchRemovedEvent(searchId))
        }
    }

    private inner class UpdateSavedSearchObserver(var savedSearch: SavedSearch) : BaseObserver(analyticsLogger = analyticsLogger) {

        override fun handleError(t: Throwable) {
            super.handleError(t)
            // Restores the stored version matching the alert id so listeners can discard the
            // failed edit. No event is posted when the alert id is null or nothing is stored under
            // it.
            val current = savedSearch.alertId?.toInt()?.let { dalService.getSavedSearchByKey(it) }
            if (current != null) {
                mEventBus.post(SavedSearchState(current))
            }
        }

        override fun onPostComplete() {
            dalService.updateSavedSearch(savedSearch)
            mEventBus.post(SavedSearchDraft(savedSearch))
        }

    }

    private inner class PersistSavedSearchObserver(var savedSearch: SavedSearch) : BaseObserver(analyticsLogger = analyticsLogger) {

        override fun onPostComplete() {
            dalService.updateSavedSearch(savedSearch)
            mEventBus.post(SearchCriteriaState(savedSearch))
        }

    }

    private inner class SyncSavedSearchObserver : BaseObserver(analyticsLogger = analyticsLogger) {

        /**
         * Server alerts keyed by alert id. A later alert with the same id replaces an earlier one,
         * and alerts without an id share the null key.
         */
        private val alertsById: MutableMap<Int?, SearchCriteria> = HashMap()
        /**
         * Read when the observer is constructed, before the sync response is handled.
         */
        private val storedSearches: List<SavedSearch> = dalService.getSavedSearches(false)
        private val alertsToSync = ArrayList<SavedSearch>()
        private val alertsToSave = ArrayList<SavedSearch>()
        override fun handleError(t: Throwable) {
            Log.e("SyncSavedSearchObserver", t.toString())
            // Wraps any failure in a BadRequestException carrying the localized sync error
            // message.
            super.handleError(BadRequestException(Exception(t), App.getStringRes(ResourceIds.savedSearchSyncError)))
        }

        override fun onPostComplete() {
            // The order matters. Searches missing on the server are written back through
            // updateSavedSearches before updateChangedAlerts appends its own entries to the same
            // alertsToSync list, so those later entries appear only in the event.
            collectRemovedAlerts()
            updateChangedAlerts()
            mEventBus.post(SavedSearchChanges(alertsToSync, alertsToSave))
        }

        override fun onResultReceived() {
            (result as ResponseWithGoogleAnalytics<*>?)?.value?.let { searches ->
                for (alert in searches as List<SearchCriteria>) {
                    // Server alerts without search areas are skipped. A stored search whose alert
                    // has none is therefore treated as missing from the server.
                    if (!CollectionUtils.isNullOrEmpty(alert.searchAreas)) {
                        alertsById[alert.alertId] = alert
                    }
                }
            }
        }

        /**
         * Queues each stored search that is valid for alerts and either has no alert id or has one
         * absent from the server. Example: stored A with alert 5, B with alert 7, and C with none;
         * if the server returns only 5, B and C are queued.
         */
        private fun collectRemovedAlerts() {
            for (savedSearch in storedSearches) {
                if (savedSearch.isValidForUserAlert()) {
                    if (savedSearch.hasAlertId()) {
                        if (!alertsById.containsKey(savedSearch.alertId)) {
                            alertsToSync.add(savedSearch)
                        }
                    } else {
                        alertsToSync.add(savedSearch)
                    }
                }
            }
            dalService.updateSavedSearches(alertsToSync)
        }

        private fun updateChangedAlerts() {
            // For each server alert: if nothing is stored under its id, it is saved and queued to
            // alertsToSave when saveSearch returns a result. If a stored copy differs by
            // equalsCriteria, it is replaced by one keeping the local id with the server's
            // criteria. Equal copies are left alone.
            for (alert in alertsById.values) {
                val savedSearch = alert.alertId?.toInt()?.let { dalService.getSavedSearchByKey(it) }
                if(savedSearch == null) {
                    dalService.saveSearch(alert)?.let {
                        alertsToSave.add(it)
                    }
                } else if (!savedSearch.equalsCriteria(alert)) {
                    // The copy queued for syncing is the local version from before the server's
                    // criteria overwrite it.
                    alertsToSync.add(savedSearch)
                    val updated = SavedSearch(savedSearch.id, alert)
                    dalService.updateSavedSearch(updated)
                    alertsToSave.add(updated)
                }
            }
        }
    }
}
