/*
 * Maps a REST ReportDevelopmentResponse into the listing ReportListingResponse model. A null text
 * becomes an empty string, analytics are converted only when present, and apply casts its argument
 * so the mapping can serve as an RxJava Function.
 */
package app.mapping

import com.seltazo.core.models.analytics.GoogleAnalyticsV4
import com.seltazo.core.models.listing.ReportListingResponse
import com.seltazo.core.restservice.model.ReportDevelopmentResponse
import io.reactivex.functions.Function

class ReportDevelopmentMapper : Function<Any, Any?> {
    fun map(reportListingResponse: ReportDevelopmentResponse): ReportListingResponse {
        val success = reportListingResponse.isSuccess
        val text = reportListingResponse.text ?: ""
        val googleAnalytics = reportListingResponse.googleAnalytics

        val ga: GoogleAnalyticsV4? = if (googleAnalytics != null) GoogleAnalyticsMapper().convert(googleAnalytics) else null

        return ReportListingResponse(success, text, ga)
    }

    override fun apply(o: Any): Any? {
        // Any argument that is not a ReportDevelopmentResponse throws ClassCastException.
        return map(o as ReportDevelopmentResponse)
    }
}
