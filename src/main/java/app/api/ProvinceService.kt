/*
 * Fetches provinces by id, with each id sent as a repeated provinceIds parameter; a null
 * hasListings leaves that filter off.
 */
package app.api

import com.seltazo.core.restservice.model.ProvincesResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface ProvinceService {
    @GET("mobile/v23/provinces")
    fun getProvinces(
        @Query("provinceIds") provinceIds: List<Int>,
        @Query("hasListings") hasListings: Boolean?
    ): Single<ProvincesResponse>
}
