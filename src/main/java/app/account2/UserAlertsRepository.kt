/*
 * Declares six calls that return nothing, so no result reaches the caller. Alerts are created from
 * SearchCriteria but are updated, deleted and persisted as SavedSearch.
 */
package app.account2

import com.seltazo.core.models.SavedSearch
import com.seltazo.core.models.SearchCriteria

/**
 * Saved searches and their alerts; SavedSearchRepository serves it.
 */
interface UserAlertsRepository {
    fun updateSavedSearch(criteria: SavedSearch)
    fun createAlert(criteria: SearchCriteria)
    fun persistSavedSearch(savedSearch: SavedSearch)
    fun refreshSavedSearches()
    fun syncSavedSearches()
    fun deleteAlert(criteria: SavedSearch)
}
