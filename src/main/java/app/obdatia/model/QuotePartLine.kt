/*
 * Holds a quote part row with the same id, group, amount and cost fields as a quote row.
 */
package app.obdatia.model

import java.math.BigDecimal

class QuotePartLine(
    val rowId: Long,
    var groupId : Long,
    val amount: BigDecimal,
    val baseCost: BigDecimal,
    val partCost: BigDecimal,
    val partAmount: BigDecimal
)
