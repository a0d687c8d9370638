package com.seltazo.core.database.models

import io.realm.RealmObject
import java.util.Date

/**
 * Realm-stored viewed listing. Every field is nullable, and ListingNumber is kept as text.
 */
open class ViewedListing : RealmObject() {
    /**
     * Listing number of a viewed listing
     */
    var ListingNumber: String? = null

    /**
     * Date the listing was viewed
     */
    var ViewDate: Date? = null

    /**
     * Date for the lead called for the listing
     */
    var LeadDate: Date? = null
}
