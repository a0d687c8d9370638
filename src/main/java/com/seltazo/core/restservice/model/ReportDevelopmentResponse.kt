/*
 * Returns a required success flag plus an optional analytics payload and text, both defaulting to
 * null, under the shown JSON keys.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ReportDevelopmentResponse(
        @SerializedName("isSuccess")
        var isSuccess: Boolean,

        @SerializedName("googleAnalytics")
        var googleAnalytics: GoogleAnalyticsV4? = null,

        @SerializedName("text")
        var text: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
