/*
 * Maps a suburbs-with-count response to a list of suburb SearchArea values with converted
 * analytics. convert only unpacks the response and hands its list and analytics to toResponse,
 * which is public so a caller holding those two values can build the same result directly.
 */
package app.mapping

import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.restservice.model.GoogleAnalyticsV4
import com.seltazo.core.restservice.model.SuburbWithCount
import com.seltazo.core.restservice.model.SuburbsWithCountResponse
import io.reactivex.functions.Function

class SuburbsWithCountMapper : Function<SuburbsWithCountResponse, ResponseWithGoogleAnalytics<List<SearchArea>>> {

    fun convert(searchAreasResponse: SuburbsWithCountResponse): ResponseWithGoogleAnalytics<List<SearchArea>> {
        return toResponse(searchAreasResponse.suburbs, searchAreasResponse.googleAnalytics)
    }

    override fun apply(searchAreasResponse: SuburbsWithCountResponse) = convert(searchAreasResponse)

    /**
     * Each suburb needs a location and a count; a null in either throws, failing the whole list.
     * The city becomes the parent and the count becomes the property count.
     */
    fun toSearchArea(searchArea: SuburbWithCount) = SearchArea(
            1, // suburb area type
            areaId = searchArea.id,
            areaName = searchArea.name,
            parentId = searchArea.cityId,
            parentName = searchArea.cityName,
            location = GeoLatLongMapper().mapCoordinates(searchArea.location!!),
            propertyCount = searchArea.count!!,
            isExtension = searchArea.isExtension)

    fun toResponse(list: List<SuburbWithCount>?, analytics: GoogleAnalyticsV4?): ResponseWithGoogleAnalytics<List<SearchArea>> {
        val areas: MutableList<SearchArea> = mutableListOf()

        // A null or empty list gives an empty result, with analytics still converted when present.
        if (!list.isNullOrEmpty()) {
            for (suburb in list) {
                areas.add(toSearchArea(suburb))
            }
        }
        return ResponseWithGoogleAnalytics(areas, analytics?.let { GoogleAnalyticsMapper().convert(it) })
    }
}
