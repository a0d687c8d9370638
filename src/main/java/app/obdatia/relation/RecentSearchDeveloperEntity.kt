package app.obdatia.relation

/**
 * Links a recent search to a developer; both ids form the key.
 */
data class RecentSearchDeveloperEntity(
    val recentSearchId: Long,
    val developerId: Int
)
