/*
 * Holds a levy row with its id, a reassignable group, amount and levy cost.
 */
package app.obdatia.model

import java.math.BigDecimal

class LevyLine(
    val rowId: Long,
    var groupId : Long,
    val amount: BigDecimal,
    val levyCost: BigDecimal
)
