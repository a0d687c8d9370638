/*
 * Builds favourite detail entries from a listing summaries response by joining each listing to
 * favourite data in a map the caller supplies. Each listing is converted with
 * ListingSummariesMapper and paired with a UserFavouriteSummary assembled from its map entry. The
 * map must hold an entry for every listing returned, or mapping throws.
 */
package app.mapping

import com.seltazo.core.models.UserFavouriteDetail
import com.seltazo.core.models.UserFavouriteSummary
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.restservice.model.ListingSummariesResponse
import com.seltazo.core.restservice.model.ListingSummary
import io.reactivex.functions.Function

class ListingSummariesWithFavouritesMapper(private val lookup: HashMap<String, UserFavouriteSummary>): Function<Any, Any?> {

    private val listingSearchMapper = ListingSummariesMapper()

    fun mapResponse(listingSearchResultsResponse: ListingSummariesResponse): ResponseWithGoogleAnalytics<List<UserFavouriteDetail>?> {
        val results = ArrayList<UserFavouriteDetail>()

        val responses = listingSearchResultsResponse.listings
        responses?.apply {
            if(this.isNotEmpty()) {
                for(response in this) {
                    results.add(toFavouriteDetail(response))
                }
            }
        }

        val googleAnalytics = listingSearchResultsResponse.googleAnalytics?.let { GoogleAnalyticsMapper().convert(it) }

        return ResponseWithGoogleAnalytics(results, googleAnalytics)
    }

    private fun toFavouriteDetail(restListing: ListingSummary): UserFavouriteDetail {
        val listingNumber = restListing.listingNumber!!
        // Normalises the lookup key: a raw number such as 12345 becomes P24-12345, while a number
        // that already starts with P24 is used unchanged.
        val formattedListingNumber = when {
            listingNumber.startsWith("P24") -> listingNumber
            else -> "P24-$listingNumber"
        }

        val favouriteSummary = lookup[formattedListingNumber]

        val listing = listingSearchMapper.toListingResult(restListing)
        // The listing number and group id come from the converted listing; the primary flag and
        // the two dates come from the lookup entry.
        val summary = UserFavouriteSummary(null, listing.listingNumber, listing.groupId, favouriteSummary!!.isPrimary, favouriteSummary.dateAdded, favouriteSummary.dateMarkedForDelete, "")

        return UserFavouriteDetail(summary, listing)
    }

    override fun apply(o: Any): Any {
        return mapResponse(o as ListingSummariesResponse)
    }
}
