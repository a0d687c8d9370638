/*
 * Posts a travel time request as the body and emits the parsed TravelTimeResponse, or an error,
 * once subscribed.
 */
package app.api

import com.seltazo.core.restservice.model.TravelTimeRequest
import com.seltazo.core.restservice.model.TravelTimeResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface TravelTimeService {
    @POST("mobile/v23/travel-time")
    fun getTravelTime(@Body travelTimeRequest: TravelTimeRequest): Single<TravelTimeResponse>
}
