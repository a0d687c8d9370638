/*
 * Persists a development in Realm as an id primary key and a name.
 */
package com.seltazo.core.database.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Development : RealmObject() {
    @PrimaryKey
    var id: Int = 0
    var name: String? = null
}
