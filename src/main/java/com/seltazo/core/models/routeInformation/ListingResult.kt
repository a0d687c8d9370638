/*
 * A listing number with optional UTM data, held by RouteInformation.listing.
 */
package com.seltazo.core.models.routeInformation

data class ListingResult (
        var listingNumber: String,
        var utm: Utm?
)
