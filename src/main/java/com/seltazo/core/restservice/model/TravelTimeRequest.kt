/*
 * Holds a travel-time query that Gson maps by the given JSON names. Every field is nullable and
 * defaults to null, so a request may omit any of them.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import org.threeten.bp.OffsetDateTime
import com.google.gson.annotations.SerializedName

data class TravelTimeRequest (

    /* The origin coordinate. */
    @field:SerializedName("origin")
    var origin: GeoLatLong? = null,

    /* The destination coordinate. */
    @field:SerializedName("destination")
    var destination: GeoLatLong? = null,

    /* The time of departure. */
    @field:SerializedName("departureTime")
    var departureTime: OffsetDateTime? = null,

    /* The waypoints. */
    @field:SerializedName("waypoints")
    var waypoints: List<GeoLatLong>? = null

) : Serializable {
    companion object {
        /**
         * Java deserialization rejects a stream written under a different id.
         */
        private const val serialVersionUID = 123L
    }
}
