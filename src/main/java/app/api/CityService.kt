/*
 * Fetches one city by the numeric id placed in the URL path; the call runs when the Single is
 * subscribed.
 */
package app.api

import com.seltazo.core.restservice.model.CityResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface CityService {
    @GET("mobile/v23/cities/{cityId}")
    fun getCity(@Path("cityId") cityId: Int): Single<CityResponse>
}
