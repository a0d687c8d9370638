/*
 * Holds a row id, a group id that can be changed, an amount and a levy cost.
 */
package app.obdatia.model

import java.math.BigDecimal

class SimpleLevyLine(
    val rowId: Long,
    var groupId : Long,
    val amount: BigDecimal,
    val levyCost: BigDecimal
)
