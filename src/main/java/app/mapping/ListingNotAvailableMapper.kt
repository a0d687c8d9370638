/*
 * Builds a ListingNotAvailable summary from a ListingSummaryResponse as an RxJava Function. It
 * copies the nested summary's price, image and location fields and maps its type codes. The nested
 * listings object must be non-null.
 */
package app.mapping

import com.seltazo.core.models.PropertyType
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.listing.ListingNotAvailable
import com.seltazo.core.restservice.model.ListingSummaryResponse
import io.reactivex.functions.Function

class ListingNotAvailableMapper : Function<Any, Any?> {

    /**
     * The return type is inferred as ListingNotAvailable; an input of any other type makes the
     * cast throw.
     */
    override fun apply(listingNotAvailable: Any) =
        (listingNotAvailable as ListingSummaryResponse).toListingNotAvailable()

    fun ListingSummaryResponse.toListingNotAvailable(): ListingNotAvailable {
        val listings = this.listings!!
        // relativeSearchAreas always starts empty here, and analytics are converted by a fresh
        // GoogleAnalyticsMapper only when present.
        return ListingNotAvailable(
            listingNumber = listings.listingNumber,
            listingType = ModelCodeMapper.listingTypeCode(
                value = listings.listingType
            ),
            propertyType = PropertyType.getFromId(listings.propertyTypeId),
            displayPrice = listings.displayPrice,
            imageUrl = listings.midSizeImageUrl,
            suburbName = listings.suburbName,
            cityName = listings.cityName,
            provinceName = listings.provinceName,
            suburbId = listings.suburbId,
            cityId = listings.cityId,
            provinceId = listings.provinceId,
            parkingSpaces = listings.parkingSpaces,
            relativeSearchAreas = ArrayList<SearchArea>(),
            googleAnalytics = this.googleAnalytics?.let { GoogleAnalyticsMapper().convert(it) }
        )
    }
}
