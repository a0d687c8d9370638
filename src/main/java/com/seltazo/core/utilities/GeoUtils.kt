package com.seltazo.core.utilities

import com.google.android.gms.maps.model.LatLng
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.map.SearchPolygon
import kotlin.math.PI
import kotlin.math.cos

object GeoUtils {
    //On the surface of the Earth, there are roughly 111.32 km per degree of latitude
    private const val KM_PER_DEGREE = 111.32

    /**
     * Returns a polygon object that encloses a radius around a single coordinate
     * @param centerPoint The center point for the search radius
     * @param lonDelta The longitude search radius.
     * @param latDelta The latitude search radius.
     *
     */
    fun createBoundingPolygon(
        centerPoint: Coordinates,
        lonDelta: Double,
        latDelta: Double
    ): SearchPolygon {
        val searchPolygon: ArrayList<LatLng> = ArrayList()
        val northEast =
            LatLng(centerPoint.latitude + latDelta, centerPoint.longitude + lonDelta)
        val northWest =
            LatLng(centerPoint.latitude + latDelta, centerPoint.longitude - lonDelta)
        val southEast =
            LatLng(centerPoint.latitude - latDelta, centerPoint.longitude + lonDelta)
        val southWest =
            LatLng(centerPoint.latitude - latDelta, centerPoint.longitude - lonDelta)
        // The ring starts and ends on northWest so the polygon is closed. The order is NW, NE, SE,
        // SW.
        searchPolygon.add(northWest)
        searchPolygon.add(northEast)
        searchPolygon.add(southEast)
        searchPolygon.add(southWest)
        searchPolygon.add(northWest)
        return SearchPolygon(searchPolygon)
    }

    /**
     * Returns a square polygon that encloses the given radius around the center point.
     *
     * @param centerPoint This usually the center point for the search polygon.
     * @param radiusKm
     * @return The search polygon for the given point and radius.
     */
    fun createRadiusPolygon(
        centerPoint: Coordinates,
        radiusKm: Double
    ): SearchPolygon {
        // A degree of longitude shrinks by cos(latitude), so the east-west delta grows away from
        // the equator. Example: 10 km at latitude -30 gives 10 / (111.32 * 0.866) ≈ 0.1037° of
        // longitude and 10 / 111.32 ≈ 0.0898° of latitude. Near the poles the cosine approaches
        // zero and the longitude delta grows without bound.
        val lonDelta =
            radiusKm / (KM_PER_DEGREE * cos(toRadians(centerPoint.latitude)))
        val latDelta = radiusKm / KM_PER_DEGREE
        return createBoundingPolygon(centerPoint, lonDelta, latDelta)
    }

    /**
     * Format the distance as m or km depending on the range.
     * @param distance in meters.
     * @return The formatted distance as a string.
     */
    fun formatDistance(distance: Float): String {
        // Below 1000 m the value is truncated, not rounded, so 999.9 becomes "999 m". From 1000 m
        // up it shows one decimal in km, so 2340 becomes "2.3 km", using the default locale's
        // decimal separator.
        return if (distance < 1000) {
            distance.toInt().toString() + " m"
        } else String.format("%.1f", distance / 1000) + " km"
    }

    /**
     * Convert from degrees to radians.
     * @param degrees
     * @return The converted radians.
     */
    fun toRadians(degrees: Double): Double {
        return degrees * (PI / 180)
    }
}
