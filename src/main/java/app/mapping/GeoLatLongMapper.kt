/*
 * Converts a single GeoLatLong into Coordinates; both latitude and longitude must be present,
 * since a null in either throws.
 */
package app.mapping

import com.seltazo.core.models.Coordinates
import com.seltazo.core.restservice.model.GeoLatLong
import io.reactivex.functions.Function

class GeoLatLongMapper : Function<Any, Any?> {

    fun mapCoordinates(coordinates: GeoLatLong): Coordinates {
        return Coordinates(coordinates.latitude!!, coordinates.longitude!!)
    }

    override fun apply(o: Any): Any {
        return mapCoordinates(o as GeoLatLong)
    }
}
