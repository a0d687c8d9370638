/*
 * Pairs a travel route with a nullable, untyped list of destinations.
 */
package app.obdatia.bundle

import app.obdatia.model.TravelRoute

data class TravelTime (

    val travelRoute: TravelRoute,

    val destinations: List<*>?,
)
