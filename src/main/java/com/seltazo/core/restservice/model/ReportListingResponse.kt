/*
 * Holds the reply to a report-listing request: a required success flag plus optional analytics
 * data and text, mapped by Gson from the named fields.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ReportListingResponse(
    @SerializedName("isSuccess") var isSuccess: Boolean,
    @SerializedName("googleAnalytics") var googleAnalytics: GoogleAnalyticsV4? = null,
    @SerializedName("text") var text: String? = null
): Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
