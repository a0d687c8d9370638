package com.seltazo.core.models

import java.util.Date

/**
 * A saved search as the saved-searches list shows it, ordered by searchDate.
 */
interface ISavedSearch {
    var id: Int
    val searchDate: Date?
}
