/*
 * Turns a development map-pin REST result into a MapMarkerResult. Pins and search areas go through
 * their list mappers, the total passes through unchanged, and analytics are converted only when
 * present. apply lets the same mapping run as an RxJava Function.
 */
package app.mapping

import com.seltazo.core.exceptions.NotSupportedException
import com.seltazo.core.models.map.MapMarkerResult
import com.seltazo.core.restservice.model.DevelopmentMapPinResult
import io.reactivex.functions.Function
import java.util.ArrayList

class DevelopmentMapPinMapper : Function<Any, Any?> {
    @Throws(NotSupportedException::class)
    fun map(developmentMapPinResult: DevelopmentMapPinResult): MapMarkerResult {
        val mapPinMapper = MapPinListMapper()
        // A null pin list fails the !! assertion and throws before anything else is mapped.
        val mapPins = mapPinMapper.toMapPins(developmentMapPinResult.mapPins!!)

        val searchAreaMapper = SearchAreaListMapper()
        val searchAreaResponses = developmentMapPinResult.searchAreas ?: ArrayList()

        val searchAreas = searchAreaMapper.toSearchAreas(searchAreaResponses)
        val total = developmentMapPinResult.totalDevelopments
        val googleAnalytics = developmentMapPinResult.googleAnalytics
        val ga = if (googleAnalytics != null) GoogleAnalyticsMapper().convert(googleAnalytics) else null

        return MapMarkerResult(mapPins, searchAreas, 0, total, ga)
    }

    @Throws(NotSupportedException::class)
    override fun apply(o: Any): Any {
        // Any argument that is not a DevelopmentMapPinResult throws ClassCastException.
        return map(o as DevelopmentMapPinResult)
    }
}
