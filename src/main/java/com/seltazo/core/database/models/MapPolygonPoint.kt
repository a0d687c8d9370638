/*
 * Persists one latitude and longitude pair in Realm, both starting at zero.
 */
package com.seltazo.core.database.models

import io.realm.RealmObject

open class MapPolygonPoint : RealmObject() {
    var Latitude: Double = 0.0
    var Longitude: Double = 0.0

}
