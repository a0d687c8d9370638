/*
 * Wraps a single development together with optional analytics data for Gson mapping; both fields
 * are nullable and default to null.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Response containing a single development
 */
data class DevelopmentResponse(

    @field:SerializedName("googleAnalytics")
    var googleAnalytics: GoogleAnalyticsV4? = null,

    @field:SerializedName("development")
    var development: DevelopmentModel? = null

) : Serializable {

    companion object {
        private const val serialVersionUID = 123L
    }
}
