/*
 * Computes property-purchase costs and affordability figures from bracket tables and annuity
 * formulas. Bracket lookups use two schemes. Fee and levy brackets store an upper bound, so getFee
 * and getLevy first shift each bound down to the previous bracket's bound. Transfer duty brackets
 * are matched directly on their amount as a lower bound. Bracket lists are expected in ascending
 * amount order; money moves as BigDecimal, but the rate formulas go through Double, so results
 * carry binary floating-point digits.
 */
package com.seltazo.core.models.calculators

import java.lang.Math
import com.seltazo.core.models.bond.FeeBracket
import com.seltazo.core.models.bond.LevyBracket
import com.seltazo.core.models.bond.TransferDutyBracket
import java.math.BigDecimal

/**
 * Holds base logic required for calculating
 * the various rates e.g. transfer duty, bonds,
 * levies, fees, etc.
 */
open class BaseCalculation {

    /**
     * Share of gross monthly income allowed for a repayment. It caps a repayment and, inverted,
     * gives the minimum gross; BigDecimal(0.3) holds the exact binary value just below 0.3.
     */
    private val GROSS_INCOME_LIMIT_FRACTION = 0.3
    /**
     * Subtracted before the ceiling in roundMonths, so a remainder of up to a quarter month rounds
     * down.
     */
    private val ROUND_MONTHS_FRACTION = 0.25

    /**
     * Each range runs from the previous bracket's amount (exclusive) to its own, so the top-down
     * scan returns the highest shifted lower bound below amount. E.g. amounts 100 and 200: 150
     * gives the 200 bracket, 100 the 100 bracket, above 200 the last bracket, zero or less null.
     */
    private fun getLevyBracket(amount: BigDecimal, brackets: List<LevyBracket>): LevyBracket? {
        val levyBrackets = shiftLevyBarackAmounts(brackets)
        for (index in levyBrackets.indices.reversed()) {
            if (amount > levyBrackets[index].amount) {
                return levyBrackets[index]
            }
        }
        return null
    }

    // returns the fee bracket which is within the range with the highest amount
    private fun getFeeBracket(amount: BigDecimal, brackets: List<FeeBracket>): FeeBracket? {
        // The returned copy carries the shifted lower bound in amount, which getFee relies on.
        val feeBrackets = shiftFeeBarackAmounts(brackets)
        for (index in feeBrackets.indices.reversed()) {
            if (amount > feeBrackets[index].amount) {
                return feeBrackets[index]
            }
        }
        return null
    }

    /**
     * Returns the bracket with the highest amount strictly below the given amount, or null when
     * amount is at or below the first bound.
     */
    private fun getDutyBracket(amount: BigDecimal, brackets: List<TransferDutyBracket>): TransferDutyBracket? {
        for (index in brackets.indices.reversed()) {
            if (amount > brackets[index].amount) {
                return brackets[index]
            }
        }
        return null
    }

    /**
     * Calculates monthly repayment
     *
     * @param loan   Sale price (or bond size) in Rands
     * @param rate   Interest rate
     * @param years  Number of years
     * @return Monthly repayment amount
     */
    fun calcMonthlyPayment(loan: BigDecimal, rate: Double, years: Int): BigDecimal {
        // convert annual interest rate to monthly and percentage to decimal
        var si = rate / 100
        si /= 12// calculate number of months
        val noOfMonths = (years * 12).toDouble()// calculate monthly repayments
        // Growth factor for loan × r × pow / (pow − 1).
        val pow = Math.pow(1 + si, noOfMonths)
        // main payment calculation
        val divisor = if (pow != 1.0) pow - 1 else 1.0
        // A zero rate spreads the loan evenly: 120000 over 10 years gives 1000 a month.
        val mPayment = if (si == 0.0 && noOfMonths > 0) loan.toDouble() / noOfMonths
            else loan.toDouble() * (pow * si) / divisor
        return BigDecimal(mPayment)
    }

    /**
     * Returns the last bracket below bondAmount, or the last index when none is at or above it.
     * E.g. amounts 0, 1000, 2000 with bond 1500 give 1.
     */
    private fun getDutyIndex(bondAmount: BigDecimal, duties: List<TransferDutyBracket>?): Int {
        if (duties != null && !duties.isEmpty()) {
            val size = duties.size
            for (index in 0 until size) {
                if (bondAmount <= duties[index].amount) {
                    return index - 1
                }
            }
            return size - 1
        }
        return 0
    }

    private fun getFee(amount: BigDecimal, brackets: List<FeeBracket>?): BigDecimal {
        if (brackets != null && !brackets.isEmpty()) {
            val feeBracket = getFeeBracket(amount, brackets) ?: return BigDecimal.ZERO
            val diff: BigDecimal// subtract from the previous tier
            // Counts started parts above the lower bound: lower bound 100000, partAmount 50000 and
            // amount 160000 give 1.2, so 2 parts. With base 1000 and part cost 200 the fee is
            // 1400. Without a positive partAmount only the base cost applies.
            diff = if (feeBracket.partAmount > BigDecimal.ZERO) {
                // number of started parts, rounded up
                amount.subtract(feeBracket.amount)
                    .divide(feeBracket.partAmount, 0, BigDecimal.ROUND_CEILING)
            } else BigDecimal.ZERO
            return feeBracket.baseCost.add(feeBracket.partCost.multiply(diff))
        }
        return BigDecimal.ZERO
    }

    /**
     * Treats amounts as upper bounds, with the last bracket open-ended. E.g. amounts 100, 200,
     * 300: 150 gives 1, 250 and 900 give 2.
     */
    private fun getFeeIndex(bondAmount: BigDecimal, fees: List<FeeBracket>?): Int {
        if (fees != null && !fees.isEmpty()) {
            val size = fees.size - 1
            for (index in 0 until size) {
                if (bondAmount <= fees[index].amount) {
                    return index
                }
            }
            return size
        }
        return 0
    }

    private fun getLevyIndex(bondAmount: BigDecimal, levies: List<LevyBracket>?): Int {
        if (levies != null && !levies.isEmpty()) {
            val size = levies.size - 1
            for (index in 0 until size) {
                if (bondAmount <= levies[index].amount) {
                    return index
                }
            }
            return size
        }
        return 0
    }

    /**
     * Returns new brackets in the same order whose amount is the previous bracket's amount,
     * starting at zero; the input list is left unchanged.
     */
    private fun shiftFeeBarackAmounts(brackets: List<FeeBracket>): List<FeeBracket> {
        var lastBracketAmount = BigDecimal.ZERO
        val shiftedBrackets = ArrayList<FeeBracket>()
        for (bracket in brackets) {
            shiftedBrackets.add(
                    FeeBracket(
                            bracket.id,
                            lastBracketAmount,
                            bracket.baseCost,
                            bracket.partCost,
                            bracket.partAmount))
            lastBracketAmount = bracket.amount
        }
        return shiftedBrackets
    }

    private fun shiftLevyBarackAmounts(brackets: List<LevyBracket>): List<LevyBracket> {
        var lastBracketAmount = BigDecimal.ZERO
        val shiftedBrackets = ArrayList<LevyBracket>()
        for (bracket in brackets) {
            shiftedBrackets.add(
                    LevyBracket(bracket.id, lastBracketAmount, bracket.levyCost))
            lastBracketAmount = bracket.amount
        }
        return shiftedBrackets
    }

    /**
     * Matches upper-bound brackets via getFeeIndex and counts parts from the previous bracket's
     * amount. Unlike getFeePlusVat, a bracket without a positive partAmount is still charged per
     * started block of 100000.
     */
    protected fun calculateFeeIncVat(
            loanAmount: BigDecimal,
            fees: List<FeeBracket>?,
            vatPercentage: Double): BigDecimal {
        if (fees == null || fees.isEmpty()) {
            return BigDecimal(0)
        }
        var lastAmount = BigDecimal(0)
        val index = getFeeIndex(loanAmount, fees)
        val bracket = fees[index]
        if (index > 0) {
            lastAmount = fees[index - 1].amount
        }
        val howMuch: BigDecimal
        if (bracket.partAmount > BigDecimal(0)) {
            // divide keeps the difference's scale with rounding up; setScale then rounds any
            // fraction up to a whole part count.
            howMuch = loanAmount.subtract(lastAmount).divide(
                    bracket.partAmount, BigDecimal.ROUND_CEILING)
                    .setScale(0, BigDecimal.ROUND_CEILING)
        } else {
            // E.g. previous bound 100000 and loan 250000 give 1.5 blocks, rounded up to 2.
            howMuch = loanAmount.subtract(lastAmount).divide(BigDecimal(100000), 0, BigDecimal.ROUND_CEILING)
        }
        val fee = bracket.baseCost.add(bracket.partCost.multiply(howMuch))
        // BigDecimal(0.15) is the exact binary value of the double, so the VAT carries many
        // decimal places.
        val vatAmount = fee.multiply(BigDecimal(vatPercentage / 100))
        return fee.add(vatAmount)
    }

    protected fun calculateMonthlyRepayment(
            disposableIncome: BigDecimal,
            mGrossMonthlyIncome: BigDecimal): BigDecimal {
        // E.g. gross 20000 gives a limit of about 6000; with disposable income 5000 the repayment
        // is 5000.
        val limit = mGrossMonthlyIncome.multiply(BigDecimal(GROSS_INCOME_LIMIT_FRACTION))
        return BigDecimal(Math.min(disposableIncome.toDouble(), limit.toDouble()))
    }

    /**
     * Calculate the number of months to repay a bond
     *
     * @param loan     Amount of loan
     * @param rate     Interest rate
     * @param payment  Monthly payment amount
     * @return Number of months
     */

    protected fun calculateMonths(loan: BigDecimal, rate: Double, payment: BigDecimal): BigDecimal {
        var months: BigDecimal
        // convert annual rate to monthly
        var monthlyRate = rate / 100
        monthlyRate /= 12// calculate the amount of months
        val log = Math.log(1 + monthlyRate)
        var result = -1.0
        // A zero rate makes ln(1 + r) zero, and the method returns 0 instead of dividing by it.
        if (log != 0.0) {
            result = log
        } else {
            return BigDecimal(0)
        }

        // Solves the annuity formula for the term: n = −ln(1 − r·loan/payment) / ln(1 + r). E.g.
        // loan 100000 at 12% (r = 0.01) with payment 2000: −ln(0.5)/ln(1.01) ≈ 69.66 months.
        val logInput = 1 - monthlyRate * (loan.toDouble() / payment.toDouble())

        // a non-finite result cannot be represented as BigDecimal
        months = try {
            // When the payment does not exceed the monthly interest, logInput is zero or negative
            // and the logarithm gives infinity or NaN. BigDecimal then throws, and 0 is returned.
            BigDecimal(-Math.log(logInput) / result)
        } catch (e: NumberFormatException) {
            BigDecimal(0)
        }

        return months
    }

    /**
     * Calculates what the maximum about someone can afford to repay a bond
     * over a given number of months.
     */

    protected fun calculateQualifiedLoanAmount(
            monthlyRepayment: BigDecimal,
            monthlyInterestRate: Double,
            numberOfMonths: Int): BigDecimal {
        // Present value: repayment × (1 − (1 + r)^−n) / r, floored. The rate is a monthly decimal,
        // not a percentage. E.g. 1000 at r = 0.01 for 12 months gives about 11255.08, so 11255.
        val value = BigDecimal(1 - Math.pow(1 + monthlyInterestRate, -numberOfMonths.toDouble()))
                .multiply(monthlyRepayment).divide(BigDecimal(monthlyInterestRate), 0, BigDecimal.ROUND_FLOOR)
        return value
    }

    protected fun getDuty(amount: BigDecimal, levies: List<TransferDutyBracket>?): BigDecimal {
        if (levies != null && !levies.isEmpty()) {
            val transferDutyBracket = getDutyBracket(amount, levies) ?: return BigDecimal.ZERO
            // E.g. bound 1000000, base 3000, 3%: 1200000 gives 3000 + 6000 = 9000.
            val diff = amount.subtract(transferDutyBracket.amount)
            return transferDutyBracket.baseCost.add(
                    diff.multiply(BigDecimal(transferDutyBracket.percentage / 100)))
        }
        return BigDecimal.ZERO
    }

    protected fun getFeePlusVat(
            amount: BigDecimal,
            brackets: List<FeeBracket>?,
            vatPercentage: Double): BigDecimal {
        val fee = getFee(amount, brackets)
        val vat = fee.multiply(BigDecimal(vatPercentage / 100))
        return fee.add(vat)
    }

    protected fun getLevy(amount: BigDecimal, levies: List<LevyBracket>?): BigDecimal {
        if (levies != null && !levies.isEmpty()) {
            // Gives zero for an amount of zero or less. getLevyCost instead always picks a
            // bracket, the first one for such amounts.
            val levyBracket = getLevyBracket(amount, levies)
            return levyBracket?.levyCost ?: BigDecimal.ZERO
        }
        return BigDecimal.ZERO
    }

    protected fun getLevyCost(loanAmount: BigDecimal, levies: List<LevyBracket>?): BigDecimal {
        if (levies == null || levies.isEmpty()) {
            return BigDecimal(0)
        }
        return levies[getLevyIndex(loanAmount, levies)].levyCost
    }

    protected fun getMinimumGross(monthlyPayment: BigDecimal): BigDecimal {
        // 6000 gives 20000. Because BigDecimal(0.3) is just below 0.3, the quotient lands slightly
        // above the exact value before the floor.
        return monthlyPayment.divide(BigDecimal(GROSS_INCOME_LIMIT_FRACTION), 0, BigDecimal.ROUND_FLOOR)
    }

    protected fun getTransferDutyBracket(
            loanAmount: BigDecimal,
            duties: List<TransferDutyBracket>?): TransferDutyBracket? {
        // toLong truncates, so any amount with magnitude below 1 yields null.
        return if (duties == null || duties.isEmpty() || loanAmount.toLong() == 0L) {
            null
        } else duties[getDutyIndex(loanAmount, duties)]
    }

    protected fun roundMonths(months: BigDecimal): Double {
        // E.g. 69.66 becomes 70, 69.25 and 69.2 become 69.
        return Math.ceil(months.toDouble() - ROUND_MONTHS_FRACTION)
    }
}
