/*
 * Declares storage for recent searches, plus a saver that writes one RecentSearch bundle as a
 * search record with link rows to its property types, search areas, developers and developments.
 * The search record is saved first, because every link row needs the id saveSearchRecord returns.
 * Property types are only linked, never saved here. Areas, developers and developments are each
 * saved and then linked. Several query methods return Maybe for reactive callers.
 */
package app.obdatia.dao

import app.obdatia.bundle.RecentSearch
import app.obdatia.model.DeveloperEntity
import app.obdatia.model.DevelopmentEntity
import app.obdatia.model.PropertyTypeEntity
import app.obdatia.model.RecentSearchEntity
import app.obdatia.model.SearchAreaEntity
import app.obdatia.relation.RecentSearchDeveloperEntity
import app.obdatia.relation.RecentSearchDevelopmentEntity
import app.obdatia.relation.RecentSearchPropertyTypeEntity
import app.obdatia.relation.RecentSearchSearchAreaEntity
import io.reactivex.Maybe

interface RecentSearchStore
{
    fun getRecentSearch(): RecentSearch
    fun saveRecentSearch(recentSearch: RecentSearch): Long
    fun saveRecentSearches(search: List<*>)
    fun saveSearchRecord(model: RecentSearchEntity): Long
    fun saveSearchResult(model: SearchAreaEntity): Long
    fun saveSearchCoords(model: RecentSearchPropertyTypeEntity)
    fun saveSearchLink(model: RecentSearchSearchAreaEntity)
    fun saveSearchArea(model: DeveloperEntity): Long
    fun saveSearchAreaLink(model: RecentSearchDeveloperEntity)
    fun saveSearchFilter(model: DevelopmentEntity): Long
    fun saveSearchFilterLink(model: RecentSearchDevelopmentEntity)
    fun deleteRecentSearch(value: Int)
    fun clearRecentSearches()
    fun getRecentSearchesPage(page: Int, size: Int): Maybe<*>
    fun getRecentSearchesByCount(page: Int): Maybe<*>
    fun getRecentSearchFlow(page: Int): Maybe<*>

    object RecentSearchSaver
    {
        fun save(store: RecentSearchStore, recentSearch: RecentSearch): Long
        {
            val searchId = store.saveSearchRecord(recentSearch.recentSearchEntity)
            // Only the property type's existing id is linked. A null list adds no links, and an
            // item that is not a PropertyTypeEntity throws ClassCastException.
            for (item in recentSearch.propertyTypes ?: listOf<Any?>())
                store.saveSearchCoords(RecentSearchPropertyTypeEntity(searchId, (item as PropertyTypeEntity).id))
            for (item in recentSearch.searchAreas ?: listOf<Any?>())
            {
                store.saveSearchResult(item as SearchAreaEntity)
                // The link uses item.id, not the Long that saveSearchResult returns, so the area's
                // id must already be set when save runs. Developers and developments below follow
                // the same rule.
                store.saveSearchLink(RecentSearchSearchAreaEntity(searchId, item.id))
            }
            for (item in recentSearch.developers ?: listOf<Any?>())
            {
                store.saveSearchArea(item as DeveloperEntity)
                store.saveSearchAreaLink(RecentSearchDeveloperEntity(searchId, item.id))
            }
            for (item in recentSearch.developments ?: listOf<Any?>())
            {
                store.saveSearchFilter(item as DevelopmentEntity)
                store.saveSearchFilterLink(RecentSearchDevelopmentEntity(searchId, item.id))
            }
            return searchId
        }
    }

}
