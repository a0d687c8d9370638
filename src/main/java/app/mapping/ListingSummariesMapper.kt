/*
 * Maps a ListingSummariesResponse to search results plus analytics, reusing the conversion
 * inherited from ListingSummaryMapper. The constructor flag, false by default, is passed straight
 * through to toSearchResults.
 */
package app.mapping

import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.models.searchResults.ListingSearchResult
import com.seltazo.core.restservice.model.ListingSummariesResponse
import io.reactivex.functions.Function

class ListingSummariesMapper(private val enabled: Boolean = false): ListingSummaryMapper(), Function<Any, Any?> {

    override fun apply(o: Any): Any {
        return mapResponse(o as ListingSummariesResponse)
    }

    fun mapResponse(listingSummaries: ListingSummariesResponse): ResponseWithGoogleAnalytics<List<ListingSearchResult>> {
        // The listings field must be non-null here, so a response without it throws.
        val searchResults = toSearchResults(listingSummaries.listings!!, enabled)
        val googleAnalytics = listingSummaries.googleAnalytics?.let { GoogleAnalyticsMapper().convert(it) }
        return ResponseWithGoogleAnalytics(searchResults, googleAnalytics)
    }
}
