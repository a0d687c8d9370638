/*
 * Redirect target: numeric id, listing number and an optional source.
 */
package com.seltazo.core.models.routeInformation

data class RedirectToListing (
        var id: Int,
        var listingNumber: String,
        var source: String?
)
