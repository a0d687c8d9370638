/*
 * Holds a quote row's id, reassignable group id, amount, base cost, part cost and part amount.
 */
package app.obdatia.model

import java.math.BigDecimal

class QuoteLine(
    val rowId: Long,
    var groupId : Long,
    val amount: BigDecimal,
    val baseCost: BigDecimal,
    val partCost: BigDecimal,
    val partAmount: BigDecimal
)
