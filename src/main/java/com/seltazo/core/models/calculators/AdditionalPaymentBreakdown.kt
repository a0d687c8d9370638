package com.seltazo.core.models.calculators

/**
 * Repayments of a bond with or without an additional payment: the monthly repayment, the total
 * interest and repayment, and the term in years and months.
 */
data class AdditionalPaymentBreakdown constructor(val monthlyRepayment: Double, val totalInterest: Double, val totalRepayment: Double, val totalYears: Int, val totalMonths: Int) {

    /**
     * False when every figure is zero.
     */
    fun hasValues(): Boolean {
        return monthlyRepayment != 0.0 || totalInterest != 0.0 || totalRepayment != 0.0 || totalYears != 0 || totalMonths != 0
    }
}
