/*
 * Holds the listing details needed to share a listing, as immutable values.
 */
package com.seltazo.core.models

data class ShareListingParameters(
        val listingNumber: String?,
        val listingUrl: String?,
        val listingType: Int,
        val propertyType: PropertyType?,
        val suburb: String?,
        val bedrooms: String?
)
