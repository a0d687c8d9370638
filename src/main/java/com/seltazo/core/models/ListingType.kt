/*
 * Declares SALE and RENTAL codes as an IntDef annotation that can be placed on functions,
 * parameters and types.
 */
package com.seltazo.core.models

import androidx.annotation.IntDef

/**
 * A set representing types of listings
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
        ListingType.SALE,
        ListingType.RENTAL
)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
annotation class ListingType {
    companion object {
        const val SALE = 1
        const val RENTAL = 2
    }
}
