/*
 * Has the same shape as CitiesResponse, but each entry is a CityWithCount; either field stays null
 * when Gson finds no matching key.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CitiesWithCountResponse(
    @SerializedName("googleAnalytics")
    var googleAnalytics: GoogleAnalyticsV4? = null,

    @SerializedName("cities")
    var cities: List<CityWithCount>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
