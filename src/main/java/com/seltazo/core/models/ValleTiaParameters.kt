package com.seltazo.core.models

/**
 * The bond and transfer cost figures a listing shows in its calculator card.
 */
data class ValleTiaParameters(
    val bondCost: Double,
    val onceOffCosts: Double,
    val grossMonthlyIncomeRequired: Double,
    val transferDutyExcluded: Boolean,
    val show: Boolean
)
