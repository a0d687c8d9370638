/*
 * Wraps one listing as the API returns it, together with the analytics events to track for that
 * response. Both stay null when absent.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Response containing a single listing
 */
data class ListingResponse(

    @field:SerializedName("googleAnalytics")
    var googleAnalytics: GoogleAnalyticsV4? = null,

    @field:SerializedName("listing")
    var listing: Listing? = null

) : Serializable {

    companion object {
        private const val serialVersionUID = 123L
    }
}
