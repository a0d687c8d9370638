/*
 * Holds the start-up data Gson parses for one country. countryID and interestRate are primitives
 * defaulting to 0 and 0.0, so a missing value cannot be told apart from a real zero. The lists
 * stay null when absent. The size range lists hold plain Int bounds, while prices use PriceRange
 * objects.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The country's start-up data: interest rate, property types, price and size ranges, report
 * reasons and the map tile address.
 */
data class InitializationData(

    @field:SerializedName("countryID")
    var countryID: Int = 0,

    @field:SerializedName("interestRate")
    var interestRate: Double = 0.0,

    @field:SerializedName("propertyTypes")
    var propertyTypes: List<PropertyType>? = null,

    @field:SerializedName("salePriceRanges")
    var salePriceRanges: List<PriceRange>? = null,

    @field:SerializedName("rentalPriceRanges")
    var rentalPriceRanges: List<PriceRange>? = null,

    @field:SerializedName("reportListingReasons")
    var reportListingReasons: List<ReportListingReason>? = null,

    @field:SerializedName("sizeRanges")
    var sizeRanges: List<Int>? = null,

    @field:SerializedName("mappingTileUrl")
    var mappingTileUrl: String? = null,

    @field:SerializedName("floorSizeRanges")
    var floorSizeRanges: List<Int>? = null,

    @field:SerializedName("erfSizeRanges")
    var erfSizeRanges: List<Int>? = null

) : Serializable {

    companion object {
        private const val serialVersionUID = 123L
    }
}
