package app.obdatia.relation

/**
 * Links a recent search to a search area; both ids form the key.
 */
data class RecentSearchSearchAreaEntity(
    val recentSearchId: Long,
    val searchAreaId: Int
)
