/*
 * Minimal saved-search identity carrying only an id and never a date.
 */
package com.seltazo.core.models

import java.util.Date

class SavedSearchPushNotification(override var id: Int = 0) : ISavedSearch {
    override val searchDate: Date?
        get() = null
}
