package app.obdatia.model

/**
 * One row of SizeRangeEntity, a size range value;
 * groupId is the InitializationDataEntity id it belongs to.
 */
data class FloorAreaEntity(
    var id: Long = 0,
    var groupId: Long = 0,
    val value: Int
)
