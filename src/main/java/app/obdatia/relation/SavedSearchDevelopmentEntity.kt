package app.obdatia.relation

/**
 * Links a saved search to a development; both ids form the key.
 */
data class SavedSearchDevelopmentEntity(
    val savedSearchId: Long,
    val developmentId: Int
)
