/*
 * Builds a core SearchArea for a city from a REST city response and pairs it with converted
 * analytics data. The RxJava apply entry point casts its untyped input to CityResponse and
 * delegates, so any other input type throws ClassCastException.
 */
package app.mapping

import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.restservice.model.CityResponse
import io.reactivex.functions.Function

class CityResponseMapper : Function<Any?, Any?> {
    fun toCityResponseWithAnalytics(cityResponse: CityResponse): ResponseWithGoogleAnalytics<SearchArea> {
        // The response must carry a city; a null city throws NullPointerException here before
        // anything is built.
        val restCity = cityResponse.city!!
        // Area type 3 is the city code, which EnumMapper.toAreaType maps back to AreaType.City; a
        // missing province gives parentId 0.
        val city = SearchArea(
                areaType = 3,
                areaId = restCity.id,
                areaName = restCity.name,
                parentId = restCity.province?.id ?: 0,
                parentName = restCity.province?.name ?: null,
                location = ModelConverter.toCoordinates(restCity.location),
                propertyCount = 0,
                isExtension = false
        )
        val googleAnalytics = cityResponse.googleAnalytics?.let { GoogleAnalyticsMapper().convert(it) }
        return ResponseWithGoogleAnalytics(city, googleAnalytics)
    }

    override fun apply(source: Any?): Any = toCityResponseWithAnalytics(source as CityResponse)
}
