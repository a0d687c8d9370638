/*
 * Bundles an area list copied at construction, a page number and the search criteria for that
 * page.
 */
package app.events

import com.seltazo.core.models.SearchCriteria

class AreaSearchParams(areas: List<*>, @JvmField var page: Int, @JvmField var searchCriteria: SearchCriteria) {
    @JvmField
    var areas: List<*>? = null

    init {
        this.areas = areas.toList()
    }
}
