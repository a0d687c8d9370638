package app.obdatia.relation

/**
 * Links a saved search to a developer; both ids form the key.
 */
data class SavedSearchDeveloperEntity(
    val savedSearchId: Long,
    val developerId: Int
)
