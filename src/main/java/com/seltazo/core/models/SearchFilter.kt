package com.seltazo.core.models

object SearchFilter {
    /**
     * Switching between search types 1 and 3 needs no reload of the price ranges.
     */
    @JvmStatic
    fun mustLoadPriceRanges(oldType: Int, newType: Int): Boolean {
        // Search types 1 and 3 share price ranges. Any other change of type needs a reload, and an
        // unchanged type never does.
        if (oldType == 1 && newType == 3 ||
            oldType == 3 && newType == 1
        ) {
            return false
        }
        return oldType != newType
    }
}
