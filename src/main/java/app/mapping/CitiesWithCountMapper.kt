/*
 * Turns a city-list response into a list of SearchArea entries that carries the response's
 * analytics data, and is usable as an RxJava Function. apply casts the input, map pulls out the
 * cities and the analytics, and mapCities builds the list through mapCity. The class holds no
 * state.
 */
package app.mapping

import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.restservice.model.CitiesWithCountResponse
import com.seltazo.core.restservice.model.CityWithCount
import com.seltazo.core.restservice.model.GoogleAnalyticsV4
import io.reactivex.functions.Function

internal class CitiesWithCountMapper : Function<Any, Any?> {

    override fun apply(apiModel: Any): Any {
        return map(apiModel as CitiesWithCountResponse)
    }

    /**
     * The first argument is fixed at 3, and fixed null and false values fill two other slots. The
     * city's count must be present, or NullPointerException is thrown.
     */
    private fun mapCity(city: CityWithCount): SearchArea {
        return SearchArea(
            3,
            city.id,
            city.name,
            city.provinceId,
            null,
            ModelConverter.toCoordinates(city.location),
            city.count!!,
            false
        )
    }

    fun map(citiesWithCountResponse: CitiesWithCountResponse): ResponseWithGoogleAnalytics<List<SearchArea>> {
        return mapCities(
            citiesWithCountResponse.cities,
            citiesWithCountResponse.googleAnalytics
        )
    }

    fun mapCities(list: List<CityWithCount>?, googleAnalyticsData: GoogleAnalyticsV4?): ResponseWithGoogleAnalytics<List<SearchArea>> {
        val list1 = ArrayList<SearchArea>()
        // A null or empty city list yields an empty list rather than null, so callers always
        // receive a list, and the analytics are still attached.
        if (!list.isNullOrEmpty()) {
            for(city in list){
                list1.add(mapCity(city))
            }
        }

        // Analytics are converted only when present; otherwise the result carries null for them.
        return ResponseWithGoogleAnalytics(list1, googleAnalyticsData?.let {GoogleAnalyticsMapper().convert(it)})
    }
}
