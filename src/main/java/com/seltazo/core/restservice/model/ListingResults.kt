/*
 * Carries one page of listing search results, with each property bound by @SerializedName to the
 * JSON key of the same name. The three counts are required Ints, while every other field is
 * nullable and defaults to null, so code building one needs only totalMappedListings,
 * totalListings and start. Instances can be written with Java serialization through Serializable.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Suppress("unused", "UNUSED_PARAMETER")

data class ListingResults (


    @SerializedName("totalMappedListings")
    var totalMappedListings: Int,

    @SerializedName("totalListings")
    var totalListings: Int,

    @SerializedName("start")
    var start: Int,

    @SerializedName("listings")
    var listings: List<ListingSummary>? = null,

    @SerializedName("premiumListingNumbers")
    var premiumListingNumbers: List<PremiumListingId>? = null,

    @SerializedName("premiumListingSummary")
    var premiumListingSummary: ListingSummary? = null,

    @SerializedName("premiumDevelopmentSummary")
    var premiumDevelopmentSummary: PremiumDevelopmentSummary? = null,

    @SerializedName("featuredListingNumbers")
    var featuredListingNumbers: List<String>? = null,

    @SerializedName("listingSearchAbsoluteUrl")
    var listingSearchAbsoluteUrl: String? = null,

    @SerializedName("showcaseDevelopment")
    var showcaseDevelopment: DevelopmentSummary? = null,

    @SerializedName("totalDevelopments")
    var totalDevelopments: Int? = null,

    @SerializedName("responseID")
    var responseID: String? = null,

    @SerializedName("googleAnalytics")
    var googleAnalytics: GoogleAnalyticsV4? = null,

    @SerializedName("sponsored")
    var sponsored: Boolean? = null
) : Serializable  {
    companion object {
        /**
         * Fixed serialization version; changing it makes previously serialized instances fail to
         * deserialize.
         */
        private const val serialVersionUID: Long = 123

    }
}
