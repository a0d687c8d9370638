package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both coordinates may be null, so check before using them.
 */
data class GeoLatLong(

    @c_2("latitude")
    var latitude: Double? = null,

    @c_2("longitude")
    var longitude: Double? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}
