/*
 * Looks up aliases for a list of ids. Each id is sent as a repeated ids parameter, and a null
 * hasListings leaves that filter off.
 */
package app.api

import com.seltazo.core.restservice.model.AliasesResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface AliasService {
    @GET("mobile/v23/aliases")
    fun getAliases(
        @Query("ids") ids: List<Int>,
        @Query("hasListings") hasListings: Boolean?
    ): Single<AliasesResponse>
}
