/*
 * Carries a list of FullCity entries together with GoogleAnalyticsV4 data as read by Gson; either
 * field stays null when its key is absent.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CitiesResponse(
    @SerializedName("googleAnalytics")
    var googleAnalytics: GoogleAnalyticsV4? = null,

    @SerializedName("cities")
    var cities: List<FullCity>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
