/*
 * Declares travel-time storage and a saver that writes the route, then either saves or removes
 * each destination under the returned route id.
 */
package app.obdatia.dao

import app.obdatia.bundle.TravelTime
import app.obdatia.model.TravelDestinationEntity
import app.obdatia.model.TravelRoute
import io.reactivex.Maybe

interface TravelTimeStore
{
    fun getTravelTimes(): Maybe<*>
    fun saveTravelTime(model: TravelRoute): Long

    fun saveTravelLeg(model: TravelDestinationEntity): Long
    fun removeTravelLeg(legId: Long)
    fun saveTravelSummary(model: TravelTime): Long

    object TravelTimeSaver
    {
        fun save(store: TravelTimeStore, travelTime: TravelTime): Long
        {
            val routeId = store.saveTravelTime(travelTime.travelRoute)

            for (item in travelTime.destinations ?: listOf<Any?>())
            {
                (item as TravelDestinationEntity).travelRouteId = routeId
                // A destination with latitude or longitude exactly 0.0 is removed by its id
                // instead of saved. For example, latitude 0.0 with longitude 28.0 is removed,
                // though its travelRouteId has already been set.
                if (item.latitude == 0.0 || item.longitude == 0.0)
                    store.removeTravelLeg(item.id)
                else
                    store.saveTravelLeg(item)
            }
            return routeId
        }
    }
}
