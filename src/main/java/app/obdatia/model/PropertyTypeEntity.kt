package app.obdatia.model

/**
 * A property type, linked to recent and saved searches by propertyTypeId.
 */
data class PropertyTypeEntity(
    val propertyTypeId: Int,
    var initializationDataId: Long? = null,
    val description: String?,
    val shortDescription: String?,
    val name: String?
) {
    val id: Int
        get() = propertyTypeId
}
