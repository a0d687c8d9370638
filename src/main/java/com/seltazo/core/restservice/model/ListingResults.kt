package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Writing this with Java serialization requires every non-null field value, list implementations
 * included, to be Serializable as well.
 */
@Suppress("unused", "UNUSED_PARAMETER")

data class ListingResults (


    @c_2("totalMappedListings")
    var totalMappedListings: Int,

    @c_2("totalListings")
    var totalListings: Int,

    @c_2("start")
    var start: Int,

    @c_2("listings")
    var listings: List<ListingSummary>? = null,

    @c_2("premiumListingNumbers")
    var premiumListingNumbers: List<PremiumListingId>? = null,

    @c_2("premiumListingSummary")
    var premiumListingSummary: ListingSummary? = null,

    @c_2("premiumDevelopmentSummary")
    var premiumDevelopmentSummary: PremiumDevelopmentSummary? = null,

    @c_2("featuredListingNumbers")
    var featuredListingNumbers: List<String>? = null,

    @c_2("listingSearchAbsoluteUrl")
    var listingSearchAbsoluteUrl: String? = null,

    @c_2("showcaseDevelopment")
    var showcaseDevelopment: DevelopmentSummary? = null,

    @c_2("totalDevelopments")
    var totalDevelopments: Int? = null,

    @c_2("responseID")
    var responseID: String? = null,

    @c_2("googleAnalytics")
    var googleAnalytics: GoogleAnalyticsV4? = null,

    @c_2("sponsored")
    var sponsored: Boolean? = null
) : Serializable  {
    companion object {
        /**
         * Keep this value fixed; changing it makes Java deserialization reject instances
         * serialized before.
         */
        private const val serialVersionUID: Long = 123

    }
}
