/*
 * Computes a bond repayment and the once-off bond and transfer costs from a purchase price,
 * deposit, term and interest rate. The constructor reads the prime rate, VAT percentage and cost
 * brackets from the repository once. Setters then adjust the inputs before calculate is called.
 * calculate derives the monthly instalment, prices fees and levies against the brackets through
 * the base class helpers, stores the instalment and minimum gross on the instance, and returns
 * everything as doubles in a BondCalculationResult. saveBondCalculationData persists new data and
 * refreshes the brackets and VAT that later calls use.
 */
package com.seltazo.core.models.calculators

import app.account2.GeneralRepository
import app.account2.SearchRepositoryImpl
import app.logging.AppLogger
import com.seltazo.App
import com.seltazo.core.models.bond.BondAndTransferCosts
import com.seltazo.core.models.bond.BondCalculationData
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.pow

class BondCalculation(private val mGeneralRepository: GeneralRepository = SearchRepositoryImpl()) : BaseCalculation() {

    /**
     * Written by calculate from the instalment, and null before the first call.
     */
    private var minimumGross: BigDecimal? = null
    /**
     * Holds the instalment from the last calculate call, and is null before the first one.
     */
    var monthlyPayment: BigDecimal? = null
    /**
     * When true, transfer duty is still computed and shown in the breakdown but is left out of the
     * total transfer costs.
     */
    var transferDutyExcluded: Boolean = false
    var purchaseAmount: BigDecimal = BigDecimal(1000000)
    /**
     * Subtracted from purchaseAmount in calculate to give the loan amount.
     */
    private var depositAmount = BigDecimal(0)
    var years: Int = 20
    val primeInterestRate: Double
    /**
     * Starts equal to the prime rate and is the only rate calculate uses.
     */
    var customInterestRate: Double
    var vatPercentage: Double
    private var bondAndTransferCosts: BondAndTransferCosts? = null

    val purchaseAmountAsLong: Long
        get() = purchaseAmount.toLong()

    val depositAmountAsLong: Long
        get() = depositAmount.toLong()

    /**
     * Later changes to costs and VAT come through saveBondCalculationData or the public vars, not
     * through the repository.
     */
    init {

        primeInterestRate = mGeneralRepository.getPrimeRate()
        customInterestRate = primeInterestRate
        vatPercentage = mGeneralRepository.getVatPercentage()
        bondAndTransferCosts = mGeneralRepository.getBondAndTransferCosts()
    }

    fun setPurchaseAmount(purchaseAmount: Long) {
        this.purchaseAmount = BigDecimal(purchaseAmount)
    }

    /**
     * Example: a loan of 1,000,000 at 12 percent over 20 years gives a monthly rate of 0.01 and
     * 240 months, (1.01)^240 ≈ 10.8926, so the instalment is 1,000,000 × 0.108926 / 9.8926 ≈
     * 11,010.86, the total is about 2,642,606 and the interest is about 1,642,606.
     */
    fun calculate(): BondCalculationResult {
        //Calculate Amount to Finance
        val loanAmount = purchaseAmount.subtract(depositAmount)
        //Total number of months
        val numberOfMonths = years * 12
        //Monthly interest rate
        val monthlyInterestRate = customInterestRate / 100 / 12
        //Calculate Monthly instalment
        val monthlyInterestRateBigDecimal = BigDecimal((1 + monthlyInterestRate).pow(numberOfMonths.toDouble()) * monthlyInterestRate)
        val MonthlyInterestRateBasePowMinus1 = BigDecimal((1 + monthlyInterestRate).pow(numberOfMonths.toDouble()) - 1)

        val monthlyPayment: BigDecimal
        // compareTo returns 1 only for a positive denominator. A zero rate with a positive term
        // spreads the loan evenly over the months. Zero years falls back to zero and is logged.
        if (MonthlyInterestRateBasePowMinus1.compareTo(BigDecimal.ZERO) == 1) {
            monthlyPayment = loanAmount.multiply(monthlyInterestRateBigDecimal).divide(MonthlyInterestRateBasePowMinus1, 10, RoundingMode.HALF_UP)
        } else if (monthlyInterestRate == 0.0 && numberOfMonths > 0) {
            monthlyPayment = loanAmount.divide(BigDecimal(numberOfMonths), 10, RoundingMode.HALF_UP)
        } else {
            AppLogger.instance.logWithContext("BondCalc should not divide by 0. mPurchasePrice=$purchaseAmount mDepositAmount=$depositAmount loanAmount=$loanAmount mYears=$years mCustomInterestRate=$customInterestRate numberOfMonths=$numberOfMonths monthlyInterestRate=$monthlyInterestRate"
                    , BondCalculation::class.java.name, App.getInstance())
            monthlyPayment = BigDecimal.ZERO
        }

        val totalPayment = monthlyPayment.multiply(BigDecimal(numberOfMonths))
        val totalInterest = totalPayment.subtract(loanAmount)
        // Bond fee and levy are priced on the loan amount, while the transfer fee and deeds office
        // levy below are priced on the purchase amount.
        val bondFee = calculateFeeIncVat(loanAmount, bondAndTransferCosts?.bondFeeBrackets, vatPercentage)
        val bondLevy = getLevyCost(loanAmount, bondAndTransferCosts?.bondLevyBrackets)
        val obdaTia = bondFee.add(bondLevy)
        val bondApplicationFees = bondAndTransferCosts?.bondApplicationFeesTotal?.let { BigDecimal(it) } ?: BigDecimal.valueOf(0)

        val propertyTransferFee = calculateFeeIncVat(purchaseAmount, bondAndTransferCosts?.transferFeeBrackets, vatPercentage)
        val deedsOfficeLevy = getLevyCost(purchaseAmount, bondAndTransferCosts?.transferLevyBrackets)
        val transferCosts = propertyTransferFee.add(deedsOfficeLevy)
        val transferDutyBracket = getTransferDutyBracket(purchaseAmount, bondAndTransferCosts?.transferDutyBrackets)
        this.monthlyPayment = monthlyPayment
        // Depends on monthlyPayment, so it must run after the instalment is known.
        this.minimumGross = getMinimumGross(monthlyPayment)

        // Stays null when no duty bracket matches, and the breakdown then carries null.
        var transferDuty: BigDecimal? = null
        var transferCostsWithTransferDuty = transferCosts
        if (transferDutyBracket != null) {
            val baseCost = transferDutyBracket.baseCost
            // Duty is the bracket base cost plus a percentage of the amount above the bracket
            // start. For example, base 0, start 1,100,000, 3 percent and price 1,500,000 give
            // 400,000 × 0.03 = 12,000.
            transferDuty = baseCost.add((purchaseAmount.subtract(transferDutyBracket.amount)).multiply(BigDecimal(transferDutyBracket.percentage / 100)))
            if (!transferDutyExcluded) {
                transferCostsWithTransferDuty = transferCostsWithTransferDuty.add(transferDuty)
            }
        }

        // Application fees are added whether or not duty is excluded.
        val transferApplicationFees = bondAndTransferCosts?.transferApplicationFeesTotal?.let { BigDecimal(it) } ?: BigDecimal.valueOf(0)
        transferCostsWithTransferDuty = transferCostsWithTransferDuty.add(transferApplicationFees)
        val bankInitiationFees = bondAndTransferCosts?.bankInitiationFees?.let { BigDecimal(it) } ?: BigDecimal.valueOf(0)
        // The bond-side total is fee plus levy plus application and bank initiation fees.
        val totalObdaTia = obdaTia.add(bondApplicationFees).add(bankInitiationFees)

        val obdaTiaBreakDown = ObdaTiaBreakDown(bondFee.toDouble(), bankInitiationFees.toDouble(), bondLevy.toDouble(),bondApplicationFees.toDouble())

        val propertyTransferCost = propertyTransferFee.toDouble()
        val postagesAndPetties = transferApplicationFees.toDouble()
        val transferCostsBreakDown = TransferCostsBreakDown(propertyTransferCost, transferDuty, deedsOfficeLevy.toDouble(), postagesAndPetties)

        return BondCalculationResult(monthlyPayment.toDouble(), totalPayment.toDouble(), totalInterest.toDouble(), totalObdaTia.toDouble(), transferCostsWithTransferDuty.toDouble(), depositAmount.toDouble(), obdaTiaBreakDown, transferCostsBreakDown, minimumGross?.toDouble() ?: 0.0)
    }

    /**
     * Saves the updated bond calculation data and copies its brackets into the current costs.
     */
    fun saveBondCalculationData(data: BondCalculationData) {
        // Persists before the in-memory costs change, so storage is updated even if the block
        // below is skipped.
        mGeneralRepository.setBondCalculationData(data)
        // Without costs from construction, the costs in data are used. A list missing from data
        // replaces the current one with an empty list. VAT is updated either way.
        if (bondAndTransferCosts == null) bondAndTransferCosts = data.bondAndTransferCosts
        // After adopting data's object, the assignments below write that object's own values back
        // to it, and both references then point to one instance. If data has no costs either, the
        // brackets stay absent.
        if (bondAndTransferCosts != null) {
            bondAndTransferCosts?.bondLevyBrackets = data.bondAndTransferCosts?.bondLevyBrackets ?: ArrayList()
            bondAndTransferCosts?.bondFeeBrackets = data.bondAndTransferCosts?.bondFeeBrackets ?: ArrayList()
            bondAndTransferCosts?.transferDutyBrackets = data.bondAndTransferCosts?.transferDutyBrackets ?: ArrayList()
            bondAndTransferCosts?.transferLevyBrackets = data.bondAndTransferCosts?.transferLevyBrackets ?: ArrayList()
            bondAndTransferCosts?.transferFeeBrackets = data.bondAndTransferCosts?.transferFeeBrackets ?: ArrayList()
            bondAndTransferCosts?.bankInitiationFees = data.bondAndTransferCosts?.bankInitiationFees ?: 0.0
            bondAndTransferCosts?.bondApplicationFeesTotal = data.bondAndTransferCosts?.bondApplicationFeesTotal ?: 0.0
            bondAndTransferCosts?.transferApplicationFeesTotal = data.bondAndTransferCosts?.transferApplicationFeesTotal ?: 0.0
        }
        vatPercentage = data.vatPercentage
    }

    fun setCustomYears(year: Int) {
        this.years = year
    }

    fun setDepositAmount(depositAmount: Long) {
        this.depositAmount = BigDecimal(depositAmount)
    }

    /**
     * A yearly percentage, such as 12.0 for 12 percent. calculate divides it by 100 and by 12.
     */
    fun setInterestRate(customRate: Double) {
        this.customInterestRate = customRate
    }

    /**
     * Holds one calculate output. obdaTia includes application and bank initiation fees.
     * transferCosts includes application fees, and includes duty unless it is excluded.
     */
    class BondCalculationResult(val monthlyPayment: Double, val totalPayment: Double, val totalInterest: Double, val obdaTia: Double, val transferCosts: Double, val depositAmount: Double, val obdaTiaBreakdown: ObdaTiaBreakDown, val transferCostBreakdown: TransferCostsBreakDown, val minimumGross: Double) {

        //once off costs are the cumulative sum of the deposit amount plus transfer and bond costs
        val totalOnceOffCosts: Double
            get() = obdaTia + transferCosts + depositAmount
    }
}
