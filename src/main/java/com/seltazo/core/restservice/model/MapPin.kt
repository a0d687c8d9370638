/*
 * Holds one map pin as Gson parses it from the JSON keys named in each annotation. Every field is
 * nullable and defaults to null, so a missing key leaves its field null. A pin may nest further
 * pins in clusterItems.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable, so the nested clusterItems pins are written out with their parent.
 */
data class MapPin(
    @SerializedName("mapPinType") var mapPinType: MapPinType? = null,
    @SerializedName("location") var location: GeoLatLong? = null,
    @SerializedName("inAreas") var inAreas: Boolean? = null,
    @SerializedName("listingNumber") var listingNumber: String? = null,
    @SerializedName("developmentId") var developmentId: Int? = null,
    @SerializedName("duplicateGroupDetails") var duplicateGroupDetails: ListingGroupDetails? = null,
    @SerializedName("clusterItems") var clusterItems: List<MapPin>? = null
) : Serializable {

    companion object {
        /**
         * Serialization version number kept with the class.
         */
        private val serialVersionUID = 123L
    }
}
