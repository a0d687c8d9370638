/*
 * Turns a REST travel-time response into a TravelTimeSummary, but only when its status is Success,
 * and returns null for any other status. The summary is created with analytics first, then its
 * duration, description, distance, legs and polyline are filled in. Legs and their steps go
 * through nested private mappers that share one GeoLatLongMapper for coordinates.
 */
package app.mapping

import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.travelTime.TravelTimeSummary
import com.seltazo.core.restservice.model.GeoLatLong
import com.seltazo.core.restservice.model.Leg
import com.seltazo.core.restservice.model.Step
import com.seltazo.core.restservice.model.TravelTimeResponse
import com.seltazo.core.restservice.model.enums.TravelTimeStatusEnum
import io.reactivex.functions.Function

class TravelTimeMapper: Function<Any?, Any?> {

    private val coordinatesConverter = GeoLatLongMapper()

    /**
     * Null and empty lists both yield null rather than an empty list, so callers cannot tell them
     * apart.
     */
    private fun mapLegs(legs: List<Leg>?): List<com.seltazo.core.models.travelTime.Leg>? {
        if (legs != null && legs.isNotEmpty()) {
            return legs.map {
                com.seltazo.core.models.travelTime.Leg(it.duration.toLong(), it.distance.toLong(), mapSteps(it.steps))
            }
        }
        return null
    }

    private fun mapPolyline(polyline: List<GeoLatLong>?):List<Coordinates>? {
        if (polyline!=null && polyline.isNotEmpty()) {
            return polyline.map {
                coordinatesConverter.mapCoordinates(it)

            }
        }
        return null
    }
    private fun mapSteps(steps: List<Step>?): List<com.seltazo.core.models.travelTime.Step>? {
        if (steps != null && steps.isNotEmpty()) {
            return steps.map {
                // Destructuring is positional: the first component binds to destination and the
                // second to origin, and the core Step takes origin first, so reordering the REST
                // Step's properties silently swaps the ends; both ends must be non-null.
                val (destination, origin) = it
                com.seltazo.core.models.travelTime.Step(
                        coordinatesConverter.mapCoordinates(origin!!),
                coordinatesConverter.mapCoordinates(destination!!))
            }
        }
        return null
    }

    fun toTravelTimeSummary(travelTimeResponse: TravelTimeResponse): TravelTimeSummary? {
        var result : TravelTimeSummary? = null
        // The status is turned into its string form and parsed back through fromValue before the
        // comparison, so only a status whose text matches Success passes.
        if (TravelTimeStatusEnum.Success == TravelTimeStatusEnum.fromValue(travelTimeResponse.status.toString())) {
            result = TravelTimeSummary(
                travelTimeResponse.googleAnalytics?.let { GoogleAnalyticsMapper().convert(it) }
            )
            result?.durationInSeconds = travelTimeResponse.duration.toLong()
            result?.routeDescription = travelTimeResponse.routeDescription
            result?.distanceInKm = travelTimeResponse.distance.toLong()
            result?.legs = mapLegs(travelTimeResponse.legs)
            result?.polyline = mapPolyline(travelTimeResponse.polyline)

        }

        return result
    }

    override fun apply(o: Any?): Any? {
        return toTravelTimeSummary(o as TravelTimeResponse)
    }
}
