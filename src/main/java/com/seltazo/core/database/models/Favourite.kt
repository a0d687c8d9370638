/*
 * Persists a saved listing in Realm, keyed by Id, with its group, primary flag and dates.
 */
package com.seltazo.core.database.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class Favourite : RealmObject() {

    @PrimaryKey
    var Id: Int? = null

    var ListingNumber: String? = null

    var GroupId: Int? = null

    var DateAdded: Date? = null
    var DateDeleted: Date? = null
    var IsPrimary: Boolean = false
}
