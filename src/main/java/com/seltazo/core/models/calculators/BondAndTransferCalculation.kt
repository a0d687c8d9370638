/*
 * Works out bond and transfer costs from a loan amount and a purchase amount, using bracket
 * tables, flat fees and a VAT percentage read from a repository when the object is built. Callers
 * set the amounts and the exclusion flag, then call calculate, which passes each amount with its
 * brackets to the inherited fee, levy and duty helpers and sums the parts into two totals with
 * breakdowns. saveBondCalculationData stores new data through the repository and replaces the cost
 * data and VAT used by later calculate calls.
 */
package com.seltazo.core.models.calculators

import com.seltazo.core.models.bond.BondAndTransferCosts
import com.seltazo.core.models.bond.BondCalculationData
import java.math.BigDecimal
import app.account2.GeneralRepository
import app.account2.SearchRepositoryImpl

class BondAndTransferCalculation(private val mGeneralRepository: GeneralRepository = SearchRepositoryImpl()) :
    BaseCalculation() {
    /**
     * When true, duty is still worked out and kept in the transfer breakdown, but it is left out
     * of the transfer total.
     */
    var transferDutyExcluded = false
    var loanAmount: BigDecimal = BigDecimal.ZERO
    var purchaseAmount: BigDecimal = BigDecimal.ZERO
    var vatPercentage = mGeneralRepository.getVatPercentage()
    /**
     * Nullable: while null, the flat fees count as zero and null bracket lists go to the helpers.
     */
    private var bondAndTransferCosts: BondAndTransferCosts? = mGeneralRepository.getBondAndTransferCosts()
    /**
     * Copied once at construction, so saveBondCalculationData does not change it.
     */
    var obdaTiaEffectiveFrom = bondAndTransferCosts?.obdaTiaEffectiveFrom

    fun setLoanAmount(loanAmount: Long) {
        this.loanAmount = BigDecimal(loanAmount)
    }


    fun setPurchaseAmount(purchaseAmount: Long) {
        this.purchaseAmount = BigDecimal(purchaseAmount)
    }

    /**
     * Bond parts are worked out only for a positive loan, and transfer application fees only for a
     * positive purchase, but transfer fee, levy and duty always go through the helpers.
     */
    fun calculate(): BondAndTransferCalculationResult {
        var levy: BigDecimal
        var feePlusVat: BigDecimal
        var bankInitiationFees: BigDecimal
        var bondApplicationFee: BigDecimal
        var transferApplicationFees: BigDecimal
        // A zero or negative loan sets all four bond parts to zero.
        if (loanAmount.compareTo(BigDecimal.ZERO) > 0) {
            feePlusVat = getFeePlusVat(loanAmount, bondAndTransferCosts?.bondFeeBrackets, vatPercentage)
            bankInitiationFees =
                bondAndTransferCosts?.let { BigDecimal(it.bankInitiationFees) } ?: BigDecimal.valueOf(0)
            levy = getLevy(loanAmount, bondAndTransferCosts?.bondLevyBrackets)
            bondApplicationFee =
                bondAndTransferCosts?.let { BigDecimal(it.bondApplicationFeesTotal) } ?: BigDecimal.valueOf(0)
        } else {
            levy = BigDecimal.ZERO
            feePlusVat = BigDecimal.ZERO
            bankInitiationFees = BigDecimal.ZERO
            bondApplicationFee = BigDecimal.ZERO
        }
        transferApplicationFees = BigDecimal.ZERO
        if (purchaseAmount > BigDecimal.ZERO) {
            transferApplicationFees =
                bondAndTransferCosts?.let { BigDecimal(it.transferApplicationFeesTotal) } ?: BigDecimal.valueOf(0)
        }
        val feeAndLevy: BigDecimal = feePlusVat.add(levy)
        // Computed even when purchaseAmount is zero, so a zero amount gives whatever the helper
        // returns for it.
        val transferFeePlusVat: BigDecimal =
            getFeePlusVat(purchaseAmount, bondAndTransferCosts?.transferFeeBrackets, vatPercentage)
        var transferLevy: BigDecimal = getLevy(purchaseAmount, bondAndTransferCosts?.transferLevyBrackets)
        val transferFeeAndLevy: BigDecimal = transferFeePlusVat.add(transferLevy)
        val duty: BigDecimal = getDuty(purchaseAmount, bondAndTransferCosts?.transferDutyBrackets)
        // Transfer duty is only added to the transfer total when it is not excluded
        val transferCostsWithDuty =
            if (!transferDutyExcluded) transferFeeAndLevy.add(duty) else transferFeeAndLevy
        val transferBreakDown =
            TransferCostsBreakDown(
                transferFeePlusVat.toDouble(),
                duty,
                transferLevy.toDouble(),
                transferApplicationFees.toDouble()
            )
        // Transfer total is fee plus VAT, plus levy, plus duty unless excluded, plus application
        // fees.
        val transferTotalPlusFees = transferCostsWithDuty.add(transferApplicationFees)
        // Example: fee plus VAT 5000, levy 1000, application fee 500 and initiation fees 6000 give
        // 12500.
        val bondTotalPlusFees = feeAndLevy.add(bondApplicationFee).add(bankInitiationFees)
        val bondBreakDown =
            ObdaTiaBreakDown(
                feePlusVat.toDouble(),
                bankInitiationFees.toDouble(),
                levy.toDouble(),
                bondApplicationFee.toDouble()
            )
        // Totals are turned into Double here, while duty stays a BigDecimal inside the transfer
        // breakdown.
        return BondAndTransferCalculationResult(bondTotalPlusFees.toDouble(), transferTotalPlusFees.toDouble(), bondBreakDown, transferBreakDown)
    }

    class BondAndTransferCalculationResult(
        val obdaTia: Double = 0.0,
        val transferCosts: Double = 0.0,
        val obdaTiaBreakdown: ObdaTiaBreakDown = ObdaTiaBreakDown(0.0, 0.0, 0.0, 0.0),
        val transferCostBreakdown: TransferCostsBreakDown = TransferCostsBreakDown(0.0, BigDecimal.ZERO, 0.0, 0.0)
    ) {
        fun getTotalCosts(): Double {
            return obdaTia + transferCosts
        }
    }

    /**
     * toLong drops any fraction, though the setters only ever store whole numbers.
     */
    val loanAmountAsLong: Long
        get() = loanAmount.toLong()

    val purchaseAmountAsLong: Long
        get() = purchaseAmount.toLong()


    /**
     * Brackets and flat fees are replaced from data; without cost data from construction, the costs in data are used. Missing
     * brackets in data become empty lists. obdaTiaEffectiveFrom keeps its construction-time value.
     */
    fun saveBondCalculationData(data: BondCalculationData) {
        // Data is handed to the repository before the in-memory costs change.
        mGeneralRepository.setBondCalculationData(data)
        val dataCosts = data.bondAndTransferCosts
        // With no costs from construction, the data's own object is taken over, and the lines
        // below then write its fields back into it.
        if (bondAndTransferCosts == null) bondAndTransferCosts = dataCosts

        // If both objects are null, every step below is skipped and the costs stay null.
        if (bondAndTransferCosts != null)
            bondAndTransferCosts?.bondLevyBrackets =
                dataCosts?.bondLevyBrackets ?: ArrayList()


        if (bondAndTransferCosts != null)
            bondAndTransferCosts?.bondFeeBrackets = dataCosts?.bondFeeBrackets ?: ArrayList()

        if (bondAndTransferCosts != null)
            bondAndTransferCosts?.transferDutyBrackets =
                dataCosts?.transferDutyBrackets ?: ArrayList()

        if (bondAndTransferCosts != null)
            bondAndTransferCosts?.transferLevyBrackets =
                dataCosts?.transferLevyBrackets ?: ArrayList()
        if (bondAndTransferCosts != null)
            bondAndTransferCosts?.transferFeeBrackets =
                dataCosts?.transferFeeBrackets ?: ArrayList()
        if (bondAndTransferCosts != null) {
            // Fees missing from data become 0.0 and replace the earlier values.
            bondAndTransferCosts?.bankInitiationFees = dataCosts?.bankInitiationFees ?: 0.0
            bondAndTransferCosts?.bondApplicationFeesTotal = dataCosts?.bondApplicationFeesTotal ?: 0.0
            bondAndTransferCosts?.transferApplicationFeesTotal = dataCosts?.transferApplicationFeesTotal ?: 0.0
        }

        // VAT is replaced every time, even when no cost data came with it.
        vatPercentage = data.vatPercentage
    }
}
