/*
 * Pairs an AreaType with a zoom range given by nullable Double lower and upper bounds, each read
 * by Gson from a same-named key.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ZoomLevel(

    @SerializedName("areaType")
    var areaType: AreaType? = null,

    @SerializedName("zoomLevelLowerBound")
    var zoomLevelLowerBound: Double? = null,

    @SerializedName("zoomLevelUpperBound")
    var zoomLevelUpperBound: Double? = null

): Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
