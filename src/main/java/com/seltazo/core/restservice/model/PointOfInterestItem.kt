package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields default to null, allowing an argument-free constructor call.
 */
data class PointOfInterestItem (

    @c_2("distance")
    var distance: String? = null,
    @c_2("name")
    var name: String? = null
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}
