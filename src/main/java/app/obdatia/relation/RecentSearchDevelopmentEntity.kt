package app.obdatia.relation

/**
 * Links a recent search to a development; both ids form the key.
 */
data class RecentSearchDevelopmentEntity(
    val recentSearchId: Long,
    val developmentId: Int
)
