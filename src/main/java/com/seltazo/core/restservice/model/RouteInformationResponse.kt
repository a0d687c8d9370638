/*
 * Gson model of the answer for a website route. Only routeDescriptor is non-nullable; every other
 * field is nullable and defaults to null. Fields map through @field:SerializedName, so the JSON
 * keys are set on the backing fields.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Where a link of the app's website leads: a listing, a redirect or search results.
 */
data class RouteInformationResponse(

    @field:SerializedName("routeDescriptor")
    var routeDescriptor: RouteDescriptor,

    @field:SerializedName("listing")
    var listing: ListingResult? = null,

    @field:SerializedName("redirectToListing")
    var redirectToListing: RedirectToListing? = null,

    @field:SerializedName("results")
    var results: Results? = null,

    @field:SerializedName("listingCategory")
    var listingCategory: ListingCategory? = null,

    @field:SerializedName("googleAnalytics")
    var googleAnalytics: GoogleAnalyticsV4? = null,

    @field:SerializedName("token")
    var token: String? = null,

    @field:SerializedName("agencyName")
    var agencyName: String? = null,

    @field:SerializedName("developerName")
    var developerName: String? = null

) : Serializable {

    /**
     * serialVersionUID fixes the version of the Java serialized form. Changing it makes instances
     * serialized under the old value fail to deserialize.
     */
    companion object {
        private const val serialVersionUID = 123L
    }
}
