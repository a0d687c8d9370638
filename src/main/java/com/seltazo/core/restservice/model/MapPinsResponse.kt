/*
 * Gson-mapped response carrying map pins plus a GoogleAnalyticsV4 block; both fields stay null
 * when the JSON omits them.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class MapPinsResponse(

    @field:SerializedName("googleAnalytics")
    var googleAnalytics: GoogleAnalyticsV4? = null,

    @field:SerializedName("pins")
    var pins: List<MapPinDetail>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
