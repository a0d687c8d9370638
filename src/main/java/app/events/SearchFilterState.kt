/*
 * Carries a page number, an update-map flag and search criteria, all set at construction and
 * read-only from outside.
 */
package app.events

import com.seltazo.core.models.SearchCriteria

class SearchFilterState(page: Int, updateMap: Boolean, searchCriteria: SearchCriteria) {
    var page: Int = 0
        private set
    var updateMap: Boolean = false
        private set
    var searchCriteria: SearchCriteria? = null
        private set

    /**
     * Two-argument form for callers that do not need a map update, so updateMap is always false
     * here.
     */
    constructor(page: Int, searchCriteria: SearchCriteria) : this(
        page,
        false,
        searchCriteria
    )

    init {
        this.page = page
        this.updateMap = updateMap
        this.searchCriteria = searchCriteria
    }
}
