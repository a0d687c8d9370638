package com.seltazo.core.database.models

import androidx.annotation.IntDef
import io.realm.RealmObject

/**
 * Realm-stored area picked for a search. Id always reads back AreaId, so the two never differ.
 */
open class SearchArea : RealmObject() {

    /**
     * Area id for search
     */
    var AreaId: Int = 0

    /**
     * Area id for search
     */
    var Id: Int = 0
        get() = AreaId

    /**
     * Name for the area name
     */
    var AreaName: String? = null

    /**
     * Name for the parent area name
     */
    var ParentAreaName: String? = null

    /**
     * Special Area Type
     */
    @IAreaType
    var AreaType: Int = 0

    /**
     * Area extension flag
     */
    var IsExtension: Boolean = false

    /**
     * Parent Id, Can be null
     */
    var ParentAreaId: Int? = null

    /**
     * Area latitude
     */
    var Latitude: Double? = null

    /**
     * Area longitude
     */
    var Longitude: Double? = null

    /**
     * Number of listings in area
     */
    var PropertyCount: Int = 0

    /**
     * Source-only check: AreaType must be one of these codes. The codes are not contiguous, and
     * PLACE (8) sits below EXTENSION (9).
     */
    @IntDef(AREA_TYPE_SUBURB, AREA_TYPE_CITY, AREA_TYPE_PROVINCE, AREA_TYPE_ALIAS, AREA_TYPE_EXTENSION, AREA_TYPE_PLACE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class IAreaType

    companion object {
        const val AREA_TYPE_SUBURB = 1
        const val AREA_TYPE_CITY = 3
        const val AREA_TYPE_PROVINCE = 5
        const val AREA_TYPE_ALIAS = 7
        const val AREA_TYPE_EXTENSION = 9
        const val AREA_TYPE_PLACE = 8
    }

}
