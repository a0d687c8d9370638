package app.obdatia.model

import java.time.LocalDateTime

/**
 * One row of TravelRouteEntity; its destinations point back to it by travelRouteId.
 */
data class TravelRoute(
    val id: Long,
    val departureDate: LocalDateTime?,
    val departureDay: String?
)
