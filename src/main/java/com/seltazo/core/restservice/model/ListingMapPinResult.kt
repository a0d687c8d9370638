package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The map pins of a listing search, with the areas searched and the listing counts.
 */
data class ListingMapPinResult(

    @field:SerializedName("googleAnalytics")
    var googleAnalytics: GoogleAnalyticsV4? = null,

    @field:SerializedName("listingMapPins")
    var listingMapPins: List<MapPin>? = null,

    @field:SerializedName("areas")
    var areas: List<SearchAreaWithCount>? = null,

    @field:SerializedName("mappedListings")
    var mappedListings: Int? = null,

    @field:SerializedName("totalListings")
    var totalListings: Int? = null

) : Serializable {

    companion object {
        private const val serialVersionUID = 123L
    }
}
