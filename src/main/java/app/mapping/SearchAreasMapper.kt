/*
 * Wraps the search areas produced by a held SearchAreasMapper2 into SearchAreaItem entries in
 * order, and pairs them with converted analytics from the same response.
 */
package app.mapping

import app.adapters.SearchAreaItem
import io.reactivex.functions.Function
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.restservice.model.SearchAreasResponse

class SearchAreasMapper : Function<SearchAreasResponse, ResponseWithGoogleAnalytics<List<SearchAreaItem>>> {

    private var analyticsState: SearchAreasMapper2 = SearchAreasMapper2()

    override fun apply(o: SearchAreasResponse): ResponseWithGoogleAnalytics<List<SearchAreaItem>> {
        return toSearchAreasResponse(o)
    }

    fun toSearchAreasResponse(searchAreas: SearchAreasResponse): ResponseWithGoogleAnalytics<List<SearchAreaItem>> {
        // The converter is created once per mapper and reused for every call.
        val coreResults = analyticsState.convert(searchAreas)

        val items = mutableListOf<SearchAreaItem>()

        // A null value leaves the item list empty; otherwise each area is wrapped in order.
        coreResults.value?.let{ cr-> if(cr.isNotEmpty()) cr.forEach{items.add(SearchAreaItem(it))} }

        return ResponseWithGoogleAnalytics(items, searchAreas.googleAnalytics?.let { GoogleAnalyticsMapper().convert(it) })
    }
}
