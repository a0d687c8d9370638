/*
 * Carries an area list copied at construction, a page number and the search criteria the areas
 * belong to.
 */
package app.events

import com.seltazo.core.models.SearchCriteria

class AreaSearchState (areas: List<*>, @JvmField var page: Int, @JvmField var searchCriteria: SearchCriteria) {
    @JvmField
    var areas: List<*>? = null

    init {
        this.areas = areas.toList()
    }
}
