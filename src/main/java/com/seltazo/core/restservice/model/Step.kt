package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both locations may be null; callers must check before use.
 */
data class Step(
    @c_2("endLocation")
    var endLocation: GeoLatLong? = null,

    @c_2("startLocation")
    var startLocation: GeoLatLong? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
