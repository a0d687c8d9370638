/*
 * Persists a city in Realm with its suburbs, coordinates and province.
 */
package com.seltazo.core.database.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class City : RealmObject() {
    var Id: Int = 0
    /**
     * Name, not Id, is the primary key, so Id values are not checked for uniqueness.
     */
    @PrimaryKey
    var Name: String? = null
    var Suburbs: RealmList<Suburb>? = null
    var Latitude: Double = 0.toDouble()
    var Longitude: Double = 0.toDouble()
    /**
     * Java callers see this setter as setProvinceId, though it takes a Province object.
     */
    @set:JvmName("setProvinceId")
    var Province: Province? = null
}
