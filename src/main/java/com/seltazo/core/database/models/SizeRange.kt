/*
 * Realm-persisted model holding a single integer size, zero by default.
 */
package com.seltazo.core.database.models

import io.realm.RealmObject

open class SizeRange : RealmObject() {
    var Size: Int = 0
}
