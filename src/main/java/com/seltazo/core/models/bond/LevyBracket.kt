/*
 * Pairs a bracket amount with its levy cost as BigDecimal values.
 */
package com.seltazo.core.models.bond

import java.math.BigDecimal

data class LevyBracket(
    var id: Long = 0,
    var amount: BigDecimal,
    var levyCost: BigDecimal
) {
    /**
     * Doubles are converted with BigDecimal's double constructor; id is zero.
     */
    constructor(
        amount: Double,
        levyCost: Double
    ) : this(
        id = 0,
        amount = BigDecimal(amount),
        levyCost = BigDecimal(levyCost)
    )
}
