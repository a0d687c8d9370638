/*
 * Bundles an AreaInformation with an integer change type and three boolean flags.
 */
package com.seltazo.core.models.map

class AreaInformationChanged(
    val areaInformation: AreaInformation,
    val changeType: Int,
    val listHasChanged: Boolean,
    val moveToArea: Boolean,
    val changeViaMap: Boolean
)
