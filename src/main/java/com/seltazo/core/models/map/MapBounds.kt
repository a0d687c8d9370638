/*
 * Builds a closed polygon of map coordinates from a LatLngBounds, optionally widening it by 20% of
 * its span on each side.
 */
package com.seltazo.core.models.map

import com.google.android.gms.maps.model.LatLngBounds
import com.seltazo.core.models.Coordinates

class MapBounds(val points: List<Coordinates>) {

    companion object {

        private const val INCREASE_PERCENTAGE = 0.2

        @JvmStatic
        fun fromLatLngCollection(latlngs: LatLngBounds, increaseProjection: Boolean): MapBounds {
            val points = ArrayList<Coordinates>()

            var north = latlngs.northeast.latitude
            var east = latlngs.northeast.longitude
            var south = latlngs.southwest.latitude
            var west = latlngs.southwest.longitude

            if (increaseProjection) {
                // For a span from south 0 to north 10, the margin is 2, giving south -2 and north
                // 12; longitude widens the same way.
                val increaseVertical = (north - south) * INCREASE_PERCENTAGE
                val increaseHorizontal = (east - west) * INCREASE_PERCENTAGE
                north += increaseVertical
                south -= increaseVertical
                east += increaseHorizontal
                west -= increaseHorizontal
            }

            // Add points to the bounds in clockwise order.
            points.add(Coordinates(south, east))
            points.add(Coordinates(south, west))
            points.add(Coordinates(north, west))
            points.add(Coordinates(north, east))
            // Repeating the first corner closes the ring, so five points describe four edges.
            points.add(Coordinates(south, east))
            return MapBounds(points)
        }
    }
}
