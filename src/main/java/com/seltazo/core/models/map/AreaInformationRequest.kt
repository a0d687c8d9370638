/*
 * Identifies an area lookup by its id and type.
 */
package com.seltazo.core.models.map

class AreaInformationRequest(val id: Int, val areaType: Int) {
    /**
     * Combines both values, e.g. id 12 and type 3 give (12---3).
     */
    val key: String
        get() = String.format("(%s---%s)", this.id, this.areaType)
}
