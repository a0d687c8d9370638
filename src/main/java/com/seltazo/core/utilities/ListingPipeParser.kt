/*
 * Returns the text before the first pipe in a listing result's response ID, or null.
 */
package com.seltazo.core.utilities

import com.seltazo.core.models.ListingResults

object ListingPipeParser {

    fun getFirstPipeSegment(listingResults: ListingResults): String? {
        return listingResults.responseID?.split("|")?.let {
            it[0]
        }
    }
}
