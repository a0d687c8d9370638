package app.obdatia.model

/**
 * One row of ReportListingReasonEntity; groupId is the InitializationDataEntity id it belongs to.
 */
data class PropertyTypeNameEntity(
    var id: Long = 0,
    var groupId: Long = 0,
    val reasonTypeId: Int,
    val description: String?
)
