/*
 * Holds one transfer duty bracket as an id, an amount, a base cost and a percentage.
 */
package com.seltazo.core.models.bond

import java.math.BigDecimal

data class TransferDutyBracket(
    var id: Long = 0,
    var amount: BigDecimal,
    var baseCost: BigDecimal,
    var percentage: Double
) {
    /**
     * BigDecimal(Double) keeps the exact binary value of each Double, and the id defaults to 0.
     */
    constructor(amount: Double, baseCost: Double, percentage: Double): this(0, BigDecimal(amount), BigDecimal(baseCost), percentage)
}
