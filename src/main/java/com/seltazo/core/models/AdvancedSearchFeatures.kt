package com.seltazo.core.models

/**
 * The property feature switches of a search, as the filter screen shows them.
 */
data class AdvancedSearchFeatures(
    val hasFlatlet: Boolean,
    val hasPool: Boolean,
    val isPetFriendly: Boolean,
    val hasGarden: Boolean
)
