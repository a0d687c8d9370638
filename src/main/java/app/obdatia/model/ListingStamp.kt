/*
 * Pairs a listing number with a timestamp, which may be null.
 */
package app.obdatia.model

import java.time.LocalDateTime

class ListingStamp(
    val listingNumber: String,

    val timestamp: LocalDateTime?
)
