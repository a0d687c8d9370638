/*
 * Source-only IntDef listing the allowed Int values for ad slot parameters, from UNKNOWN as 0 up
 * to 3.
 */
package com.seltazo.core.models

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(AdSlot.UNKNOWN, AdSlot.Slot4, AdSlot.Slot11, AdSlot.Slot21)
annotation class AdSlot {
    companion object {
        const val UNKNOWN = 0
        const val Slot4 = 1
        const val Slot11 = 2
        const val Slot21 = 3
    }
}
