/*
 * Pairs a development summary with its Google Analytics data in one Gson-mapped, Java-serializable
 * response; either part may be null.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The development summary data with its analytics data
 */
data class DevelopmentSummaryResponse (
    @SerializedName("googleAnalytics")
    var googleAnalytics: GoogleAnalyticsV4? = null,
    @SerializedName("developmentSummary")
    var developmentSummary: DevelopmentSummary? = null
): Serializable {
    companion object {
        /**
         * A fixed value keeps Java deserialization of stored instances working across rebuilds.
         */
        private const val serialVersionUID: Long = 123
    }
}
