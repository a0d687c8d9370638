/*
 * Holds a price as a number together with an optional text form of it, stored as a Realm row.
 */
package com.seltazo.core.database.models

import io.realm.RealmObject

open class SalePriceRange() : RealmObject() {

    var Price: Double = 0.0

    var PriceString: String? = null
}
