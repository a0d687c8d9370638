/*
 * Posts a route information request as the body and emits the single parsed
 * RouteInformationResponse, or an error, when subscribed.
 */
package app.api

import com.seltazo.core.restservice.model.RouteInformationRequest
import com.seltazo.core.restservice.model.RouteInformationResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface RouteService {
    @POST("mobile/v23/route-information")
    fun getRouteInformation(@Body routeInformationRequest: RouteInformationRequest): Single<RouteInformationResponse>
}
