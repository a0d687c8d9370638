package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * A polygon as the API sends it: the outer ring first, then the rings of its holes.
 */
data class GeographicPolygon(

    @c_2("exterior")
    var exterior: List<GeoLatLong>? = null,

    @c_2("interiors")
    var interiors: List<List<GeoLatLong>>? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}
