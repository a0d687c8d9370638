package app.account

import com.seltazo.core.models.searchResults.BaseSearchResult

/**
 * Pairs a page of items with its index. The index stays 0 for errors.
 */
class ListResult
: ResultsPayload {
    private var pageIndex: Int = 0
    
    constructor(throwable: Throwable) : super(throwable) {
    
    }
    
    constructor(pageIndex: Int, result: List<Any>)
        : super(result) {
        
        this.pageIndex = pageIndex
    }

    /**
     * The page of results; null for an error, and once cancelled.
     */
    @Suppress("UNCHECKED_CAST")
    val data: List<BaseSearchResult>?
        get() = payload as List<BaseSearchResult>?

    /**
     * Replaces the page of results with the list given.
     */
    fun setResults(results: List<BaseSearchResult>?) {
        payload = results
    }

    /**
     * Drops the results of a request that is no longer wanted.
     */
    fun cancel() {
        payload = null
    }
}
