/*
 * Realm model for a departure date and day plus an ordered list of destinations.
 */
package com.seltazo.core.database.models

import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

open class TravelRoute : RealmObject() {
    var DepartureDate: Date? = null
    var DepartureDay: String? = null
    var Destinations: RealmList<TravelDestination>? = null
}
