package app.obdatia.model

/**
 * One row of FloorSizeRangeEntity, a floor size range value;
 * groupId is the InitializationDataEntity id it belongs to.
 */
data class AreaEntity(
    var id: Long = 0,
    var groupId: Long = 0,
    val value: Int
)
