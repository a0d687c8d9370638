/*
 * Finds search areas by region ids, around one area, inside a polygon, or by free text, and every
 * call returns a SearchAreasResponse.
 */
package app.api

import com.seltazo.core.restservice.model.ListingCriteria
import com.seltazo.core.restservice.model.ListingPolygonCriteria
import com.seltazo.core.restservice.model.SearchAreasResponse
import com.seltazo.core.restservice.model.SuggestionType
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SearchAreaService {
    /**
     * Each id list is nullable as a whole: null omits that parameter, while a non-null list sends
     * one parameter per id.
     */
    @GET("mobile/v23/search-areas/region")
    fun getRegionSearchAreas(
        @Query("suburbIds") suburbIds: List<Int>?,
        @Query("cityIds") cityIds: List<Int>?,
        @Query("countryIds") countryIds: List<Int>?,
        @Query("provinceIds") provinceIds: List<Int>?,
        @Query("aliasIds") aliasIds: List<Int>?
    ): Single<SearchAreasResponse>

    /**
     * areaId fills the path, type is optional, and the listing criteria go in the body.
     */
    @POST("mobile/v23/search-areas/{areaId}")
    fun getSearchAreasForArea(
        @Path("areaId") areaId: Int,
        @Query("type") type: SuggestionType?,
        @Body listingCriteria: ListingCriteria
    ): Single<SearchAreasResponse>

    @POST("mobile/v23/search-areas/polygon")
    fun getPolygonSearchAreas(
        @Query("zoomLevel") zoomLevel: Float?,
        @Body listingPolygonCriteria: ListingPolygonCriteria
    ): Single<SearchAreasResponse>

    /**
     * searchText is a query value here, but a path segment in SuggestedAreaService.
     */
    @GET("mobile/v23/search-areas")
    fun searchAreas(
        @Query("searchText") searchText: String,
        @Query("withListings") withListings: Boolean?
    ): Single<SearchAreasResponse>
}
