/*
 * Persists a property type in Realm, keyed by Id, with a name and two descriptions.
 */
package com.seltazo.core.database.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class PropertyType : RealmObject() {
    @PrimaryKey
    var Id: Int = 0
    var Name: String? = null
    var ShortDescription: String? = null
    var Description: String? = null
}
