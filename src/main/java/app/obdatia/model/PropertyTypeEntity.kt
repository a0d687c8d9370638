package app.obdatia.model

/**
 * A property type, linked to recent and saved searches by propertyTypeId.
 */
data class PropertyTypeEntity(
    val propertyTypeId: Int,
    val initializationDataId: Long?,
    val description: String?,
    val shortDescription: String?,
    val name: String?
) {
    val id: Int
        get() = propertyTypeId
}
