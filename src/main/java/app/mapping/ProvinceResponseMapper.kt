/*
 * Maps a provinces response to a single SearchArea for its first province, paired with the
 * converted analytics.
 */
package app.mapping

import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.restservice.model.FullProvince
import com.seltazo.core.restservice.model.ProvincesResponse
import io.reactivex.functions.Function

internal class ProvinceResponseMapper : Function<ProvincesResponse, ResponseWithGoogleAnalytics<SearchArea>?> {

    /**
     * The parent is the province's country, falling back to ID 0 with a null name when no country
     * is given; the property count is fixed at 0.
     */
    private fun toSearchArea(province: FullProvince) = SearchArea(
            5, // province area type
            province.id,
            province.name,
            province.country?.id ?: 0,
            province.country?.name,
            ModelConverter.toCoordinates(province.location),
            0,
            false)

    fun convert(provincesResponse: ProvincesResponse): ResponseWithGoogleAnalytics<SearchArea>? {

        // Provinces after the first are ignored, and a null or empty list returns null instead of
        // throwing.
        if (!provincesResponse.provinces.isNullOrEmpty()) {
            val province = provincesResponse.provinces!![0]
            return ResponseWithGoogleAnalytics(toSearchArea(province),provincesResponse.googleAnalytics?.let{GoogleAnalyticsMapper().convert(it)})
        }
        return null
    }

    override fun apply(provincesResponse: ProvincesResponse) = convert(provincesResponse)
}
