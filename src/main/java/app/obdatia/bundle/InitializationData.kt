/*
 * Holds a country config record together with seven nullable, untyped lists of property types,
 * price, size and listing-reason data.
 */
package app.obdatia.bundle

import app.obdatia.model.CountryConfigRecord

data class InitializationData(

    val initializationDataEntity: CountryConfigRecord,

    val propertyTypes: List<*>?,

    val salePriceRanges: List<*>?,

    val rentalPriceRanges: List<*>?,

    val reportListingReasons: List<*>?,

    val sizeRanges: List<*>?,

    val floorSizeRanges: List<*>?,

    val erfSizeRanges: List<*>?,
)
