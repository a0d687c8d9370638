/*
 * Wraps listing summaries and analytics data, both nullable with null defaults and mapped to JSON
 * keys.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Suppress("unused", "UNUSED_PARAMETER")

data class ListingSummariesResponse (


    @SerializedName("googleAnalytics")
    var googleAnalytics: GoogleAnalyticsV4? = null,

    @SerializedName("listings")
    var listings: List<ListingSummary>? = null
) : Serializable  {
    companion object {
        /**
         * Stream version checked on Java deserialization.
         */
        private const val serialVersionUID: Long = 123

    }
}
