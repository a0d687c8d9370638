package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A page of development search results: the developments from index start, out of
 * totalDevelopments.
 */
data class DevelopmentResults(

    @field:SerializedName("googleAnalytics")
    var googleAnalytics: GoogleAnalyticsV4? = null,

    @field:SerializedName("developments")
    var developments: List<DevelopmentSummary>? = null,

    @field:SerializedName("start")
    var start: Int = 0,

    @field:SerializedName("totalDevelopments")
    var totalDevelopments: Int = 0

) : Serializable {

    companion object {
        private const val serialVersionUID = 123L
    }
}
