/*
 * Turns an area-suggestions response into a list of SearchArea values paired with converted
 * analytics, for use as an RxJava Function. Each suggestion is mapped on its own, with its
 * AreaType translated to the integer code SearchArea uses. The analytics block goes through
 * GoogleAnalyticsMapper.
 */
package app.mapping

import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.restservice.model.AreaSuggestionWithCount
import com.seltazo.core.restservice.model.AreaSuggestionsWithCountResponse
import com.seltazo.core.restservice.model.AreaType
import io.reactivex.functions.Function

internal class AreaSuggestionsMapper : Function<AreaSuggestionsWithCountResponse, ResponseWithGoogleAnalytics<List<SearchArea>>> {

    private fun toSearchArea(areaSuggestion: AreaSuggestionWithCount) = SearchArea(
            toSearchAreaType(areaSuggestion.areaType),
            areaSuggestion.id,
            areaSuggestion.name,
            areaSuggestion.propertyCount,
            isExtension = false)

    /**
     * Province maps to 5 and Suburb to 1, the same codes ProvinceResponseMapper and the suburb
     * mappers hard-code; any other AreaType throws, which fails the whole conversion rather than
     * skipping that suggestion.
     */
    private fun toSearchAreaType(areaType: AreaType): Int {
        return when (areaType) {
            AreaType.Province -> 5
            AreaType.City -> 3
            AreaType.Suburb -> 1
            AreaType.Extension -> 9
            AreaType.Place -> 8
            AreaType.Alias -> 7
            else -> throw RuntimeException("AreaType not mapped")
        }
    }

    fun convert(searchAreasWithCount: AreaSuggestionsWithCountResponse) : ResponseWithGoogleAnalytics<List<SearchArea>> {
        val searchAreas = ArrayList<SearchArea>()

        // A null or empty suggestion list yields an empty result list rather than an error.
        if (!searchAreasWithCount.areaSuggestions.isNullOrEmpty()) {
            for (searchArea in searchAreasWithCount.areaSuggestions!!) {
                searchAreas.add(toSearchArea(searchArea))
            }
        }

        val googleAnalytics = searchAreasWithCount.googleAnalytics?.let { GoogleAnalyticsMapper().convert(it) }

        return ResponseWithGoogleAnalytics(searchAreas, initialGoogleAnalyticsV4 = googleAnalytics)
    }

    override fun apply(searchAreasWithCount: AreaSuggestionsWithCountResponse) = convert(searchAreasWithCount)
}
