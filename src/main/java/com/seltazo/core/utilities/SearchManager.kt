/*
 * Manages the current search criteria, recent searches and saved searches, choosing between local
 * storage and remote user alerts. The current criteria live in shared preferences through
 * sharedPreferencesManager, while saved and recent searches go through generalRepository. For a
 * logged-in user, searches that carry an alert ID, and new ones that are valid for an alert, go to
 * userAlertsRepository instead. Many changes post EventBus events such as SearchCriteriaState,
 * SavedSearchesChangedEvent and SavedSearchRemovedEvent so screens can refresh.
 */
package com.seltazo.core.utilities

import android.content.Context
import androidx.collection.ArraySet
import app.account2.GeneralRepository
import app.account2.SavedSearchRepository
import app.account2.SearchRepositoryImpl
import app.account2.UserAlertsRepository
import org.greenrobot.eventbus.EventBus
import app.data.SavedSearchSyncer
import app.data.SessionHolder
import com.seltazo.core.models.Coordinates
import app.events.SavedSearchRemovedEvent
import app.events.SavedSearchesChangedEvent
import app.events.SearchCriteriaState
import app.page.AlertCleaner
import app.page.PushDeviceManager
import app.page.SearchScreenState
import app.prefs.PreferenceSettings
import app.prefs.SharedPreferencesManager
import app.session.UserSession
import app.util.scheduler.AppSchedulerProvider
import app.util.scheduler.SchedulerProvider
import com.google.android.gms.maps.model.LatLng
import com.seltazo.core.models.SavedSearch
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.isValidForUserAlert

class SearchManager(private val generalRepository: GeneralRepository, private val userAlertsRepository: UserAlertsRepository, private val searchStorage: SchedulerProvider?, private val credentialsManager: UserSession, private val pushDeviceManager: PushDeviceManager, private val sharedPreferencesManager: SharedPreferencesManager) : AlertCleaner {

    /**
     * Saves a copy made by cloneCriteria(0), not the search itself; it is used when a search with
     * an alert ID no longer qualifies as an alert.
     */
    private fun saveCopyAndNotify(search: SavedSearch) {
        val c = search.cloneCriteria(0)
        generalRepository.saveSearch(c)
        EventBus.getDefault().post(SavedSearchesChangedEvent())
        EventBus.getDefault().post(SearchCriteriaState(search))
    }

    private fun saveCriteria(c: SearchCriteria) {
        // Only a logged-in user's criteria that have no alert ID and pass isValidForUserAlert
        // become a new alert, and that path posts no event here; all other criteria are saved
        // locally and announced at once.
        if(credentialsManager.isLoggedIn() && !c.hasAlertId() && c.isValidForUserAlert())
            userAlertsRepository.createAlert(c)
        else {
            generalRepository.saveSearch(c)
            EventBus.getDefault().post(SavedSearchesChangedEvent())
        }
    }

    private fun updateSavedSearchAlert(search: SavedSearch) {
        // Logged in with an alert ID and still valid updates the remote alert; logged in with an
        // alert ID but no longer valid saves a local copy; any other case replaces the local
        // record.
        if(credentialsManager.isLoggedIn() && search.hasAlertId()) {
            if (search.isValidForUserAlert())
                userAlertsRepository.updateSavedSearch(search)
            else
                saveCopyAndNotify(search)
        } else
            updateSavedSearch(search)
    }

    /**
     * Reads the stored version first so its areas can be compared with the incoming search; if
     * nothing is stored, the comparison is skipped.
     */
    private fun updateSavedSearch(search: SavedSearch) {
        generalRepository.getSavedSearch(search.id)
            ?.apply {
                // Areas are compared by value; different areas drop the polygon and title
                if (searchAreas != search.searchAreas) {
                    search.searchPolygon = null
                    search.searchTitle = null
                }
            }

        generalRepository.addSavedSearch(search)
        EventBus.getDefault().post(SavedSearchesChangedEvent())
        EventBus.getDefault().post(SearchCriteriaState(search))
    }

    override fun clearAllAlertIds() {
        // Rewrites each saved search with alertId set to null, detaching the local searches from
        // remote alerts.
        for (search in generalRepository.getSavedSearches(false)) {
            search.alertId = null
            generalRepository.addSavedSearch(search)
        }
    }

    val currentCriteria: SearchCriteria
        get() {
            // When nothing is stored yet, a SearchCriteria(1) default is saved, so later reads
            // return that same stored value.
            var criteria = sharedPreferencesManager.loadSearchCriteria()
            if (criteria == null) {
                criteria = SearchCriteria(1)
                sharedPreferencesManager.saveSearchCriteria(criteria)
            }
            return criteria
        }

    /**
     * Reads the current criteria once, so a first start stores the default SearchCriteria(1)
     * before any screen reads it.
     */
    fun initialize() {
        currentCriteria
    }

    fun hasSearchableCriteria(searchCriteria: SearchCriteria): Boolean {
        // Requires some criteria to be set, no agency ID, and no equal entry among the saved
        // searches.
        return searchCriteria.hasAny() && !searchCriteria.hasAgencyId() && isNewCriteria(searchCriteria)
    }

    fun clearCriteria(searchCriteria: SearchCriteria) {
        searchCriteria.clearSearchItems()
        EventBus.getDefault().post(SearchCriteriaState(searchCriteria))
    }

    fun deleteSavedSearch(search: SavedSearch?) {
        search ?: run { return }

        // A logged-in search with an alert ID is deleted through the alert repository, which posts
        // no SavedSearchRemovedEvent here; any other search is removed locally and announced.
        if(credentialsManager.isLoggedIn() && search.hasAlertId())
            userAlertsRepository.deleteAlert(search)
        else {
            generalRepository.deleteSavedSearch(search.id)
            EventBus.getDefault().post(SavedSearchRemovedEvent(search.id))
        }
    }

    fun getCriteriaFromContext(context: Context?): SearchCriteria? {
        var searchCriteria: SearchCriteria? = null
        // Returns null for a null context or for one that does not implement SearchScreenState.
        if (context != null && context is SearchScreenState) {
            searchCriteria = context.searchCriteria
        }
        return searchCriteria
    }

    fun isNewCriteria(criteria: SearchCriteria?): Boolean {
        // Membership depends on SearchCriteria equality against the saved searches, because
        // ArraySet's contains uses hashCode and equals.
        val criteriaSet = ArraySet<SearchCriteria>(generalRepository.getSavedSearches(false))
        return criteria != null && criteria.hasAny() && !criteriaSet.contains(criteria)
    }

    /**
     * Copies only the areas, bedrooms, bathrooms, property types and polygon; search text and
     * every other field keep the values that SearchCriteria(searchType) gives them.
     */
    fun copyCriteria(oldCriteria: SearchCriteria, searchType: Int): SearchCriteria {
        val searchCriteria = SearchCriteria(searchType).apply {
            searchAreas = oldCriteria.searchAreas
            bedrooms = oldCriteria.bedrooms
            bathrooms = oldCriteria.bathrooms
            propertyTypes = oldCriteria.propertyTypes
            searchPolygon = oldCriteria.searchPolygon
        }

        return searchCriteria
    }

    fun storeCriteria(searchCriteria: SearchCriteria, notifyChange: Boolean) {
        sharedPreferencesManager.saveSearchCriteria(searchCriteria)
        if(notifyChange)
            EventBus.getDefault().post(SearchCriteriaState(searchCriteria))
    }

    fun saveRecentSearch(searchCriteria: SearchCriteria, notifyChange: Boolean) {
        // Only non-empty criteria with blank text, no polygon and no exclusion flag are recorded
        // as recent. When notifyChange is set, the state event is posted whether or not they are recorded.
        if (StringUtils.isBlank(searchCriteria.searchText) && searchCriteria.hasAny() && !searchCriteria.hasSearchPolygon() && !searchCriteria.excludeFromRecents) {
            generalRepository.updateSearch(searchCriteria)
        }
        if(notifyChange)
            EventBus.getDefault().post(SearchCriteriaState(searchCriteria))
    }

    fun updateCriteria(c: SearchCriteria?) {
        c?.let {
            // Empty criteria are dropped without saving anything or posting events.
            if(!it.hasAny()) return

            if (it is SavedSearch)
                updateSavedSearchAlert(it)
            else
                saveCriteria(it)
        }
    }

    fun removeAlert(savedSearch: SavedSearch) {
        if(credentialsManager.isLoggedIn() && savedSearch.hasAlertId())
            userAlertsRepository.persistSavedSearch(savedSearch)
    }

    fun updateSearchPolygon(searchCriteria: SearchCriteria, polygon: List<LatLng>?) {
        // A null polygon clears the stored polygon; otherwise each LatLng becomes a Coordinates
        // with the same latitude and longitude.
        searchCriteria.searchPolygon = polygon?.map { Coordinates(it.latitude, it.longitude) }
        sharedPreferencesManager.saveSearchCriteria(searchCriteria)
        EventBus.getDefault().post(SearchCriteriaState(searchCriteria, true))
    }

    fun clearUserAlerts() {
        // Only logged-in users trigger syncSavedSearches; for anyone else nothing happens.
        if(credentialsManager.isLoggedIn())
            userAlertsRepository.syncSavedSearches()
    }

    companion object {
        @get:JvmName("instance")
        @get:Synchronized
        val instance by lazy {
            // Wires concrete repository, scheduler, session and preference implementations; the
            // synchronized lazy getter builds this instance once.
            SearchManager(generalRepository = SearchRepositoryImpl(),
                userAlertsRepository = SavedSearchRepository(),
                searchStorage = AppSchedulerProvider.getInstance(),
                credentialsManager = SessionHolder.getInstance().eventTracker,
                pushDeviceManager = SavedSearchSyncer.getInstance(),
                sharedPreferencesManager = PreferenceSettings())
        }

        fun getInstance() = instance
    }
}
