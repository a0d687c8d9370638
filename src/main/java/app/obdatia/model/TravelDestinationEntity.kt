package app.obdatia.model

/**
 * A destination of a travel route; travelRouteId is set when the route is saved.
 */
data class TravelDestinationEntity(
    val id: Long,
    val name: String?,
    val latitude: Double,
    val longitude: Double,
    var travelRouteId: Long?
)
