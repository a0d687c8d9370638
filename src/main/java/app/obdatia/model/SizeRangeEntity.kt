package app.obdatia.model

/**
 * One row of ErfSizeRangeEntity, a erf size range value;
 * groupId is the InitializationDataEntity id it belongs to.
 */
data class SizeRangeEntity(
    var id: Long = 0,
    var groupId: Long = 0,
    val value: Int
)
