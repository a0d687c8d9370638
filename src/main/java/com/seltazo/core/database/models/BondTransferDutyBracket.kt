/*
 * Persists one transfer duty bracket row in Realm as three zero-defaulted Doubles.
 */
package com.seltazo.core.database.models

import io.realm.RealmObject

open class BondTransferDutyBracket : RealmObject() {
    var Amount: Double = 0.toDouble()
    var BaseCost: Double = 0.toDouble()
    var Percentage: Double = 0.toDouble()
}
