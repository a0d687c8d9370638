/*
 * Maps a single-suburb response to one SearchArea with its converted analytics; the suburb must be
 * present or the non-null assertion throws.
 */
package app.mapping

import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.restservice.model.FullSuburb
import com.seltazo.core.restservice.model.SuburbResponse
import io.reactivex.functions.Function

internal class SuburbResponseMapper : Function<SuburbResponse, ResponseWithGoogleAnalytics<SearchArea>> {

    fun convert(suburbResponse: SuburbResponse) : ResponseWithGoogleAnalytics<SearchArea> {

        val suburb = suburbResponse.suburb!!

        val googleAnalytics = suburbResponse.googleAnalytics?.let { GoogleAnalyticsMapper().convert(it) }

        return ResponseWithGoogleAnalytics(toSearchArea(suburb), googleAnalytics)
    }

    override fun apply(suburbResponse: SuburbResponse) = convert(suburbResponse)

    /**
     * Internal, so code elsewhere in the module can call it. The parent is the suburb's city,
     * falling back to ID 0 and a null name; the property count is 0 and the extension flag comes
     * from the suburb.
     */
    internal fun toSearchArea(suburb: FullSuburb) = SearchArea(
            1, // suburb area type
            suburb.id,
            suburb.name,
            suburb.city?.id ?: 0,
            suburb.city?.name,
            ModelConverter.toCoordinates(suburb.location),
            0,
            isExtension = suburb.isExtension)
}
