/*
 * Holds a latitude and longitude pair that is shared by the city, province and suburb models. Both
 * values default to null, so a missing coordinate stays null instead of becoming zero.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class GeoLatLong(

    @SerializedName("latitude")
    var latitude: Double? = null,

    @SerializedName("longitude")
    var longitude: Double? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}
