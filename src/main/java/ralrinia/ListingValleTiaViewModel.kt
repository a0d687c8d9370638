/*
 * Runs a one-off bond calculation for a single listing and passes the result on. The listing model
 * supplies the purchase amount, deposit, interest rate, term and transfer-duty choice. It receives
 * the minimum gross income, monthly payment and once-off costs back, and is then posted on the
 * default EventBus together with the caller's budget value.
 */
package ralrinia

import app.events.ListingValleTiaState
import app.viewmodels.BaseViewModel
import com.seltazo.core.models.calculators.BondCalculation
import com.seltazo.core.models.listing.ListingValleTiaModel
import org.greenrobot.eventbus.EventBus

class ListingValleTiaViewModel : BaseViewModel() {

    fun calculateListingBond(listingValleTiaModel: ListingValleTiaModel, budget: Int) {
        // A new calculation on each call, so listings share no state with each other or with
        // ValleTiaViewModel.
        val calc = BondCalculation()
        calc.setPurchaseAmount(listingValleTiaModel.purchaseAmount)
        calc.setDepositAmount(listingValleTiaModel.depositAmount)
        calc.customInterestRate = listingValleTiaModel.customInterestRate
        calc.years = listingValleTiaModel.years
        calc.transferDutyExcluded = listingValleTiaModel.excludeTransferDuty

        val result = calc.calculate()
        listingValleTiaModel.minGrossMonthlyIncome = result.minimumGross
        listingValleTiaModel.monthlyPayment = result.monthlyPayment
        listingValleTiaModel.totalOnceOffCost = result.totalOnceOffCosts

        // The model is posted only after the three result fields are filled, so subscribers always
        // see computed values.
        EventBus.getDefault().post(ListingValleTiaState(listingValleTiaModel, budget))
    }
}
