/*
 * Lists the integer badge codes 0 to 6 that BadgesModel.badges holds. With @IntDef, lint can flag
 * Int values outside this set, and SOURCE retention keeps the annotation out of compiled code.
 */
package com.seltazo.core.models.listing

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(BadgeType.UNKNOWN, BadgeType.Auction, BadgeType.Available, BadgeType.Retirement, BadgeType.NoTransferDuty, BadgeType.Repossessed, BadgeType.SharedRental)
annotation class BadgeType {
    companion object{
        const val UNKNOWN = 0
        const val Auction = 1
        const val Available = 2
        const val Retirement = 3
        const val NoTransferDuty = 4
        const val Repossessed = 5
        const val SharedRental = 6
    }
}
