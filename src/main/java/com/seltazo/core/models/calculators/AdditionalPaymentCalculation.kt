/*
 * Compares paying off a bond as it stands with paying it off after adding an extra monthly amount,
 * a once-off lump sum, or both. Callers set the debt, repayment and extras through the Long
 * setters, or derive the repayment from debt, rate and years with recalculateMonthlyPayment, and
 * then call calculate. calculate records the inputs with the crash reporter and runs the inherited
 * month count on both scenarios. It then packs the term, total cost, interest and savings into
 * before and after breakdowns. The rate starts at the prime rate, which is read from the
 * repository at construction.
 */
package com.seltazo.core.models.calculators

import app.logging.CrashReporter
import app.logging.CrashlyticsReporter
import app.account2.GeneralRepository
import app.account2.SearchRepositoryImpl
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.floor

class AdditionalPaymentCalculation @JvmOverloads constructor(
    generalRepository: GeneralRepository = SearchRepositoryImpl(),
    private val crashReporter: CrashReporter = CrashlyticsReporter.getInstance()
) : BaseCalculation() {

    // Inputs
    val primeInterestRate = generalRepository.getPrimeRate()
    private var currentBondDebt = BigDecimal.ZERO
    /**
     * This can be set directly or by recalculateMonthlyPayment; a derived value may have cents,
     * which currentBondRepaymentAsLong truncates.
     */
    private var currentBondRepayment = BigDecimal.ZERO
    private var additionalRepayment = BigDecimal.ZERO
    private var additionalOnceOffPayment = BigDecimal.ZERO
    /**
     * Only recalculateMonthlyPayment reads this; calculate derives both terms from month counts
     * instead.
     */
    var years = 20
    /**
     * This is a percentage, as valuesAsString shows by appending a percent sign.
     */
    var customInterestRate = primeInterestRate

    /**
     * @returns [AdditionalPaymentCalculationResult]
     */
    fun calculate(): AdditionalPaymentCalculationResult {
        // The inputs are stored as a crash key before any arithmetic, so a failure inside the
        // calculation still reports what was entered.
        crashReporter.setCustomKey("ADDITIONAL_PAYMENT_CALC_VALUES", valuesAsString())

        val repayment = currentBondRepayment.add(additionalRepayment)
        // Only a positive lump sum lowers the debt; zero or a negative amount leaves it unchanged.
        val debt = if (additionalOnceOffPayment > BigDecimal.ZERO) {
            currentBondDebt.subtract(additionalOnceOffPayment)
        } else {
            currentBondDebt
        }

        // The baseline uses the original debt and repayment, while the after case uses the reduced
        // debt and combined repayment; monthsRemoved is their difference.
        val monthsBefore = calculateMonths(currentBondDebt, customInterestRate, currentBondRepayment)
        val monthsAfter = calculateMonths(debt, customInterestRate, repayment)
        val monthsRemoved = monthsBefore.subtract(monthsAfter)

        // years and months based on months
        val yearsAfter = BigDecimal(floor(roundMonths(monthsAfter) / 12.0))
        // If roundMonths returns 245, this gives 20 years (the floor of 20.42) and 5 months.
        val monthsAfterR = BigDecimal(roundMonths(monthsAfter) % 12)
        val yearsBefore = BigDecimal(floor(roundMonths(monthsBefore) / 12.0))
        val monthsBeforeR = BigDecimal(roundMonths(monthsBefore) % 12)
        // This split uses the unrounded difference, so 37.6 months gives 3 years and 1.6 months,
        // and toInt later turns the 1.6 into 1.
        val yearsRemoved = floor(monthsRemoved.toDouble() / 12.0)
        val monthsRemovedR = monthsRemoved.toDouble() % 12

        // details (excluding)
        val monthlyRepaymentBefore = currentBondRepayment
        // The total cost is the repayment times the month count, which may be fractional, and
        // interest is that cost minus the principal.
        val futureCostBefore = monthlyRepaymentBefore.multiply(monthsBefore)
        val interestBefore = futureCostBefore.subtract(currentBondDebt)

        // details (including)
        val monthlyRepaymentAfter = repayment
        val futureCostAfter = monthlyRepaymentAfter.multiply(monthsAfter)
        // Interest here is measured against the reduced debt. Savings adds the lump sum back to
        // the after cost, so both sides cover the full original debt; for example, 1,200,000 −
        // (900,000 + 50,000) gives 250,000.
        val interestAfter = futureCostAfter.subtract(debt)

        // calculate savings
        val savings = futureCostBefore.subtract(
            futureCostAfter.add(currentBondDebt.subtract(debt)).setScale(
                2,
                RoundingMode.DOWN
            )
        )

        // Results
        val after = AdditionalPaymentBreakdown(
            monthlyRepaymentAfter.toDouble(),
            interestAfter.toDouble(),
            futureCostAfter.toDouble(),
            yearsAfter.toInt(),
            monthsAfterR.toInt()
        )

        val before =
            AdditionalPaymentBreakdown(
                monthlyRepaymentBefore.toDouble(),
                interestBefore.toDouble(),
                futureCostBefore.toDouble(),
                yearsBefore.toInt(),
                monthsBeforeR.toInt()
            )

        // Argument order matters: the fourth argument is the including (after) breakdown and the
        // fifth the excluding (before) one. savings.toLong drops any cents.
        return AdditionalPaymentCalculationResult(
            savings.toLong(),
            yearsRemoved.toInt(),
            monthsRemovedR.toInt(),
            after,
            before
        )
    }

    val additionalOnceOffPaymentAsLong: Long
        get() = additionalOnceOffPayment.toLong()

    /**
     * Only whole amounts are accepted, and the value is stored as given with no range check.
     */
    fun setAdditionalOnceOffPayment(amount: Long) {
        additionalOnceOffPayment = BigDecimal(amount)
    }

    val additionalRepaymentAsLong: Long
        get() = additionalRepayment.toLong()

    fun setAdditionalRepayment(amount: Long) {
        additionalRepayment = BigDecimal(amount)
    }

    val currentBondDebtAsLong: Long
        get() = currentBondDebt.toLong()

    fun setCurrentBondDebt(amount: Long) {
        currentBondDebt = BigDecimal(amount)
    }

    val currentBondRepaymentAsLong: Long
        get() = currentBondRepayment.toLong()

    fun setCurrentBondRepayment(amount: Long) {
        currentBondRepayment = BigDecimal(amount)
    }

    /**
     * Calculate the monthly payment based on the current paramters of the calculator
     * and updates the current bond repayment amount accordingly.
     */
    fun recalculateMonthlyPayment() {
        // This overwrites any repayment set earlier, so call it after the debt, rate and years are
        // set and before calculate.
        currentBondRepayment = calcMonthlyPayment(currentBondDebt, customInterestRate, years)
    }

    /**
     * Money values are shown to two decimals rounded down, so 12345.678 appears as R12345.67.
     */
    fun valuesAsString(): String {
        var string = "Current Bond Debt: R"
        string += currentBondDebt.setScale(2, RoundingMode.DOWN)
        string += "\nCurrent Bond Repayment: R${currentBondRepayment.setScale(2, RoundingMode.DOWN)}"
        string += "\nAdditional Monthly Repayment: R${
            additionalRepayment.setScale(
                2,
                RoundingMode.DOWN
            )
        }"
        string += "\nAdditional Once-Off Payment: R${
            additionalOnceOffPayment.setScale(
                2,
                RoundingMode.DOWN
            )
        }"
        string += "\nCustom Interest Rate: $customInterestRate%"
        string += "\nYears: $years"

        return string

    }

    // Outputs
    class AdditionalPaymentCalculationResult(
        val savings: Long,
        val yearsReducedBy: Int,
        val monthsReducedBy: Int,
        private val including: AdditionalPaymentBreakdown,
        private val excluding: AdditionalPaymentBreakdown
    ) {
        val excludingBreakdown : AdditionalPaymentBreakdown
            get() = excluding

        val includingBreakdown: AdditionalPaymentBreakdown
            get() = including
    }
}
