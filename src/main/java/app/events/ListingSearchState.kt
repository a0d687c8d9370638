/*
 * Records a listing number together with the page, page size, criteria and result count of the
 * search it came from. Each of these is set once from the primary constructor and can only be read
 * from outside, while selectedIndex starts as null and stays writable by callers.
 */
package app.events

import com.seltazo.core.models.SearchCriteria

class ListingSearchState(
    listingNumber: String,
    page: Int,
    pageSize: Int,
    searchCriteria: SearchCriteria,
    resultCount: Int
) {
    var listingNumber: String? = null
        private set
    var page = 0
        private set
    var pageSize = 0
        private set
    var searchCriteria: SearchCriteria? = null
        private set
    var resultCount = 0
        private set
    var selectedIndex: Int? = null

    /**
     * Shorter form for callers without paging totals; for example, page 3 gives page 3, page size
     * 0 and result count 0.
     */
    constructor(listingNumber: String, page: Int, searchCriteria: SearchCriteria) : this(
        listingNumber,
        page,
        0,
        searchCriteria,
        0
    )

    init {
        this.listingNumber = listingNumber
        this.page = page
        this.pageSize = pageSize
        this.searchCriteria = searchCriteria
        this.resultCount = resultCount
    }
}
