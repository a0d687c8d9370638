/*
 * Fetches one suburb by id, or posts listing criteria to get suburbs with counts.
 */
package app.api

import com.seltazo.core.restservice.model.ListingCriteria
import com.seltazo.core.restservice.model.SuburbResponse
import com.seltazo.core.restservice.model.SuburbsWithCountResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SuburbService {
    @GET("mobile/v23/suburbs/{suburbId}")
    fun getSuburb(@Path("suburbId") suburbId: Int): Single<SuburbResponse>

    /**
     * hasListings is optional and is dropped when null, but the criteria body is always sent.
     */
    @POST("mobile/v23/suburbs/suburb-with-count")
    fun getSuburbsWithCount(
        @Query("hasListings") hasListings: Boolean?,
        @Body listingCriteria: ListingCriteria
    ): Single<SuburbsWithCountResponse>
}
