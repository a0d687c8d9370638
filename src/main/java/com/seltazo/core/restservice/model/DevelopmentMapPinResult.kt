/*
 * Holds a map search result: a required total development count plus optional analytics data,
 * search areas with counts, and map pins, each mapped by Gson field name.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DevelopmentMapPinResult(

    @field:SerializedName("totalDevelopments")
    var totalDevelopments: Int,

    @field:SerializedName("googleAnalytics")
    var googleAnalytics: GoogleAnalyticsV4? = null,

    @field:SerializedName("searchAreas")
    var searchAreas: List<SearchAreaWithCount>? = null,

    @field:SerializedName("mapPins")
    var mapPins: List<MapPin>? = null
) : Serializable {

    companion object {
        /**
         * A fixed serialVersionUID keeps Java-serialized instances readable while the class shape
         * stays compatible.
         */
        private const val serialVersionUID = 123L
    }
}
