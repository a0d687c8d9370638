package com.seltazo.core.models

import app.page.ListingPageState

/**
 * Wrapper for the information required to move to a development page
 */
data class MoveToDevelopmentParameters(
    val developmentId: Int,
    val pageDetails: ListingPageState
)
