/*
 * Holds a rate row's id, reassignable group id, amount, base cost and a Double line rate.
 */
package app.obdatia.model

import java.math.BigDecimal

class RateLine(
    val rowId: Long,
    var groupId : Long,
    val amount: BigDecimal,
    val baseCost: BigDecimal,
    val lineRate: Double
)
