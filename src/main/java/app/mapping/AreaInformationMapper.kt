/*
 * Maps an AreaInformationResponse to an AreaInformation model by combining the converted search
 * area, the area's polygons and any analytics data. Each polygon becomes an exterior ring of
 * Coordinates plus a list of hole polygons, and mapCoordinates builds every ring. The inner
 * areaInformation and its search area are required, so a null in either throws.
 */
package app.mapping

import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.Polygon
import com.seltazo.core.models.map.AreaInformation
import com.seltazo.core.restservice.model.AreaInformationResponse
import com.seltazo.core.restservice.model.GeoLatLong
import com.seltazo.core.restservice.model.GeographicPolygon
import com.seltazo.core.utilities.CollectionUtils.isNullOrEmpty
import io.reactivex.functions.Function

class AreaInformationMapper : Function<Any, Any?> {
    override fun apply(o: Any): Any {
        return mapAreaInformation(o as AreaInformationResponse)
    }

    fun mapAreaInformation(areaInformationResponse: AreaInformationResponse): AreaInformation {
        val areaInformation = areaInformationResponse.areaInformation!!
        val searchAreaMapper = SearchAreaMapper()
        val searchArea = searchAreaMapper.toSearchArea(areaInformation.searchArea!!)
        val polygons = mapPolygons(areaInformation.polygons)
        val googleAnalytics = areaInformationResponse.googleAnalytics?.let { GoogleAnalyticsMapper().convert(it) }

        return AreaInformation(searchArea, polygons, googleAnalytics)
    }

    private fun mapPolygons(polygons: List<GeographicPolygon>?): List<Polygon>? {
        // A null or empty polygon list maps to null, not to an empty list.
        if(isNullOrEmpty(polygons)) {
            return null
        }

        val results = mutableListOf<Polygon>()
        for(polygon in polygons!!) {
            val (exterior, interiors) = polygon
            val holes = mutableListOf<Polygon>()
            // Each polygon must carry a non-null interiors list; an empty list gives a polygon
            // with no holes.
            for(hole in interiors!!) {
                val polygonHole = Polygon(mapCoordinates(hole))
                holes.add(polygonHole)
            }

            val polygonObj = Polygon(mapCoordinates(exterior).toMutableList(), holes)
            results.add(polygonObj)
        }

        return results
    }

    private fun mapCoordinates(gll: List<GeoLatLong>?): MutableList<Coordinates> {
        val results = mutableListOf<Coordinates>()
        for(coordinates in gll!!) {
            val (latitude, longitude) = coordinates
            // A point with a missing latitude or longitude throws instead of being skipped.
            val coord = Coordinates(latitude!!, longitude!!)
            results.add(coord)
        }

        return results
    }
}
