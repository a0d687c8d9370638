/*
 * Persists one fee bracket row in Realm as four Double fields, each starting at zero.
 */
package com.seltazo.core.database.models

import io.realm.RealmObject

open class BondFeeBracket : RealmObject() {
    var Amount: Double = 0.toDouble()
    var BaseCost: Double = 0.toDouble()
    var PartAmount: Double = 0.toDouble()
    var PartCost: Double = 0.toDouble()
}
