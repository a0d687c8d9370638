package app.obdatia.model

/**
 * A viewed listing, keyed by its number.
 */
data class ListingNumberEntity(
    val listingNumber: String
)
