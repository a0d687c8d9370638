/*
 * Builds a map marker result from a REST pin search result, handing pins, search areas and
 * analytics to their own mappers; apply lets it serve as an RxJava map function.
 */
package app.mapping

import com.seltazo.core.exceptions.NotSupportedException
import com.seltazo.core.models.map.MapMarkerResult
import com.seltazo.core.restservice.model.ListingMapPinResult
import io.reactivex.functions.Function

class ListingMapPinResultMapper: Function<Any?, Any?> {

    @Throws(NotSupportedException::class)
    fun toMapMarkerResult(listingMapPinResults: ListingMapPinResult): MapMarkerResult {
        // Pins, mapped count and total count are required and throw NullPointerException when
        // absent; null areas become an empty list, and null analytics stay null.
        return MapMarkerResult(
                MapPinListMapper().toMapPins(listingMapPinResults.listingMapPins!!),
                SearchAreaListMapper().toSearchAreas(listingMapPinResults.areas ?: kotlin.collections.ArrayList()),
                listingMapPinResults.mappedListings!!.toInt(),
                listingMapPinResults.totalListings!!.toInt(),
                listingMapPinResults.googleAnalytics?.let{ GoogleAnalyticsMapper().convert(it)}
        )
    }

    @Throws(NotSupportedException::class)
    override fun apply(o: Any?): Any = toMapMarkerResult(o as ListingMapPinResult)

}
