/*
 * Holds the body of a report-listing request: who reports, why, an optional comment and contact
 * details, and the listing numbers concerned, all nullable and defaulting to null.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ReportListingRequest(
    @SerializedName("reporterType") var reporterType: ReportListingReporterType? = null,
    @SerializedName("reportListingReason") var reportListingReason: ReportListingReasonType? = null,
    @SerializedName("comment") var comment: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("emailAddress") var emailAddress: String? = null,
    @SerializedName("listingNumbers") var listingNumbers: List<String>? = null
): Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
