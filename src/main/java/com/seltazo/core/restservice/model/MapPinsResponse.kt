package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both properties default to null, so an empty response builds without arguments.
 */
data class MapPinsResponse(

    @field:c_2("googleAnalytics")
    var googleAnalytics: GoogleAnalyticsV4? = null,

    @field:c_2("pins")
    var pins: List<MapPinDetail>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
