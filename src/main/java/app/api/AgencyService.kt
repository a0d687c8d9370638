/*
 * Fetches one agency by its numeric id; the GET runs on subscription and emits one response or an
 * error.
 */
package app.api

import com.seltazo.core.restservice.model.AgencyResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface AgencyService {
    @GET("mobile/v23/agencies/{agencyId}")
    fun getAgency(@Path("agencyId") agencyId: Int): Single<AgencyResponse>
}
