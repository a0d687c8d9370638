package app.obdatia.model

/**
 * One row of SalePriceRangeEntity, a sale price range;
 * groupId is the InitializationDataEntity id it belongs to.
 */
data class PriceRangeEntity(
    var id: Long = 0,
    var groupId: Long = 0,
    val value: Long,
    val displayValue: String?
)
