package app.obdatia.relation

/**
 * Links a saved search to a property type; both ids form the key.
 */
data class SavedSearchPropertyTypeEntity(
    val savedSearchId: Long,
    val propertyTypeId: Int
)
