/*
 * Holds a travel-time result that Gson reads and writes under the given JSON names. Distance,
 * duration and status must be passed to the constructor. Analytics, route description, legs and
 * polyline default to null there.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class TravelTimeResponse (

    /* The distance. */
    @field:SerializedName("distance")
    var distance: Int,

    /* The duration. */
    @field:SerializedName("duration")
    var duration: Int,

    @field:SerializedName("status")
    var status: TravelTimeStatus,

    /* Google analytics tracking variables. */
    @field:SerializedName("googleAnalytics")
    var googleAnalytics: GoogleAnalyticsV4? = null,

    /* The route description. */
    @field:SerializedName("routeDescription")
    var routeDescription: String? = null,

    /* The route legs. */
    @field:SerializedName("legs")
    var legs: List<Leg>? = null,

    /* The route polyline. */
    @field:SerializedName("polyline")
    var polyline: List<GeoLatLong>? = null

) : Serializable {
    companion object {
        /**
         * Fixed stream id, so Java deserialization rejects data written under a different id.
         */
        private const val serialVersionUID = 123L
    }
}
