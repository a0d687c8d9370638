/*
 * Backs several home-loan calculators on one screen: bond repayment, affordability, additional
 * payments, and bond-and-transfer costs. Each calculator keeps its inputs in a long-lived
 * calculation object. Setter methods change those objects, while the calculate methods first
 * validate raw inputs, then copy them in, run calculate() and push results and error messages into
 * MutableLiveData fields that the view observes. On first load a repository fetch fills the bond
 * objects from server data. onPrepare seeds every calculator from the bond calculation while the
 * calculating flag turns validation off, and onCleared posts the bond inputs on the EventBus.
 */
package ralrinia

import androidx.lifecycle.MutableLiveData
import app.account2.SearchRepositoryImpl
import app.analytics.Screen
import app.events.BondCalculationState
import app.observers.BaseObserver
import app.util.scheduler.AppSchedulerProvider
import app.viewmodels.BaseViewModel
import com.seltazo.core.exceptions.ServiceReturnedNotFoundException
import com.seltazo.core.models.bond.BondCalculationData
import com.seltazo.core.models.calculators.AdditionalPaymentCalculation
import com.seltazo.core.models.calculators.AffordabilityCalculation
import com.seltazo.core.models.calculators.BondAndTransferCalculation
import com.seltazo.core.models.calculators.BondCalculation
import com.seltazo.core.models.listing.ListingValleTiaModel
import com.seltazo.core.utilities.TextFormatter
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal
import kotlin.math.ceil
import resources.SuccessResource

@Suppress("TooManyFunctions", "MagicNumber")
class ValleTiaViewModel(private val mGeneralRepository: SearchRepositoryImpl) : BaseViewModel() {
    /**
     * These four objects hold each calculator's inputs between calls: setters write into them and
     * each calculate() reads whatever was last set, so order of setter calls only matters before
     * the next calculate.
     */
    private val bondCalculation = BondCalculation()
    private val affordabilityCalculation = AffordabilityCalculation()
    private val additionalPaymentCalculation = AdditionalPaymentCalculation()
    private val bondAndTransferCalculation = BondAndTransferCalculation()

    /**
     * Every output is untyped LiveData; results, error strings (null meaning no error) and
     * SuccessResource signals all go through these.
     */
    val purchaseAmount = MutableLiveData<Any>()
    val purchaseAmountError = MutableLiveData<Any>()
    val depositAmount = MutableLiveData<Any>()
    val depositAmountError = MutableLiveData<Any>()
    val years = MutableLiveData<Any>()
    val yearsError = MutableLiveData<Any>()
    val customInterestRate = MutableLiveData<Any>()
    val interestRateError = MutableLiveData<Any>()
    val monthlyPayment = MutableLiveData<Any>()
    val obdaTia = MutableLiveData<Any>()
    val transferCosts = MutableLiveData<Any>()
    val loadError = MutableLiveData<Any>()

    /**
     * The placeholder fields carry no data: assigning SuccessResource.create() is a signal to the
     * observer to show an empty or default result.
     */
    val obdaTiaPlaceholder = MutableLiveData<Any>()
    val transferCostsPlaceholder = MutableLiveData<Any>()
    val minimumGross = MutableLiveData<Any>()
    val totalCashRequired = MutableLiveData<Any>()
    val totalCostsPlaceholder = MutableLiveData<Any>()
    val transferDutyExcluded = MutableLiveData<Any>()

    val grossMonthlyIncome = MutableLiveData<Any>()
    val netMonthlyIncome = MutableLiveData<Any>()
    val incomeError = MutableLiveData<Any>()
    val totalMonthlyExpenses = MutableLiveData<Any>()
    val expensesError = MutableLiveData<Any>()
    val qualifiedLoanAmount = MutableLiveData<Any>()
    val monthlyRepayment = MutableLiveData<Any>()

    val currentBondDebt = MutableLiveData<Any>()
    val currentBondRepayment = MutableLiveData<Any>()
    val amountsError = MutableLiveData<Any>()
    val additionalRepayment = MutableLiveData<Any>()
    val additionalOnceOffPayment = MutableLiveData<Any>()
    val savings = MutableLiveData<Any>()
    val yearsReducedBy = MutableLiveData<Any>()
    val monthsReducedBy = MutableLiveData<Any>()
    val includingBreakdown = MutableLiveData<Any>()
    val excludingBreakdown = MutableLiveData<Any>()
    val additionalPlaceholder = MutableLiveData<Any>()
    val savingsPlaceholder = MutableLiveData<Any>()
    val additionalRepaymentError = MutableLiveData<Any>()
    val calculationError = MutableLiveData<Any>()
    val additionalOnceOffError = MutableLiveData<Any>()
    val loanAmount = MutableLiveData<Any>()
    val loanAmountError = MutableLiveData<Any>()
    val totalCosts = MutableLiveData<Any>()
    val monthlyPaymentPlaceholder = MutableLiveData<Any>()
    /**
     * Receives the calculation object itself, not a copy of its values, each time
     * bond-and-transfer results are recomputed.
     */
    val bondAndTransferCalculationInput = MutableLiveData<Any>()
    val obdaTiaEffectiveFrom = MutableLiveData<Any?>()
    val interestRatePlaceholder = MutableLiveData<Any>()
    val affordabilityResultPlaceholder = MutableLiveData<Any>()
    val incomeResultPlaceholder = MutableLiveData<Any>()
    val obdaTiaResultPlaceholder = MutableLiveData<Any>()
    val bondResultPlaceholder = MutableLiveData<Any>()
    val bondCalculationSucceeded = MutableLiveData<Any>()

    /**
     * True only while onPrepare runs; every validate method returns true at once while it is set,
     * so no error field changes during seeding.
     */
    private var calculating = false

    /**
     * Lets the view model be created without arguments by building its own repository.
     */
    constructor() : this(SearchRepositoryImpl())

    private fun updateBondAndTransferResults() {
        // The input object is published before calculate() runs, so observers see the inputs that
        // produced the results set just below.
        bondAndTransferCalculationInput.value = bondAndTransferCalculation

        val result = bondAndTransferCalculation.calculate()

        totalCosts.value = result.getTotalCosts()
        // obdaTia and transferCosts are sent as (amount, breakdown) pairs so the view gets both in
        // one update.
        obdaTia.value = Pair(result.obdaTia, result.obdaTiaBreakdown)
        transferCosts.value = Pair(result.transferCosts, result.transferCostBreakdown)
    }

    private fun updateBondResults() {
        val result = bondCalculation.calculate()
        monthlyPayment.value = result.monthlyPayment
        minimumGross.value = result.minimumGross

        // A zero monthly payment means there is no loan to cost, so the cost views are reset
        // through their placeholders and the cost and deposit outputs are left unchanged.
        if (result.monthlyPayment == 0.0) {
            obdaTiaPlaceholder.value = SuccessResource.create()
            transferCostsPlaceholder.value = SuccessResource.create()
            totalCostsPlaceholder.value = SuccessResource.create()
            return
        }

        obdaTia.value = Pair(result.obdaTia, result.obdaTiaBreakdown)
        transferCosts.value = Pair(result.transferCosts, result.transferCostBreakdown)
        // Cash needed up front, e.g. obdaTia 20000 plus transfer costs 30000 plus deposit 100000
        // gives 150000.
        totalCashRequired.value = result.obdaTia + result.transferCosts + result.depositAmount
        // Reads the deposit back from the calculation rather than echoing the value that was
        // passed in.
        depositAmount.value = bondCalculation.depositAmountAsLong
    }

    /**
     * Sets every error field to null except calculationError and additionalRepaymentError, which
     * this class never assigns.
     */
    private fun clearErrors() {
        purchaseAmountError.value = null
        depositAmountError.value = null
        yearsError.value = null
        interestRateError.value = null
        incomeError.value = null
        expensesError.value = null
        amountsError.value = null
        loanAmountError.value = null
        additionalOnceOffError.value = null
    }

    /**
     * The fetch runs on the IO scheduler and is delivered on the main thread, which LiveData.value
     * assignments in the callback require.
     */
    private fun fetchBondCalculationData() {
        mGeneralRepository.getUpdatesSinceLastSync()
            .subscribeOn(AppSchedulerProvider.getInstance().io())
            .observeOn(AppSchedulerProvider.getInstance().mainThread())
            .subscribe(BondCalculationCallback())
    }

    /**
     * Copies the bond calculation's state into the LiveData fields and derives starting inputs for
     * the other calculators from the bond result.
     */
    override fun onPrepare() {
        clearErrors()

        // Set before any LiveData is written so that any validator called during seeding returns
        // true; the finally block clears it even if a calculate() throws.
        calculating = true

        try {
            customInterestRate.value = bondCalculation.customInterestRate
            purchaseAmount.value = bondCalculation.purchaseAmountAsLong
            depositAmount.value = bondCalculation.depositAmountAsLong
            years.value = bondCalculation.years
            transferDutyExcluded.value = bondCalculation.transferDutyExcluded

            //Update bond (costs and monthly repayment)
            val bondResult = bondCalculation.calculate()

            //Update dummy inputs for affordability (since gross income wasn't supplied for bond)
            affordabilityCalculation.setGrossMonthlyIncome(bondResult.minimumGross.toLong())
            // Net income is seeded with the same minimum gross figure, so gross and net start
            // equal.
            affordabilityCalculation.setNetMonthlyIncome(bondResult.minimumGross.toLong())

            //Update dummy inputs for additional payment (bond amount supplied), but calculate with existing bond result
            additionalPaymentCalculation.setCurrentBondDebt(bondCalculation.purchaseAmountAsLong)
            // The purchase amount stands in for the current debt, and the bond's monthly payment
            // for the current repayment.
            additionalPaymentCalculation.setCurrentBondRepayment(bondResult.monthlyPayment.toLong())

            bondAndTransferCalculation.setPurchaseAmount(bondCalculation.purchaseAmountAsLong)
            // Loan amount starts equal to the purchase amount, as though nothing were paid as
            // deposit.
            bondAndTransferCalculation.setLoanAmount(bondCalculation.purchaseAmountAsLong)

            //Update the outputs for all calculations
            grossMonthlyIncome.value = affordabilityCalculation.grossMonthlyIncomeAsLong
            // These outputs are read back from the calculation objects, so any value not seeded
            // above shows whatever those objects already held.
            netMonthlyIncome.value = affordabilityCalculation.netMonthlyIncomeAsLong
            totalMonthlyExpenses.value = affordabilityCalculation.totalMonthlyExpensesAsLong

            currentBondDebt.value = additionalPaymentCalculation.currentBondDebtAsLong
            currentBondRepayment.value = additionalPaymentCalculation.currentBondRepaymentAsLong
            additionalRepayment.value = additionalPaymentCalculation.additionalRepaymentAsLong
            additionalOnceOffPayment.value = additionalPaymentCalculation.additionalOnceOffPaymentAsLong
            loanAmount.value = bondAndTransferCalculation.loanAmountAsLong
            // obdaTiaEffectiveFrom is the only nullable output, so this value may be null.
            obdaTiaEffectiveFrom.value = bondAndTransferCalculation.obdaTiaEffectiveFrom
        } finally {
            calculating = false
        }
    }

    /**
     * The server fetch happens only on the first load; later calls go straight to the base class.
     */
    override fun onFirstLoadDone() {
        if (isFirstLoad) {
            fetchBondCalculationData()
        }
        super.onFirstLoadDone()
    }

    /**
     * Validates first, and only a valid set of inputs is copied into additionalPaymentCalculation;
     * additionalRepayment itself is not checked.
     */
    @Suppress("LongParameterList")
    fun calculateAdditionalPayment(
        currentBondDebt: Long,
        currentBondRepayment: Long,
        additionalRepayment: Long,
        additionalOnceOffPayment: Long,
        customInterestRate: Double
    ) {
        if (validateAdditionalPayment(currentBondDebt, currentBondRepayment, additionalOnceOffPayment, customInterestRate)) {
            additionalPaymentCalculation.setCurrentBondDebt(currentBondDebt)
            additionalPaymentCalculation.setCurrentBondRepayment(currentBondRepayment)
            additionalPaymentCalculation.setAdditionalRepayment(additionalRepayment)
            additionalPaymentCalculation.setAdditionalOnceOffPayment(additionalOnceOffPayment)
            additionalPaymentCalculation.customInterestRate = customInterestRate

            val result = additionalPaymentCalculation.calculate()
            this.savings.value = result.savings
            this.yearsReducedBy.value = result.yearsReducedBy
            this.monthsReducedBy.value = result.monthsReducedBy
            this.includingBreakdown.value = result.includingBreakdown
            this.excludingBreakdown.value = result.excludingBreakdown
        } else {
            // Invalid input zeroes savings and the reductions, but the two breakdown fields keep
            // their last values.
            this.savings.value = 0L
            this.yearsReducedBy.value = 0
            this.monthsReducedBy.value = 0
            additionalPlaceholder.value = SuccessResource.create()
            savingsPlaceholder.value = SuccessResource.create()
        }
    }

    /**
     * Validates the inputs and, only if they pass, stores them in affordabilityCalculation and
     * publishes the qualified loan amount and monthly repayment.
     */
    fun calculateAffordability(
        grossMonthlyIncome: Long,
        netMonthlyIncome: Long,
        totalMonthlyExpenses: Long,
        years: Int,
        customInterestRate: Double
    ) {
        if (validateAffordability(
                grossMonthlyIncome,
                netMonthlyIncome,
                totalMonthlyExpenses,
                years,
                customInterestRate
            )) {
            affordabilityCalculation.setGrossMonthlyIncome(grossMonthlyIncome)
            affordabilityCalculation.setNetMonthlyIncome(netMonthlyIncome)
            affordabilityCalculation.setTotalMonthlyExpenses(totalMonthlyExpenses)
            affordabilityCalculation.years = years
            affordabilityCalculation.customInterestRate = customInterestRate

            val result = affordabilityCalculation.calculate()
            qualifiedLoanAmount.value = result.qualifiedLoanAmount
            monthlyRepayment.value = result.monthlyRepayment
        } else {
            // Invalid input shows zero results, and affordabilityCalculation keeps its previous
            // inputs.
            qualifiedLoanAmount.value = 0.0
            monthlyRepayment.value = 0.0
        }
    }

    /**
     * Purchase and loan amounts reach bondAndTransferCalculation only when neither is the -1
     * invalid marker; otherwise only the two cost placeholders are signalled and totalCosts is
     * untouched.
     */
    fun setPurchaseAndLoanAmounts(purchaseAmount: Long, loanAmount: Long) {
        if (validateBondAmounts(purchaseAmount, loanAmount)) {
            bondAndTransferCalculation.setPurchaseAmount(purchaseAmount)
            bondAndTransferCalculation.setLoanAmount(loanAmount)
            updateBondAndTransferResults()
        } else {
            obdaTiaPlaceholder.value = SuccessResource.create()
            transferCostsPlaceholder.value = SuccessResource.create()
        }
    }

    /**
     * Valid inputs are stored in bondCalculation and results recomputed; transferDutyExcluded is
     * not set here and keeps whatever applyTransferDutyChange last stored.
     */
    fun calculateBond(purchaseAmount: Long, depositAmount: Long, years: Int, customInterestRate: Double) {
        if (validateBondInputs(purchaseAmount, depositAmount, years, customInterestRate)) {
            bondCalculation.setPurchaseAmount(purchaseAmount)
            bondCalculation.setDepositAmount(depositAmount)
            bondCalculation.years = years
            bondCalculation.customInterestRate = customInterestRate

            updateBondResults()
        } else {
            // Mirrors the zero-payment branch of updateBondResults so the view resets the same
            // way, with the payment and minimum income also shown as zero.
            monthlyPayment.value = 0.0
            minimumGross.value = 0.0
            obdaTiaPlaceholder.value = SuccessResource.create()
            transferCostsPlaceholder.value = SuccessResource.create()
            totalCostsPlaceholder.value = SuccessResource.create()
        }
    }

    fun isTransferDutyExcluded(): Boolean {
        return bondCalculation.transferDutyExcluded
    }

    fun resetIncomeResult() {
        incomeResultPlaceholder.value = SuccessResource.create()
    }

    fun resetAffordabilityResult() {
        affordabilityResultPlaceholder.value = SuccessResource.create()
    }

    fun resetObdaTiaResult() {
        obdaTiaResultPlaceholder.value = SuccessResource.create()
    }

    /**
     * Throws NullPointerException on null; the fetch callback only calls it with a result that
     * reported itself valid.
     */
    fun saveBondAndTransferData(data: BondCalculationData?) {
        bondAndTransferCalculation.saveBondCalculationData(data!!)
    }

    /**
     * Same non-null requirement as saveBondAndTransferData, but fills bondCalculation instead.
     */
    fun saveBondCalculationData(data: BondCalculationData?) {
        bondCalculation.saveBondCalculationData(data!!)
    }

    fun resetBondResult() {
        bondResultPlaceholder.value = SuccessResource.create()
    }

    /**
     * The bond screen's three reset buttons: each signals the placeholder whose observer clears
     * that cost's text.
     */
    fun resetObdaTia() {
        obdaTiaPlaceholder.value = SuccessResource.create()
    }

    fun resetTransferCosts() {
        transferCostsPlaceholder.value = SuccessResource.create()
    }

    fun resetOnceOffCosts() {
        totalCostsPlaceholder.value = SuccessResource.create()
    }

    /**
     * These setters change calculator inputs without recalculating or validating; results update
     * only on the next calculate call.
     */
    fun setAdditionalInterestRate(customInterestRate: Double) {
        additionalPaymentCalculation.customInterestRate = customInterestRate
    }

    fun setCurrentBondDebt(currentBondDebt: Long) {
        additionalPaymentCalculation.setCurrentBondDebt(currentBondDebt)
    }

    fun setCurrentBondRepayment(currentBondRepayment: Long) {
        additionalPaymentCalculation.setCurrentBondRepayment(currentBondRepayment)
    }

    fun setAffordabilityInterestRate(customInterestRate: Double) {
        affordabilityCalculation.customInterestRate = customInterestRate
    }

    fun setBondYears(years: Int) {
        bondCalculation.years = years
    }

    fun setBondDepositAmount(depositAmount: Long) {
        bondCalculation.setDepositAmount(depositAmount)
    }

    fun setBondInterestRate(customInterestRate: Double) {
        bondCalculation.customInterestRate = customInterestRate
    }

    /**
     * Makes the loan equal to the purchase price by assigning the property directly as a
     * BigDecimal, without recomputing the cost results.
     */
    fun syncLoanAmount() {
        val purchasePrice = BigDecimal.valueOf(bondAndTransferCalculation.purchaseAmountAsLong)
        bondAndTransferCalculation.loanAmount = purchasePrice
    }

    /**
     * Takes the income figure that ListingValleTiaViewModel stores on the model and uses it for
     * both gross and net income; throws if calculateListingBond has not filled it yet.
     */
    fun applyListingIncome(listingValleTiaModel: ListingValleTiaModel) {
        affordabilityCalculation.setGrossMonthlyIncome(listingValleTiaModel.minGrossMonthlyIncome!!.toLong())
        affordabilityCalculation.setNetMonthlyIncome(listingValleTiaModel.minGrossMonthlyIncome!!.toLong())
    }

    /**
     * Keeps the bond and the bond-and-transfer calculators on the same purchase price.
     */
    fun setPurchaseAmount(purchaseAmount: Long) {
        bondCalculation.setPurchaseAmount(purchaseAmount)
        bondAndTransferCalculation.setPurchaseAmount(purchaseAmount)
    }

    /**
     * The flag is always stored on both calculations; with update false nothing is published or
     * recalculated, and a budget other than 0 or 3 publishes the flag without recalculating.
     */
    fun applyTransferDutyChange(transferDutyExcluded: Boolean, budget: Int, update: Boolean = true) {
        bondCalculation.transferDutyExcluded = transferDutyExcluded
        bondAndTransferCalculation.transferDutyExcluded = transferDutyExcluded

        if (update) {
            this.transferDutyExcluded.value = transferDutyExcluded

            // Recalculate the bond (0) or bond and transfer costs (3) results
            when (budget) {
                0 -> {
                    updateBondResults()
                }

                3 -> {
                    updateBondAndTransferResults()
                }
            }
        }
    }

    /**
     * Posts the live bondCalculation object before the base clean-up, so subscribers receive the
     * last bond inputs.
     */
    override fun onCleared() {
        EventBus.getDefault().post(BondCalculationState(bondCalculation))
        super.onCleared()
    }

    fun setAffordabilityYears(years: Int) {
        affordabilityCalculation.years = years
    }

    /**
     * Validates the additional payment input
     *
     * @return True if valid, otherwise false
     */
    fun validateAdditionalPayment(
        currentBondDebt: Long,
        currentBondRepayment: Long,
        additionalOnceOffPayment: Long,
        customInterestRate: Double
    ): Boolean {
        // During onPrepare seeding this returns true without touching any error field.
        if (calculating) {
            return true
        }

        var isValid = true

        //Debt and repayment amounts may not be empty (or 0)
        if (currentBondDebt == 0L || currentBondRepayment == 0L) {
            amountsError.value = "Please enter non-zero amounts"
            isValid = false
        } else {
            amountsError.value = null
        }

        //Monthly payment has to at least cover the interest on each payment (only checked when both amounts were entered)
        val monthlyInterest = ceil(
            BigDecimal(customInterestRate / 100 / 12)
                .multiply(BigDecimal(currentBondDebt))
                .toDouble()
        )
        if (isValid) {
            if (currentBondRepayment <= monthlyInterest) {
                amountsError.value = "Monthly payment must be at least " + TextFormatter.formatCurrency("R", monthlyInterest) + " to cover interest"
                isValid = false
            } else {
                amountsError.value = null
            }
        }

        //Additional Once-Off Payment must be less than the current debt
        if (additionalOnceOffPayment >= currentBondDebt) {
            additionalOnceOffError.value = "Additional Once-off Payment may not be more than, or equal to the remaining debt amount."
            isValid = false
        } else {
            additionalOnceOffError.value = null
        }

        // Validate interest rate (range 0 to 100)
        if (customInterestRate <= 0 || customInterestRate > 100) {
            interestRateError.value = "Interest rate must be between 0 and 100"
            return false
        } else {
            interestRateError.value = null
        }

        return isValid
    }

    /**
     * Validates the affordability input
     *
     * @return True if valid, otherwise false
     */
    fun validateAffordability(
        grossMonthlyIncome: Long,
        netMonthlyIncome: Long,
        totalMonthlyExpenses: Long,
        years: Int,
        customInterestRate: Double
    ): Boolean {
        // During onPrepare seeding this returns true without touching any error field.
        if (calculating) {
            return true
        }

        //Income may not be empty (or 0)
        if (grossMonthlyIncome == 0L || netMonthlyIncome == 0L) {
            return false
        }

        var isValid = true

        //Gross income must be >= net income
        if (grossMonthlyIncome - netMonthlyIncome < 0) {
            incomeError.value = "Net Income cannot be more than Gross Income."
            isValid = false
        } else {
            incomeError.value = null
        }

        //Expenses may not be more than the net income
        val paymentAfterExpenses = netMonthlyIncome - totalMonthlyExpenses
        if (paymentAfterExpenses < 0) {
            expensesError.value = "Your expenses cannot be more than your Net Income."
            isValid = false
        } else {
            expensesError.value = null
        }

        // Validate years (range 1 to 30)
        if (years < 1 || years > 30) {
            yearsError.value = "Years must be between 1 and 30"
            isValid = false
        } else {
            yearsError.value = null
        }

        // Validate interest rate (range 0 to 100)
        if (customInterestRate <= 0 || customInterestRate > 100) {
            interestRateError.value = "Interest rate must be between 0 and 100"
            return false
        } else {
            interestRateError.value = null
        }

        return isValid
    }

    /**
     * Validates the purchase price and loan amount inputs
     *
     * @return True if valid, otherwise false
     */
    fun validateBondAmounts(purchaseAmount: Long, loanAmount: Long): Boolean {
        // During onPrepare seeding this returns true without touching any error field.
        if (calculating) {
            return true
        }

        var isValid = true

        //Purchase price is invalid
        if (purchaseAmount == -1L) {
            purchaseAmountError.value = "Purchase amount is invalid"
            isValid = false
        } else {
            purchaseAmountError.value = null
        }

        //Loan amount is invalid
        if (loanAmount == -1L) {
            loanAmountError.value = "Loan amount is invalid"
            return false
        } else {
            loanAmountError.value = null
        }

        return isValid
    }

    /**
     * Validates bond input data. Called before calculating the bond
     *
     * @return True if bond data is valid, otherwise false
     */
    fun validateBondInputs(purchaseAmount: Long, depositAmount: Long, years: Int, customInterestRate: Double): Boolean {
        // During onPrepare seeding this returns true without touching any error field.
        if (calculating) {
            return true
        }

        var isValid = true

        // Validate purchase amount (> 0 && may not be less than the deposit amount)
        when {
            purchaseAmount == 0L -> {
                purchaseAmountError.value = "Please enter a purchase price amount"
                isValid = false
            }

            purchaseAmount == -1L -> {
                purchaseAmountError.value = "Purchase amount is invalid"
                isValid = false
            }

            // A deposit above the purchase price marks both fields: purchase 500000 with deposit
            // 600000 sets this error and the deposit error below, while equal amounts pass.
            depositAmount > purchaseAmount -> {
                purchaseAmountError.value = "Purchase amount must be greater than the deposit"
                isValid = false
            }

            else -> {
                purchaseAmountError.value = null
            }
        }

        // Validate deposit (>= 0 && <= purchase amount)
        when {
            depositAmount == -1L -> {
                depositAmountError.value = "Deposit amount is invalid"
                isValid = false
            }

            // The comparison is skipped when the purchase price is -1, so that case only shows the
            // purchase error.
            depositAmount > purchaseAmount && purchaseAmount != -1L -> {
                depositAmountError.value = "Deposit may not be greater than the purchase amount"
                isValid = false
            }

            else -> {
                depositAmountError.value = null
            }
        }

        // Validate years (range 1 to 30)
        if (years < 1 || years > 30) {
            yearsError.value = "Years must be between 1 and 30"
            isValid = false
        } else {
            yearsError.value = null
        }

        // Validate interest rate (range 0 to 100)
        if (customInterestRate <= 0 || customInterestRate > 100) {
            interestRateError.value = "Interest rate must be between 0 and 100"
            return false
        } else {
            interestRateError.value = null
        }

        return isValid
    }

    /**
     * Receives the result of the server fetch started in onFirstLoadDone. A result that reports
     * itself valid is saved into the bond and bond-and-transfer calculations before
     * bondCalculationSucceeded is set; a null or invalid result changes nothing. On error,
     * bondCalculationSucceeded is still set to true. A ServiceReturnedNotFoundException stops
     * there, while any other error also signals loadError.
     */
    private inner class BondCalculationCallback : BaseObserver(
        requestInfo = Screen("ValleTia", "calculators_bond")) {

        public override fun onPostComplete() {
            val result = result as BondCalculationData?
            if (result?.isValid() == true) {
                saveBondCalculationData(result)
                saveBondAndTransferData(result)
                bondCalculationSucceeded.value = true
            }
        }

        override fun handleError(e: Throwable) {
            bondCalculationSucceeded.value = true

            if (e is ServiceReturnedNotFoundException) {
                return
            }

            loadError.value = SuccessResource.create()
        }
    }

    companion object
}
