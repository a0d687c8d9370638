/*
 * Describes one fee bracket in BigDecimal values, with a Double constructor as a shortcut.
 */
package com.seltazo.core.models.bond

import java.math.BigDecimal

data class FeeBracket(
    var id: Long = 0,
    var amount: BigDecimal,
    var baseCost: BigDecimal,
    var partCost: BigDecimal,
    var partAmount: BigDecimal
) {
    /**
     * Each Double goes through BigDecimal's double constructor, which keeps its exact binary
     * value; id is always zero.
     */
    constructor(
        amount: Double,
        baseCost: Double,
        partCost: Double,
        partAmount: Double
    ) : this(
        id = 0,
        amount = BigDecimal(amount),
        baseCost = BigDecimal(baseCost),
        partCost = BigDecimal(partCost),
        partAmount = BigDecimal(partAmount)
    )
}
