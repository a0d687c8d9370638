/*
 * Fetches map pins for developments or listings inside polygon criteria, and fetches details for
 * chosen pins. Both pin searches share the same four optional query parameters, each omitted when
 * null, and send their criteria as the body.
 */
package app.api

import com.seltazo.core.restservice.model.DevelopmentMapPinResult
import com.seltazo.core.restservice.model.DevelopmentPolygonCriteria
import com.seltazo.core.restservice.model.ListingMapPinResult
import com.seltazo.core.restservice.model.ListingPolygonCriteria
import com.seltazo.core.restservice.model.MapPinsResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MapPinService {
    @POST("mobile/v23/map-pins/developments")
    fun getDevelopmentMapPins(
        @Query("zoomLevel") zoomLevel: Float?,
        @Query("maxItems") maxItems: Int?,
        @Query("maxLocations") maxLocations: Int?,
        @Query("includeRegion") includeRegion: Boolean?,
        @Body developmentPolygonCriteria: DevelopmentPolygonCriteria
    ): Single<DevelopmentMapPinResult>

    @POST("mobile/v23/map-pins/listings")
    fun getListingMapPins(
        @Query("zoomLevel") zoomLevel: Float?,
        @Query("maxItems") maxItems: Int?,
        @Query("maxLocations") maxLocations: Int?,
        @Query("includeRegion") includeRegion: Boolean?,
        @Body listingPolygonCriteria: ListingPolygonCriteria
    ): Single<ListingMapPinResult>

    /**
     * Both id lists are required and are sent as repeated parameters, so an empty list sends no
     * parameter of that name; to ask only for listings, pass an empty developmentIds list.
     */
    @GET("mobile/v23/map-pins/details")
    fun getMapPinDetails(
        @Query("listingNumbers") listingNumbers: List<String>,
        @Query("developmentIds") developmentIds: List<Int>
    ): Single<MapPinsResponse>
}
