package app.obdatia.relation

/**
 * Links a saved search to a search area; both ids form the key.
 */
data class SavedSearchSearchAreaEntity(
    val savedSearchId: Long,
    val searchAreaId: Int
)
