package com.seltazo.core.database.models

import io.realm.RealmObject

/**
 * Realm-stored suburb. Coordinates default to 0.0 rather than null, so an unset position reads as
 * 0,0.
 */
open class Suburb : RealmObject() {
    /**
     * Suburb 'Real' id
     */
    var Id: Int = 0

    /**
     * Suburb Name
     */
    var Name: String? = null

    /**
     * Suburb Latitude
     */
    var Latitude: Double = 0.0

    /**
     * Suburb Longitude
     */
    var Longitude: Double = 0.0

    /**
     * Many Suburbs belong to a City
     */
    var City: City? = null
}
