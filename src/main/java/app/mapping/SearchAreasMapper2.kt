/*
 * Maps a search-areas response to a list of SearchArea values plus converted analytics, optionally
 * keeping only areas that hold properties. Each kept item goes through one SearchAreaMapper
 * created per convert call.
 */
package app.mapping

import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.restservice.model.AreaType
import com.seltazo.core.restservice.model.SearchAreasResponse
import io.reactivex.functions.Function

class SearchAreasMapper2(private val filterByPropertyCount: Boolean = false) : Function<SearchAreasResponse, ResponseWithGoogleAnalytics<List<SearchArea>>> {

    fun convert(searchAreasResponse: SearchAreasResponse) : ResponseWithGoogleAnalytics<List<SearchArea>> {
        val searchAreas = ArrayList<SearchArea>()

        val searchAreaMapper = SearchAreaMapper()
        if (!searchAreasResponse.searchAreas.isNullOrEmpty()) {
            // With filtering on, a City with 12 properties and a Suburb with 0 are both dropped
            // while a Suburb with 3 is kept; propertyCount is asserted non-null only when
            // filtering, since the || short-circuits otherwise.
            for (searchAreaResult in searchAreasResponse.searchAreas!!) {
                // When filtering, only suburbs and extensions that have properties are kept
                if (!filterByPropertyCount || (searchAreaResult.propertyCount!! > 0 && (searchAreaResult.areaType == AreaType.Suburb || searchAreaResult.areaType == AreaType.Extension)))
                    searchAreas.add(searchAreaMapper.toSearchArea(searchAreaResult))
            }
        }

        val googleAnalytics = searchAreasResponse.googleAnalytics?.let { GoogleAnalyticsMapper().convert(it) }

        return ResponseWithGoogleAnalytics(searchAreas, googleAnalytics)
    }

    override fun apply(searchAreasResponse: SearchAreasResponse) = convert(searchAreasResponse)
}
