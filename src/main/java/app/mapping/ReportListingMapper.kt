/*
 * Maps the REST ReportListingResponse into the listing model of the same simple name, which is
 * written with its full package to tell the two apart. A null text becomes an empty string,
 * analytics are converted only when present, and apply casts its argument for RxJava use.
 */
package app.mapping

import com.seltazo.core.models.analytics.GoogleAnalyticsV4
import com.seltazo.core.restservice.model.ReportListingResponse
import io.reactivex.functions.Function

class ReportListingMapper : Function<Any, Any?> {
    fun map(reportListingResponse: ReportListingResponse): com.seltazo.core.models.listing.ReportListingResponse {
        val success = reportListingResponse.isSuccess
        val text = reportListingResponse.text ?: ""
        val googleAnalytics = reportListingResponse.googleAnalytics

        val ga: GoogleAnalyticsV4? = if (googleAnalytics != null) GoogleAnalyticsMapper().convert(googleAnalytics) else null

        return com.seltazo.core.models.listing.ReportListingResponse(success, text, ga)
    }

    override fun apply(o: Any): Any {
        // Any argument that is not the REST ReportListingResponse throws ClassCastException.
        return map(o as ReportListingResponse)
    }
}
