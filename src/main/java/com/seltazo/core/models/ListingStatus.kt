/*
 * Declares listing status codes as an IntDef annotation, so lint checks that Int values marked
 * with ListingStatus are one of these eight constants.
 */
package com.seltazo.core.models

import androidx.annotation.IntDef

/**
 * A set representing types of listing status
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
        ListingStatus.UNKNOWN,
        ListingStatus.SOLD,
        ListingStatus.PENDING,
        ListingStatus.EXPIRED,
        ListingStatus.ON_SHOW,
        ListingStatus.REDUCED,
        ListingStatus.REPOSSESSED,
        ListingStatus.AUCTION
)
annotation class ListingStatus {
    companion object {
        /**
         * Zero is UNKNOWN, so a default 0 Int passes the check.
         */
        const val UNKNOWN = 0
        const val SOLD = 1
        const val PENDING = 2
        const val EXPIRED = 3
        const val ON_SHOW = 4
        const val REDUCED = 5
        const val REPOSSESSED = 6
        const val AUCTION = 7
    }
}
