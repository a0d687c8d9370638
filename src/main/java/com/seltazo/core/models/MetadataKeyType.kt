/*
 * String keys for passing transient values, where each constant's value equals its own name.
 * SOURCE retention means the annotation itself is discarded at compile time.
 */
package com.seltazo.core.models

/**
 * Contains const values for keys used for passing transient information.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class MetadataKeyType {
    companion object {
        const val HTTPCode = "HTTPCode"
        const val SearchCriteria = "SearchCriteria"
        const val URL = "URL"
        const val CurrentActivity = "CurrentActivity"
        const val CurrentActivityStack = "CurrentActivityStack"
        const val BondCalculationData = "BondCalculationData"
        const val ADDITIONAL_PAYMENT_CALC_VALUES = "ADDITIONAL_PAYMENT_CALC_VALUES"
        const val STREET_VIEW_ADDRESS = "STREET_VIEW_ADDRESS"
        const val AREA_POLYGON = "AREA_POLYGON"
    }
}
