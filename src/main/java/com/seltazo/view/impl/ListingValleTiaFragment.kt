/*
 * Drives a calculator form with purchase amount, deposit, interest rate and years inputs. Values
 * arrive as a ListingValleTiaModel from the fragment arguments or saved state and are written into
 * the inputs. On a click, validateInputs checks every field, and if all pass, the parsed values go
 * to the view model with this fragment's id. onSaveInstanceState re-parses the inputs into the
 * same model under modelKey. excludeTransferDuty is never read from a view; it travels only
 * through these models.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.seltazo.core.models.listing.ListingValleTiaModel
import com.seltazo.core.utilities.NumberFormatUtils
import com.seltazo.core.utilities.TextFormatter
import databinding.FragmentListingBondCalculatorBinding
import ralrinia.ListingValleTiaViewModel
import viewmodel.ViewModelProviderFactory
import javax.inject.Inject

@SuppressLint("NonConstantResourceId")
class ListingValleTiaFragment :
    BaseViewModelFragment2<ListingValleTiaViewModel, FragmentListingBondCalculatorBinding>() {

    @Inject
    lateinit var viewModelProviderFactory: ViewModelProviderFactory
    /**
     * The same key is used for the arguments bundle and the saved-state bundle. Outside code can
     * read it to build arguments but cannot change it.
     */
    var modelKey = "ListingValleTiaFragment.valleTiaModel"
        private set
    private var excludeTransferDuty = false

    override fun createBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentListingBondCalculatorBinding {
        return FragmentListingBondCalculatorBinding.inflate(layoutInflater, parent, false)
    }

    override fun createViewModel(): ListingValleTiaViewModel {
        return ViewModelProvider(
            this,
            viewModelProviderFactory
        )[ListingValleTiaViewModel::class.java]
    }

    /**
     * Unpacks the model into populateFields. Its argument order puts the rate before years, unlike
     * the model constructor.
     */
    fun populateFromModel(valleTiaModel: ListingValleTiaModel) {
        populateFields(
            valleTiaModel.purchaseAmount,
            valleTiaModel.depositAmount,
            valleTiaModel.customInterestRate,
            valleTiaModel.years,
            valleTiaModel.excludeTransferDuty
        )
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val onCreateView = super.onCreateView(layoutInflater, parent, bundle)
        val arguments = arguments
        if (arguments != null) {
            val valleTiaModel =
                arguments.getParcelable<ListingValleTiaModel>(
                    modelKey
                )
            if (valleTiaModel != null) {
                populateFromModel(valleTiaModel)
            }
        }
        // Saved state is applied after the arguments, so restored values overwrite those taken
        // from the arguments.
        if (bundle != null) {
            val valleTiaModel =
                bundle.getParcelable<ListingValleTiaModel>(modelKey)
            if (valleTiaModel != null) {
                populateFields(
                    valleTiaModel.purchaseAmount,
                    valleTiaModel.depositAmount,
                    valleTiaModel.customInterestRate,
                    valleTiaModel.years,
                    valleTiaModel.excludeTransferDuty
                )
                // This is an exact class comparison, so a subclass of BaseListingFragment as the
                // parent does not receive the restored model.
                if (parentFragment != null && requireParentFragment().javaClass == BaseListingFragment::class.java) {
                    val baseListingFragment: BaseListingFragment? =
                        parentFragment as BaseListingFragment?
                    baseListingFragment?.setListingValleTia(valleTiaModel)
                }
            }
        }
        return onCreateView
    }

    /**
     * The model constructor takes years before the rate, the reverse of populateFields' order, so
     * swapping these positions compiles but mixes the values.
     */
    private fun submitCalculation() {
        if (validateInputs()) {
            val purchaseAmount =
                NumberFormatUtils.parseLongDigits(binding.purchaseAmountInput.text.toString())
            val deposit = NumberFormatUtils.parseLongDigits(binding.depositInput.text.toString())
            val interestRate = NumberFormatUtils.parsePrice(binding.interestRateInput.text.toString())
            val years = NumberFormatUtils.parseIntDigits(binding.yearsInput.text.toString())
            viewModel.calculateListingBond(
                ListingValleTiaModel(
                    purchaseAmount,
                    deposit,
                    years,
                    interestRate,
                    excludeTransferDuty = excludeTransferDuty
                ), id
            )
        }
    }

    override fun onPause() {
        super.onPause()
        binding.calculateButton.setOnClickListener(null)
    }

    /**
     * The click listener exists only between onResume and onPause.
     */
    override fun onResume() {
        binding.calculateButton.setOnClickListener { submitCalculation() }
        super.onResume()
    }

    /**
     * Inputs are saved as parsed, without validation, so an invalid field is restored as whatever
     * the parser returned.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        bundle.putParcelable(
            modelKey,
            ListingValleTiaModel(
                NumberFormatUtils.parseLongDigits(binding.purchaseAmountInput.text.toString()),
                NumberFormatUtils.parseLongDigits(binding.depositInput.text.toString()),
                NumberFormatUtils.parseIntDigits(binding.yearsInput.text.toString()),
                NumberFormatUtils.parsePrice(binding.interestRateInput.text.toString()),
                excludeTransferDuty = excludeTransferDuty
            )
        )
    }

    /**
     * Also stores excludeTransferDuty in the field, so a later save or submit carries it forward.
     * The rate is formatted with "#.##", while the other values use toString.
     */
    private fun populateFields(
        purchaseAmount: Long,
        depositAmount: Long,
        interestRate: Double,
        years: Int,
        excludeTransferDuty: Boolean
    ) {
        binding.purchaseAmountInput.setText(purchaseAmount.toString())
        binding.depositInput.setText(depositAmount.toString())
        binding.interestRateInput.setText(
            TextFormatter.formatWithPattern(
                interestRate,
                "#.##"
            )
        )
        binding.yearsInput.setText(years.toString())
        this.excludeTransferDuty = excludeTransferDuty
    }

    /**
     * Every field is checked without stopping early, so each one gets either its own error or a
     * cleared error. With price 500000 and deposit 600000, both fields are flagged. With an
     * unparseable price (-1) and deposit 100, only the price is flagged, because the deposit check
     * requires price != -1.
     */
    private fun validateInputs(): Boolean {
        var isValid = true
        val price = NumberFormatUtils.parseLongDigits(binding.purchaseAmountInput.text.toString())
        val deposit = NumberFormatUtils.parseLongDigits(binding.depositInput.text.toString())
        if (price == -1L) {
            binding.purchaseAmountInput.error = "Purchase amount is invalid"
            isValid = false
        } else if (deposit > price) {
            binding.purchaseAmountInput.error = "Purchase amount must be greater than the deposit"
            isValid = false
        } else {
            binding.purchaseAmountInput.error = null
        }
        if (deposit == -1L) {
            binding.depositInput.error = "Deposit amount is invalid"
            isValid = false
        } else if (deposit > price && price != -1L) {
            binding.depositInput.error = "Deposit may not be greater than the purchase amount"
            isValid = false
        } else {
            binding.depositInput.error = null
        }
        val years = NumberFormatUtils.parseIntDigits(binding.yearsInput.text.toString())
        // The range is inclusive: 1 and 30 pass, while 0 and 31 fail.
        if (years !in 1..30) {
            binding.yearsInput.error = "Years must be between 1 and 30"
            isValid = false
        } else {
            binding.yearsInput.error = null
        }
        val interestRate = NumberFormatUtils.parsePrice(binding.interestRateInput.text.toString())
        // 0.0 is rejected and 100.0 is accepted.
        if (interestRate <= 0.0 || interestRate > 100.0) {
            binding.interestRateInput.error = "Interest rate must be between 0 and 100"
            isValid = false
        } else {
            binding.interestRateInput.error = null
        }
        return isValid
    }

    /**
     * No LiveData is observed here, so the result of calculateListingBond is not handled by this
     * fragment.
     */
    override fun observeViewModel() {}
}
