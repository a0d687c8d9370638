/*
 * Converts between map positions, zoom levels and area descriptions. It fetches the zoom level
 * data, an area for a point and zoom, an area for one id and type, and areas for many id and type
 * pairs with or without a zoom.
 */
package app.api

import com.seltazo.core.restservice.model.AreaInformationRequest
import com.seltazo.core.restservice.model.AreaInformationResponse
import com.seltazo.core.restservice.model.AreaType
import com.seltazo.core.restservice.model.MultipleAreaInformationResponse
import com.seltazo.core.restservice.model.ZoomLevel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MapsService {
    @GET("mobile/v23/maps/zoom-levels")
    fun getZoomLevels(): Single<List<ZoomLevel>>

    /**
     * All three coordinates are nullable, and any left null is dropped from the query.
     */
    @GET("mobile/v23/maps/point-zoom-to-area")
    fun getPointZoomToArea(
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("zoomLevel") zoomLevel: Double?
    ): Single<MultipleAreaInformationResponse>

    @GET("mobile/v23/maps/id-type-to-area")
    fun getIdTypeToArea(
        @Query("areaId") areaId: Int?,
        @Query("areaType") areaType: AreaType?
    ): Single<AreaInformationResponse>

    /**
     * Zoom is a Double here but a Float in the map pin and search area calls, and the list of
     * requests is sent as the body.
     */
    @POST("mobile/v23/maps/multiple-ids-types-to-areas-by-zoom")
    fun getMultipleAreasByZoom(
        @Query("zoomLevel") zoomLevel: Double?,
        @Body areaInformationRequest: List<AreaInformationRequest>
    ): Single<MultipleAreaInformationResponse>

    @POST("mobile/v23/maps/multiple-ids-types-to-areas")
    fun getMultipleAreas(@Body areaInformationRequest: List<AreaInformationRequest>): Single<MultipleAreaInformationResponse>
}
