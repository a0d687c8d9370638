/*
 * One page of search results: its items, an optional premium listing, its start index and the
 * total result count.
 */
package app.page

import com.seltazo.core.models.searchResults.BaseSearchResult
import com.seltazo.core.models.searchResults.PremiumListingSearchResult

interface SearchPageResults {
    val searchResults: List<BaseSearchResult>

    val premiumListing: PremiumListingSearchResult?

    val startIndex: Int

    val totalResults: Int
}
