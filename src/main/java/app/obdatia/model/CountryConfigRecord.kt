package app.obdatia.model

/**
 * The one row of InitializationDataEntity; the range and reason rows point to it by groupId.
 */
data class CountryConfigRecord(
    var id: Long = 0,
    val countryId: Int,
    val interestRate: Double,
    val mapTileUrl: String?
)
