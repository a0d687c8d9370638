/*
 * Realm-persisted pair of a numeric rental price, defaulting to 0.0, and its optional display
 * text, read and written through plain accessors.
 */
package com.seltazo.core.database.models

import io.realm.RealmObject

open class RentalPriceRange() : RealmObject() {
    private var PriceString: String? = null
    private var Price: Double = 0.0

    fun getPrice(): Double = Price

    fun getPriceString(): String? = PriceString

    fun setPrice(price: Double) {
        this.Price = price
    }

    fun setPriceString(priceString: String?) {
        this.PriceString = priceString
    }
}
