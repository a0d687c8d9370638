/*
 * Realm-persisted holder for one rental term code; RecentSearch keeps a list of these as its
 * rental terms.
 */
package com.seltazo.core.database.models

import io.realm.RealmObject

open class RentalTerm : RealmObject {
    private var RentalTerm: Int = 0

    fun getRentalTerm(): Int = this.RentalTerm

    constructor() : super()

    fun setRentalTerm(rentalTerm: Int) {
        this.RentalTerm = rentalTerm
    }

    // Marks an int holding one of the RENTAL_TYPE_* values
    @Retention(AnnotationRetention.SOURCE)
    annotation class RentalType

    /**
     * Codes meant for the RentalTerm field; it defaults to 0, which matches none of them, and its
     * setter accepts any int.
     */
    companion object {
        const val RENTAL_TYPE_MONTH = 1
        const val RENTAL_TYPE_WEEK = 2
        const val RENTAL_TYPE_DAY = 3
        const val RENTAL_TYPE_YEAR = 4
        const val RENTAL_TYPE_SQUARE_METRE = 5
    }
}
