/*
 * Turns a map pins detail response into a single info-window search result. The result is a
 * listing result or a development result, depending on the first pin's detail type. The
 * constructor's searchType and coordinates are fixed per instance and used for every listing
 * result. When the response holds several pins, their listing numbers are collected as fellow
 * listings, while only the first pin's details fill the result. The companion's development
 * builder can be called without an instance.
 */
package app.mapping

import io.reactivex.functions.Function
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.Measurement
import com.seltazo.core.models.Price
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.development.DevelopmentPriceHelper
import com.seltazo.core.models.searchResults.BaseSearchResult
import com.seltazo.core.models.searchResults.DevelopmentSearchResult
import com.seltazo.core.models.searchResults.ListingSearchResult
import com.seltazo.core.restservice.model.GoogleAnalyticsV4
import com.seltazo.core.restservice.model.MapPinDetail
import com.seltazo.core.restservice.model.MapPinDetailType
import com.seltazo.core.restservice.model.MapPinsResponse

class MapPinSearchResultMapper(private val searchType: Int,
                               private val coordinates: Coordinates) : Function<MapPinsResponse, BaseSearchResult> {

    companion object {
        /**
         * Each price keeps both the number that DevelopmentPriceHelper.parseCurrency parses from
         * the description and the original description text. Both price descriptions and
         * developmentId must be non-null. The other fields are fixed zeros, nulls or empty
         * strings.
         */
        fun toDevelopmentSearchResult(developmentInfoWindowDetailResult: MapPinDetail, googleAnalytics: GoogleAnalyticsV4?): DevelopmentSearchResult {
            return DevelopmentSearchResult(developmentInfoWindowDetailResult.developmentId!!,
                    developmentInfoWindowDetailResult.description,
                    developmentInfoWindowDetailResult.thumbnailUrl,
                    0, 0, 0, 0,
                    Price(DevelopmentPriceHelper.parseCurrency(developmentInfoWindowDetailResult.priceFromDescription!!), developmentInfoWindowDetailResult.priceFromDescription!!),
                    Price(DevelopmentPriceHelper.parseCurrency(developmentInfoWindowDetailResult.priceToDescription!!), developmentInfoWindowDetailResult.priceToDescription!!),
                    null, null, null,
                    developmentInfoWindowDetailResult.suburbName,
                    null, null, null,
                    0, "", "",
                    googleAnalytics?.let { GoogleAnalyticsMapper().convert(it) }
            )
        }
    }

    override fun apply(o: MapPinsResponse): BaseSearchResult {
        return toSearchResult(o)
    }

    /**
     * The listing type comes from searchType through SearchCriteria.searchTypeToListingType, and
     * bedroom and bathroom counts become Floats. listingNumber, bedrooms, bathrooms, suburbId and
     * propertySize must be non-null, while a missing groupId becomes 0.
     */
    private fun buildListingResult(searchResult: MapPinDetail,
                                   fellowListings: ArrayList<String>?,
                                   googleAnalytics: GoogleAnalyticsV4?,
                                   coordinates: Coordinates): ListingSearchResult
    {
        return ListingSearchResult(
                searchResult.listingNumber!!,
                SearchCriteria.searchTypeToListingType(searchType),
                null, 0,
                searchResult.priceDescription,
                false,
                searchResult.thumbnailUrl,
                null,
                searchResult.bedrooms!!.toFloat(),
                searchResult.bathrooms!!.toFloat(),
                null,
                searchResult.suburbName,
                searchResult.suburbId!!,
                null,
                fellowListings,
                0, searchResult.groupId ?: 0, false, false,
                Measurement(searchResult.propertySize!!, searchResult.unit, 1),
                coordinates,
                null, null, null, 1, "", null, 0, false,
                googleAnalytics?.let { GoogleAnalyticsMapper().convert(it) }
        )
    }

    fun toSearchResult(mapInfoWindowDetails: MapPinsResponse): BaseSearchResult {

        // Stays null for a single pin, so a lone result carries no fellow list.
        var fellowListingsNumbers: ArrayList<String>? = null
        if (mapInfoWindowDetails.pins!!.size > 1)
        {
            // With three pins this gives three listing numbers, including the first pin's own.
            // Every pin needs a listing number here, even if the first pin is a development.
            fellowListingsNumbers = mapInfoWindowDetails.pins!!.mapTo(ArrayList()) { it.listingNumber!! }
        }

        // An empty pins list throws here, because there is no first element.
        val searchResult = mapInfoWindowDetails.pins!![0]

        // Any type other than Listing, including null, takes the development path.
        return if (MapPinDetailType.Listing == searchResult.mapPinDetailType) {
            buildListingResult(searchResult, fellowListingsNumbers, mapInfoWindowDetails.googleAnalytics, coordinates)
        } else {
            toDevelopmentSearchResult(searchResult, mapInfoWindowDetails.googleAnalytics)
        }
    }
}
