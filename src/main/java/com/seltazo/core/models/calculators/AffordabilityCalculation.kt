/*
 * Estimates the loan a person qualifies for from gross income, net income and monthly expenses,
 * each set through Long setters. calculate passes net income minus expenses, together with gross
 * income, to an inherited helper that gives the monthly repayment. It then converts that repayment
 * into a loan amount over years*12 months at the monthly rate. The rate starts at the repository's
 * prime rate.
 */
package com.seltazo.core.models.calculators

import app.account2.GeneralRepository
import app.account2.SearchRepositoryImpl
import java.math.BigDecimal

class AffordabilityCalculation(private val mGeneralRepository: GeneralRepository = SearchRepositoryImpl()) :
    BaseCalculation() {

    private var grossMonthlyIncome = BigDecimal.ZERO
    private var netMonthlyIncome = BigDecimal.ZERO
    private var totalMonthlyExpenses = BigDecimal.ZERO
    val primeInterestRate = mGeneralRepository.getPrimeRate()
    var years = 20
    var customInterestRate = primeInterestRate

    fun calculate(): AffordabilityCalculationResult {
        // For example, 20 years gives n = 240 months.
        val n = years * 12
        // The percentage rate is divided by 100, then by 12, to get the monthly rate.
        val i =
            customInterestRate / 100 / 12 // monthly interest rate
        // Expenses are taken only from net income; gross income goes to the helper unchanged.
        val netMinusExpenses = netMonthlyIncome.subtract(totalMonthlyExpenses)
        val monthlyRep = calculateMonthlyRepayment(netMinusExpenses, grossMonthlyIncome)
        val loanAmount = calculateQualifiedLoanAmount(monthlyRep, i, n)
        return AffordabilityCalculationResult(loanAmount.toDouble(), monthlyRep.toDouble())

    }

    val grossMonthlyIncomeAsLong: Long
        get() = grossMonthlyIncome.toLong()

    fun setGrossMonthlyIncome(amount: Long) {
        grossMonthlyIncome = BigDecimal(amount)
    }

    val netMonthlyIncomeAsLong: Long
        get() = netMonthlyIncome.toLong()

    fun setNetMonthlyIncome(amount: Long) {
        netMonthlyIncome = BigDecimal(amount)
    }

    val totalMonthlyExpensesAsLong: Long
        get() = totalMonthlyExpenses.toLong()

    fun setTotalMonthlyExpenses(amount: Long) {
        totalMonthlyExpenses = BigDecimal(amount)
    }

    /**
     * Both values are Doubles converted from BigDecimal, so callers must round them for display.
     */
    class AffordabilityCalculationResult(
        val qualifiedLoanAmount: Double,
        val monthlyRepayment: Double
    )

}
