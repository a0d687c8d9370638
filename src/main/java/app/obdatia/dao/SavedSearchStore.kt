/*
 * Declares storage for saved searches, plus a saver that writes one SavedSearch bundle. It writes
 * the SavedSearchEntity first, then link rows tying the returned id to property types, search
 * areas, developers and developments. Property types are linked by their existing id without being
 * saved; the other three kinds are saved and then linked. Method names pair with argument types as
 * declared: saveSavedCoords takes the search-area link and saveSavedAreaLink takes the
 * property-type link.
 */
package app.obdatia.dao

import app.obdatia.bundle.SavedSearch
import app.obdatia.model.DeveloperEntity
import app.obdatia.model.DevelopmentEntity
import app.obdatia.model.PropertyTypeEntity
import app.obdatia.model.SavedSearchEntity
import app.obdatia.model.SearchAreaEntity
import app.obdatia.relation.SavedSearchDeveloperEntity
import app.obdatia.relation.SavedSearchDevelopmentEntity
import app.obdatia.relation.SavedSearchPropertyTypeEntity
import app.obdatia.relation.SavedSearchSearchAreaEntity

interface SavedSearchStore
{
    fun getSavedSearch(value: Int): SavedSearch?
    fun getSavedSearchById(value: Int): SavedSearch?
    fun getSavedSearchList(): List<*>
    fun getSavedSearches(): List<*>
    fun saveSavedSearch(savedSearch: SavedSearch): Long
    fun replaceSavedSearches(searches: List<*>)
    fun saveSavedRecord(model: SavedSearchEntity): Long
    fun saveSavedResult(model: SearchAreaEntity): Long
    fun saveSavedCoords(model: SavedSearchSearchAreaEntity)
    fun saveSavedAreaLink(model: SavedSearchPropertyTypeEntity)
    fun saveSavedArea(model: DeveloperEntity): Long
    fun saveSavedLink(model: SavedSearchDeveloperEntity)
    fun saveSavedFilter(model: DevelopmentEntity): Long
    fun saveSavedFilterLink(model: SavedSearchDevelopmentEntity)
    fun deleteSavedSearch(value: Int)
    fun clearSavedSearches()

    object SavedSearchSaver
    {
        fun save(store: SavedSearchStore, savedSearch: SavedSearch): Long
        {
            // Every link row below carries this id, so the record must be written before any loop
            // runs.
            val searchId = store.saveSavedRecord(savedSearch.savedSearchEntity)
            for (item in savedSearch.propertyTypes ?: listOf<Any?>())
                store.saveSavedAreaLink(SavedSearchPropertyTypeEntity(searchId, (item as PropertyTypeEntity).id))
            for (item in savedSearch.searchAreas ?: listOf<Any?>())
            {
                store.saveSavedResult(item as SearchAreaEntity)
                // Links use item.id rather than the value saveSavedResult returns, so each area
                // must already carry its id when save runs. Developers and developments follow the
                // same rule.
                store.saveSavedCoords(SavedSearchSearchAreaEntity(searchId, item.id))
            }
            for (item in savedSearch.developers ?: listOf<Any?>())
            {
                store.saveSavedArea(item as DeveloperEntity)
                store.saveSavedLink(SavedSearchDeveloperEntity(searchId, item.id))
            }
            for (item in savedSearch.developments ?: listOf<Any?>())
            {
                store.saveSavedFilter(item as DevelopmentEntity)
                store.saveSavedFilterLink(SavedSearchDevelopmentEntity(searchId, item.id))
            }
            return searchId
        }
    }
}
