/*
 * Converts a REST DevelopmentResults response into the core DevelopmentResults model. Each
 * development summary goes through DevelopmentSearchResultMapper with this mapper's rentalMode,
 * and analytics data is converted only when present. apply lets the mapper serve as an RxJava
 * Function in a stream by casting its input.
 */
package app.mapping

import com.seltazo.core.models.DevelopmentResults
import com.seltazo.core.models.searchResults.DevelopmentSearchResult
import com.seltazo.core.restservice.model.DevelopmentSummary
import io.reactivex.functions.Function

class DevelopmentResultsMapper(private val rentalMode: Int) : Function<Any, Any?> {

    /**
     * A null list yields an empty list, not null. Every summary is mapped without analytics data,
     * so the per-item results carry none.
     */
    private fun mapDevelopments(developments: List<DevelopmentSummary>?): List<DevelopmentSearchResult> {
        // One mapper is created per call and shared by all items, so every item is priced in the
        // same rental mode.
        val mapper = DevelopmentSearchResultMapper(rentalMode)
        val models: MutableList<DevelopmentSearchResult> = mutableListOf()
        if (developments != null) {
            for (development in developments) {
                models.add(mapper.toSearchResult(development, null))
            }
        }
        return models
    }

    fun toDevelopmentResults(developmentResults: com.seltazo.core.restservice.model.DevelopmentResults): DevelopmentResults {
        return DevelopmentResults(mapDevelopments(developmentResults.developments), developmentResults.start, developmentResults.totalDevelopments, developmentResults.googleAnalytics?.let { GoogleAnalyticsMapper().convert(it) })
    }

    override fun apply(t: Any): Any {
        // The input must be the REST DevelopmentResults type; anything else fails the cast with a
        // ClassCastException.
        return toDevelopmentResults(t as com.seltazo.core.restservice.model.DevelopmentResults)
    }
}
