/*
 * Converts a development-and-area suggestions response into search items plus converted analytics,
 * for use as an RxJava mapping function. apply delegates to toSuggestionsResponse, which reads
 * only the areaSuggestions list and passes each entry through toSuggestion. toSuggestion turns the
 * entry into an area, developer or development item, and suggestionTypeToId supplies the numeric
 * type for area items. Every call builds a fresh list, and the mapper keeps no state between
 * calls.
 */
package app.mapping

import app.adapters.DeveloperSearchItem
import app.adapters.DevelopmentSearchItem
import app.adapters.SearchAreaItem
import app.adapters.SearchItem
import io.reactivex.functions.Function
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.restservice.model.DevelopmentAndAreaSuggestion
import com.seltazo.core.restservice.model.DevelopmentAndAreaSuggestionsResponse
import com.seltazo.core.restservice.model.DevelopmentSearchSuggestionType

class DevelopmentAndAreaSuggestionsMapper : Function<DevelopmentAndAreaSuggestionsResponse, ResponseWithGoogleAnalytics<List<SearchItem>>> {

    override fun apply(o: DevelopmentAndAreaSuggestionsResponse): ResponseWithGoogleAnalytics<List<SearchItem>> {
        return toSuggestionsResponse(o)
    }

    /**
     * Returns null for any suggestion type outside the six listed branches, so the caller can drop
     * it without failing.
     */
    private fun toSuggestion(suggestion: DevelopmentAndAreaSuggestion): SearchItem? {
        return when (suggestion.suggestionType) {
            // City, Suburb, Alias and Province all become area items. A missing parentId is passed
            // as 0, and the remaining fixed arguments are null and 0.
            DevelopmentSearchSuggestionType.City,
            DevelopmentSearchSuggestionType.Suburb,
            DevelopmentSearchSuggestionType.Alias,
            DevelopmentSearchSuggestionType.Province -> SearchAreaItem(searchArea = SearchArea(suggestionTypeToId(suggestion.suggestionType),
                    suggestion.id,
                    suggestion.shortName,
                    suggestion.parentId ?: 0,
                    suggestion.parentName,
                    null,
                    0,
                    suggestion.isExtension))
            // Developer and development items replace a missing name or shortName with an empty
            // string, and pass parentName through as the location.
            DevelopmentSearchSuggestionType.Developer -> DeveloperSearchItem(developerId = suggestion.id,
                    mName = suggestion.name ?: "",
                    mShortName = suggestion.shortName ?: "",
                    location = suggestion.parentName)
            DevelopmentSearchSuggestionType.Development -> DevelopmentSearchItem(developmentId = suggestion.id,
                    mName = suggestion.name ?: "",
                    mShortName = suggestion.shortName ?: "",
                    location = suggestion.parentName)
            else -> null
        }
    }

    /**
     * Suburb has no branch of its own, so it falls to the default of 1 along with any other type.
     */
    private fun suggestionTypeToId(type: DevelopmentSearchSuggestionType): Int {
        return when (type) {
            DevelopmentSearchSuggestionType.City -> 3
            DevelopmentSearchSuggestionType.Province -> 5
            DevelopmentSearchSuggestionType.Alias -> 7
            else -> 1
        }
    }

    fun toSuggestionsResponse(suggestions: DevelopmentAndAreaSuggestionsResponse): ResponseWithGoogleAnalytics<List<SearchItem>> {
        val list = mutableListOf<SearchItem>()

        // When the list is null or empty, the result is an empty list, but the analytics are still
        // converted.
        if (!suggestions.areaSuggestions.isNullOrEmpty()) {
            suggestions.areaSuggestions!!.forEach {
                val item = toSuggestion(it)
                if (item != null) list.add(item)
            }
        }

        // Analytics are converted only when present; otherwise the wrapper carries null.
        return ResponseWithGoogleAnalytics(list, suggestions.googleAnalytics?.let { GoogleAnalyticsMapper().convert(it) })
    }
}
