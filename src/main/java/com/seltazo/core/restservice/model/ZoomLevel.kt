package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so either bound may be present alone or neither.
 */
data class ZoomLevel(

    @c_2("areaType")
    var areaType: AreaType? = null,

    @c_2("zoomLevelLowerBound")
    var zoomLevelLowerBound: Double? = null,

    @c_2("zoomLevelUpperBound")
    var zoomLevelUpperBound: Double? = null

): Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
