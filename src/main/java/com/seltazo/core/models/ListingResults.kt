/*
 * Holds one page of listing search results and exposes it through the SearchPageResults and
 * IGoogleAnalytics interfaces. Most properties pass their values through unchanged; the derived
 * ones limit the premium listing id list and strip hyphens from the response id.
 */
package com.seltazo.core.models

import app.page.SearchPageResults
import com.seltazo.core.models.analytics.GoogleAnalyticsV4
import com.seltazo.core.models.analytics.IGoogleAnalytics
import com.seltazo.core.models.searchResults.BaseSearchResult
import com.seltazo.core.models.searchResults.ListingSearchResult
import com.seltazo.core.models.searchResults.PremiumDevelopmentSearchResult
import com.seltazo.core.models.searchResults.PremiumListingId
import com.seltazo.core.models.searchResults.PremiumListingSearchResult
import com.seltazo.core.models.searchResults.ShowcasedDevelopmentSearchResult
import com.seltazo.core.utilities.ListUtils
import java.util.ArrayList

class ListingResults(
        var listingResults: List<ListingSearchResult>,
        private val premiumListingIdList: List<PremiumListingId>?,
        override val startIndex: Int,
        val totalListings: Int,
        val listingSearchUrl: String?,
        private val showcasedDevelopmentSearchResult: ShowcasedDevelopmentSearchResult?,
        val totalDevelopments: Int?,
        override val premiumListing: PremiumListingSearchResult?,
        val premiumDevelopment: PremiumDevelopmentSearchResult?,
        var responseID: String?,
        override var googleAnalyticsV4: GoogleAnalyticsV4?) : SearchPageResults, IGoogleAnalytics {

    /**
     * Passes the stored list and a limit of 50 to ListUtils.takeFirstFromList; a null source list,
     * or a null result from that call, gives a new empty list, so this getter never returns null.
     */
    val premiumListingIds: List<PremiumListingId>
        get() = if (premiumListingIdList != null) (ListUtils.INSTANCE.takeFirstFromList(premiumListingIdList, 50) as List<PremiumListingId>?) ?: ArrayList() else ArrayList()

    val showcasedDevelopment: ShowcasedDevelopmentSearchResult?
        get() = showcasedDevelopmentSearchResult

    override val totalResults: Int
        get() = totalListings

    override val searchResults: List<BaseSearchResult>
        get() = listingResults

    /**
     * Worked on each read, so a reassigned responseID shows up here; for example "ab-12-cd" gives
     * "ab12cd", and null stays null.
     */
    val responseId: String?
        get() = responseID?.replace("-", "")
}
