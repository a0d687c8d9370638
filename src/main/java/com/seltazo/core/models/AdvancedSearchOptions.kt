package com.seltazo.core.models

/**
 * The advanced option switches of a search, as the filter screen shows them.
 */
data class AdvancedSearchOptions(
    val onShow: Boolean,
    val onAuction: Boolean,
    val repossessed: Boolean,
    val isRetirement: Boolean,
    val isSecurityEstateCluster: Boolean,
    val hasAlertId: Boolean
)
