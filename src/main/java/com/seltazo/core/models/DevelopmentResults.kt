/*
 * Represents one page of development search results, exposed as SearchPageResults with the page's
 * start index and the total count of developments. searchResults returns the same list typed as
 * BaseSearchResult, and totalResults returns totalDevelopments. The id helpers turn developmentId
 * values into strings.
 */
package com.seltazo.core.models

import app.page.SearchPageResults
import com.seltazo.core.models.analytics.GoogleAnalyticsV4
import com.seltazo.core.models.analytics.IGoogleAnalytics
import com.seltazo.core.models.searchResults.BaseSearchResult
import com.seltazo.core.models.searchResults.DevelopmentSearchResult
import com.seltazo.core.models.searchResults.PremiumListingSearchResult

class DevelopmentResults(developmentResults: List<DevelopmentSearchResult>,
                         override val startIndex: Int,
                         val totalDevelopments: Int,
                         override var googleAnalyticsV4: GoogleAnalyticsV4?): SearchPageResults, IGoogleAnalytics {
    val developmentResults: List<DevelopmentSearchResult>
    override var premiumListing: PremiumListingSearchResult? = null
        private set

    init {
        this.developmentResults = developmentResults
    }

    override val searchResults: List<BaseSearchResult>
        get() = developmentResults

    override val totalResults: Int
        get() = totalDevelopments

    /**
     * Ids come back in result order. For example, results with ids 12 and 40 give ["12", "40"],
     * and an empty page gives an empty list.
     */
    fun getDevelopmentIds(): MutableList<String> {
        val developmentIds = mutableListOf<String>()
        developmentResults.forEach { result ->
            developmentIds.add(result.developmentId.toString())
        }

        return developmentIds
    }

    /**
     * Precondition: the list must not be empty, or the index lookup throws
     * IndexOutOfBoundsException.
     */
    fun getFirstDevelopmentId() = developmentResults[0].developmentId.toString()

    /**
     * The last index is size - 1, so with three results this reads index 2. The same non-empty
     * precondition applies.
     */
    fun getLastDevelopmentId() = developmentResults[developmentResults.size - 1].developmentId.toString()
}
