package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * isSuccess is required; the analytics data and text default to null.
 */
data class ReportDevelopmentResponse(
        @c_2("isSuccess")
        var isSuccess: Boolean,

        @c_2("googleAnalytics")
        var googleAnalytics: GoogleAnalyticsV4? = null,

        @c_2("text")
        var text: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
