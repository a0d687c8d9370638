package app.obdatia.relation

/**
 * Links a recent search to a property type; both ids form the key.
 */
data class RecentSearchPropertyTypeEntity(
    val recentSearchId: Long,
    val propertyTypeId: Int
)
