package com.seltazo.core.models

import kotlin.jvm.internal.Intrinsics

/**
 * Model class that encapsulates the necessary data for application initialisation
 *
 * @property countryId                      The ID of the session country
 * @property interestRate                   The interest rate
 * @property propertyTypes                  List of property types for the session country
 * @property salePriceRanges                List of sale price ranges for the session country
 * @property rentalPriceRanges              List of rental price ranges for the session country
 * @property reportListingReasons           List of reasons to display when a user is reporting a listing
 * @property sizeRanges                     List of size ranges
 * @property mappingTileUrl                 The URL of the map tile set
 * @property floorSizeRanges                List of floor size ranges
 * @property erfSizeRanges                  List of erf size ranges
 */
data class InitializationData(
        val countryId: Int,
        val interestRate: Double,
        val propertyTypes: List<PropertyType>,
        val salePriceRanges: List<PriceRange>,
        val rentalPriceRanges: List<PriceRange>,
        val reportListingReasons: List<ReportListingReason>,
        val sizeRanges: List<Int>?,
        val mappingTileUrl: String?,
        var floorSizeRanges: List<Int>?,
        var erfSizeRanges: List<Int>?) {

    // Field-by-field comparison; mappingTileUrl is compared before sizeRanges
    override fun equals(other: Any?): Boolean {
        // Identity shortcut. The field checks below stop at the first mismatch, so their order
        // only affects cost, not the result.
        if (this === other) return true
        if (other !is InitializationData) return false
        // Widening Int to Long is lossless, so this matches plain Int equality.
        if (!Intrinsics.areEqual(countryId.toLong(), other.countryId.toLong())) return false
        if (!(java.lang.Double.compare(interestRate, other.interestRate) == 0)) return false
        if (!Intrinsics.areEqual(propertyTypes, other.propertyTypes)) return false
        if (!Intrinsics.areEqual(salePriceRanges, other.salePriceRanges)) return false
        if (!Intrinsics.areEqual(rentalPriceRanges, other.rentalPriceRanges)) return false
        if (!Intrinsics.areEqual(reportListingReasons, other.reportListingReasons)) return false
        if (!Intrinsics.areEqual(mappingTileUrl, other.mappingTileUrl)) return false
        if (!Intrinsics.areEqual(sizeRanges, other.sizeRanges)) return false
        if (!Intrinsics.areEqual(floorSizeRanges, other.floorSizeRanges)) return false
        if (!Intrinsics.areEqual(erfSizeRanges, other.erfSizeRanges)) return false
        return true
    }

    /**
     * Must hash exactly the fields equals compares. A field added to equals needs a term here too,
     * or equal objects could hash differently.
     */
    override fun hashCode(): Int {
        // countryId seeds the hash, and each later field shifts it by 31, so the same values in a
        // different field order give a different hash.
        var result = countryId
        result = 31 * result + interestRate.hashCode()
        result = 31 * result + propertyTypes.hashCode()
        result = 31 * result + salePriceRanges.hashCode()
        result = 31 * result + rentalPriceRanges.hashCode()
        result = 31 * result + reportListingReasons.hashCode()
        // A null nullable field contributes 0 rather than throwing.
        result = 31 * result + (mappingTileUrl?.hashCode() ?: 0)
        result = 31 * result + (sizeRanges?.hashCode() ?: 0)
        // floorSizeRanges and erfSizeRanges are var. Reassigning either changes the hash, so don't
        // do it while the object is a key in a hashed collection.
        result = 31 * result + (floorSizeRanges?.hashCode() ?: 0)
        result = 31 * result + (erfSizeRanges?.hashCode() ?: 0)
        return result
    }
}
