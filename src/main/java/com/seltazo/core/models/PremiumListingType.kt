/*
 * Source-only IntDef that marks Int values as premium listing kinds: 1 for a listing, 2 for a
 * development.
 */
package com.seltazo.core.models

import androidx.annotation.IntDef

@IntDef(PremiumListingType.LISTING, PremiumListingType.DEVELOPMENT)
@Retention(AnnotationRetention.SOURCE)
annotation class PremiumListingType {
    companion object {
        const val LISTING = 1
        const val DEVELOPMENT = 2
    }
}
