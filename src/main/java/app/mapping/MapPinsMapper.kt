/*
 * Converts a MapPinsResponse into a mixed list of map info-window details by dispatching each pin
 * on its type. Listing pins become ListingMapInfoWindowDetail and development pins become
 * DevelopmentMapInfoWindowDetail. The center passed to the constructor is placed unchanged into
 * every listing detail, and the list is paired with any analytics data.
 */
package app.mapping

import com.google.android.gms.maps.model.LatLng
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.models.map.DevelopmentMapInfoWindowDetail
import com.seltazo.core.models.map.ListingMapInfoWindowDetail
import com.seltazo.core.restservice.model.MapPinDetail
import com.seltazo.core.restservice.model.MapPinDetailType
import com.seltazo.core.restservice.model.MapPinsResponse
import io.reactivex.functions.Function

class MapPinsMapper(private val center: LatLng?) : Function<Any, Any?> {

    fun mapResponse(mapInfoWindowDetails: MapPinsResponse): ResponseWithGoogleAnalytics<List<Any>?> {
        val results = mutableListOf<Any>()

        mapInfoWindowDetails.pins?.apply {
            if (this.isNotEmpty()) {
                for (response in this) {
                    // Pins whose type is neither Listing nor Development, including a null type,
                    // are dropped without notice, so the output can be shorter than the input.
                    if (MapPinDetailType.Listing == response.mapPinDetailType) {
                        results.add(toListingInfo(response, center))
                    } else if (MapPinDetailType.Development == response.mapPinDetailType) {
                        results.add(toDevelopmentInfo(response))
                    }
                }
            }
        }

        val googleAnalytics = mapInfoWindowDetails.googleAnalytics?.let { GoogleAnalyticsMapper().convert(it) }

        return ResponseWithGoogleAnalytics(results, googleAnalytics)
    }

    private fun toDevelopmentInfo(restInfo: MapPinDetail): DevelopmentMapInfoWindowDetail {
        // A development pin must have a developmentId; the other fields may be null.
        return DevelopmentMapInfoWindowDetail(
            restInfo.developmentId!!,
            restInfo.thumbnailUrl,
            restInfo.description,
            restInfo.priceFromDescription,
            restInfo.priceToDescription,
            restInfo.suburbName,
            restInfo.suburbId
        )
    }

    private fun toListingInfo(restInfo: MapPinDetail, center: LatLng?): ListingMapInfoWindowDetail {
        // Bedrooms, bathrooms, property size and suburb id are required, so a listing pin missing
        // any of them throws.
        return ListingMapInfoWindowDetail(
            restInfo.listingNumber,
            restInfo.priceDescription,
            restInfo.rentalTermDescription,
            restInfo.bedrooms!!,
            restInfo.bathrooms!!,
            restInfo.propertySize!!,
            restInfo.suburbName,
            restInfo.thumbnailUrl,
            restInfo.suburbId!!,
            center,
            restInfo.unit,
            restInfo.description
        )
    }

    override fun apply(o: Any): Any {
        return mapResponse(o as MapPinsResponse)
    }
}
