/*
 * Heading, listing detail items and an expand flag for one details section.
 */
package com.seltazo.core.models

import com.seltazo.core.models.listing.ListingDetailsItem

data class DetailsSectionParameters(
    val heading: String,
    val details: List<ListingDetailsItem>,
    val expand: Boolean
)
