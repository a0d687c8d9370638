/*
 * Optional UTM campaign, medium and source values; any or all may be null.
 */
package com.seltazo.core.models.routeInformation

data class Utm (
        var campaign: String?,
        var medium: String?,
        var source: String?
)
