/*
 * Defines a source-retained IntDef annotation that limits annotated Ints to AGENCY 0, LANDLORD 1
 * or SELLER 2.
 */
package com.seltazo.core.models.listing

import androidx.annotation.IntDef

@IntDef(ListingContactsType.AGENCY, ListingContactsType.LANDLORD, ListingContactsType.SELLER)
@Retention(
    AnnotationRetention.SOURCE
)
annotation class ListingContactsType {
    companion object {
        const val LANDLORD = 1
        const val SELLER = 2
        const val AGENCY = 0
    }
}
