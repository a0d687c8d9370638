/*
 * Describes a listing-view log entry that Gson maps to and from JSON through the annotated keys,
 * which can also be Java-serialized. Only promotedListingType must be given; every other field
 * defaults to null.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class LogViewDetail(
        @SerializedName("promotedListingType")
        var promotedListingType: PromotedListingType,
        @SerializedName("logListingViewsReportType")
        var logListingViewsReportType: LogListingViewsReportType? = null,
        @SerializedName("shouldLog")
        var shouldLog: Boolean? = null,
        @SerializedName("userId")
        var userId: Int? = null,
        @SerializedName("developmentLeadContext")
        var developmentLeadContext: ListingType? = null): Serializable{

    companion object {
        private val serialVersionUID = 123L
    }
}
