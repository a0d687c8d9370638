/*
 * Maps a response that holds several area informations into a list of AreaInformation models plus
 * analytics. Each REST area is wrapped in a new AreaInformationResponse, with null as its first
 * argument, so that one shared AreaInformationMapper can convert the areas one at a time.
 */
package app.mapping

import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.models.map.AreaInformation
import com.seltazo.core.restservice.model.AreaInformationResponse
import com.seltazo.core.restservice.model.MultipleAreaInformationResponse
import io.reactivex.functions.Function

class MultipleAreaInformationMapper: Function<Any, Any?> {

    fun mapResponse(areaInformationsResponse: MultipleAreaInformationResponse): ResponseWithGoogleAnalytics<List<AreaInformation>?> {
        val areas = mapAreaInformations(areaInformationsResponse.areaInformation)
        // Analytics are taken only from the outer response.
        val googleAnalytics = areaInformationsResponse.googleAnalytics?.let { GoogleAnalyticsMapper().convert(it) }

        return ResponseWithGoogleAnalytics(areas, googleAnalytics)
    }

    fun mapAreaInformations(areaInformation: List<com.seltazo.core.restservice.model.AreaInformation>?): List<com.seltazo.core.models.map.AreaInformation> {
        // A null or empty input gives a new empty list, never null; the results keep the input
        // order.
        areaInformation?.apply {
            if(this.isNotEmpty()) {
                val mapper = AreaInformationMapper()
                val results = mutableListOf<com.seltazo.core.models.map.AreaInformation>()
                for(restModel in this) {
                    val response = AreaInformationResponse(null, restModel)
                    results.add(mapper.mapAreaInformation(response))
                }

                return results
            }
        }

        return mutableListOf()
    }

    override fun apply(o: Any): Any {
        return mapResponse(o as MultipleAreaInformationResponse)
    }
}
