package app.obdatia.model

/**
 * A search area stored once and linked to recent and saved searches by searchAreaId.
 */
data class SearchAreaEntity(
    val searchAreaId: Int,
    val areaType: Int,
    val areaId: Int,
    val areaName: String?,
    val parentAreaId: Int?,
    val parentAreaName: String?,
    val longitude: Double?,
    val latitude: Double?,
    val propertyCount: Int,
    val isExtension: Boolean
) {
    val id: Int
        get() = searchAreaId
}
