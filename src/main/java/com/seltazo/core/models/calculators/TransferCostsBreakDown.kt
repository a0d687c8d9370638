/*
 * Holds transfer-cost parts; transferDuty is null when no duty bracket matched.
 */
package com.seltazo.core.models.calculators

import java.math.BigDecimal

data class TransferCostsBreakDown constructor(val propertyTransferCost: Double, val transferDuty: BigDecimal?, val deedsOfficeLevy: Double, val postagesAndPetties: Double)
