package com.seltazo.core.models

import app.page.ListingPageState

/**
 * Wrapper for the information required to move to a listing page
 */
data class MoveToListingParameters(
    val listingNumber: String,
    val promotedListingType: Int,
    val pageDetails: ListingPageState
)
