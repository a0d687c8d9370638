/*
 * Holds one step's start and end coordinates as GeoLatLong values read from JSON; either may be
 * null when omitted.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Step(
    @SerializedName("endLocation")
    var endLocation: GeoLatLong? = null,

    @SerializedName("startLocation")
    var startLocation: GeoLatLong? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
