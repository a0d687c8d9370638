/*
 * Persists a province in Realm with its cities, country id and coordinates.
 */
package com.seltazo.core.database.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Province : RealmObject() {
    var Id: Int = 0
    /**
     * Name, not Id, is the primary key, so Id values are not checked for uniqueness.
     */
    @PrimaryKey
    var Name: String? = null
    /**
     * Stored apart from City.Province, so setting one link does not set the other.
     */
    var Cities: RealmList<City>? = null
    var CountryId: Int = 0
    var Latitude: Double = 0.toDouble()
    var Longitude: Double = 0.toDouble()
}
