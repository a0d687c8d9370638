package app.obdatia.model

/**
 * The header row of the bond and transfer costs; the bracket lines point to it by groupId.
 */
data class BondAndTransferCostsEntity(
    var id: Long,
    val bondApplicationFeesTotal: Double,
    val transferApplicationFeesTotal: Double,
    val bankInitiationFees: Double,
    val obdaTiaEffectiveFrom: String?
)
