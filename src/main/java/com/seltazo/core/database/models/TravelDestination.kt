/*
 * Realm model for a named point given by latitude and longitude.
 */
package com.seltazo.core.database.models

import io.realm.RealmObject

open class TravelDestination (
        var Name: String? = null,
        var Latitude: Double = 0.0,
        var Longitude: Double = 0.0
): RealmObject()
