package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * A polygon as the API sends it: the outer ring first, then the rings of its holes.
 */
data class GeographicPolygon(

    @SerializedName("exterior")
    var exterior: List<GeoLatLong>? = null,

    @SerializedName("interiors")
    var interiors: List<List<GeoLatLong>>? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}
