/*
 * Persists one transfer levy bracket row in Realm: an amount and its cost.
 */
package com.seltazo.core.database.models

import io.realm.RealmObject

open class BondTransferLevyBracket : RealmObject() {
    var Amount: Double = 0.toDouble()
    var LevyCost: Double = 0.toDouble()
}
