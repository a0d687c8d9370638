/*
 * Realm-persisted record pairing a reason type id, defaulting to 0, with an optional description,
 * exposed through plain getters and setters.
 */
package com.seltazo.core.database.models

import io.realm.RealmObject

open class ReportListingReason() : RealmObject() {
    private var ReasonTypeId: Int = 0
    private var Description: String? = null

    fun getReasonTypeId(): Int = ReasonTypeId

    fun getDescription(): String? = Description

    fun setReasonTypeId(reasonTypeId: Int) {
        this.ReasonTypeId = reasonTypeId
    }

    fun setDescription(description: String?) {
        this.Description = description
    }
}
