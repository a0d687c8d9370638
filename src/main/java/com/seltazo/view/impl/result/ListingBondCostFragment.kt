/*
 * Shows three cost figures for a listing (bond cost, once-off costs and required gross monthly
 * income) plus an optional transfer-duty footer. On first creation it reads raw doubles from its
 * arguments and formats them as currency; after recreation it restores the already formatted
 * strings it saved, so formatting is not repeated. Taps on the three cost labels post
 * CalculatorOpenEvent with a fixed calculator type, and the action button posts ListingPostEvent
 * with this fragment's id, all over the default EventBus. Click listeners are set in onResume.
 */
package com.seltazo.view.impl.result

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.greenrobot.eventbus.EventBus
import app.events.CalculatorOpenEvent
import app.events.ListingPostEvent
import app.ids.ResourceIds
import app.ui.binding.SummaryBinding
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.view.impl.ViewBindingFragment

@SuppressLint("NonConstantResourceId")
class ListingBondCostFragment : ViewBindingFragment<SummaryBinding>() {

    companion object {
        /**
         * These keys carry doubles in the arguments but formatted strings in saved state, so the
         * two bundles must be read with matching getters.
         */
        private const val BOND_COST = "ListingBondCostFragment.bondCost"
        private const val ONCE_OFF_COST = "ListingBondCostFragment.onceOffCost"
        private const val GROSS_INCOME = "ListingBondCostFragment.grossIncome"
        private const val TRANSFER_DUTY_EXCLUDED = "ListingBondCostFragment.transferDutyExcluded"
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): SummaryBinding {
        return SummaryBinding.inflate(inflater, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Saved state wins over arguments, which keeps the values last displayed rather than
        // reformatting the originals.
        if (savedInstanceState != null) {

            showCosts(
                savedInstanceState.getString(BOND_COST),
                savedInstanceState.getString(ONCE_OFF_COST),
                savedInstanceState.getString(GROSS_INCOME),
                savedInstanceState.getBoolean(TRANSFER_DUTY_EXCLUDED)
            )
        } else {
            // Without arguments or saved state the labels keep whatever the layout inflated.
            if (arguments != null) {
                showFormattedCosts(
                    requireArguments().getDouble(BOND_COST),
                    requireArguments().getDouble(ONCE_OFF_COST),
                    requireArguments().getDouble(GROSS_INCOME),
                    requireArguments().getBoolean(TRANSFER_DUTY_EXCLUDED)
                )
            }
        }

        return view
    }

    override fun onPause() {
        super.onPause()
        // Only the action button's listener is cleared here; the label listeners are simply
        // replaced on the next onResume.
        binding.actionButton.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()

        binding.actionButton.setOnClickListener { postListingEvent() }
        // Each label maps to a fixed calculator type: labelTwo to 0, labelOne to 3, labelSix to 1.
        binding.labelTwo.setOnClickListener { openCalculator(0) }
        binding.labelOne.setOnClickListener { openCalculator(3) }
        binding.labelSix.setOnClickListener { openCalculator(1) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saves displayed text, not the original numbers, matching what the saved-state branch of
        // onCreateView passes to showCosts.
        outState.putString(BOND_COST, binding.labelFour.text.toString())
        outState.putString(ONCE_OFF_COST, binding.labelFive.text.toString())
        outState.putString(GROSS_INCOME, binding.labelThree.text.toString())
        // The footer's visibility doubles as the saved transfer-duty flag, so it must only be
        // changed through showCosts for the two to stay in step.
        outState.putBoolean(
            TRANSFER_DUTY_EXCLUDED,
            binding.footerText.visibility == View.VISIBLE
        )
    }

    /**
     * Each amount is formatted with a space as the first argument to formatCurrency, then wrapped
     * in the amountFormat string resource.
     */
    fun showFormattedCosts(
        bondCost: Double,
        onceOffCosts: Double,
        grossMonthlyIncomeRequired: Double,
        transferDutyExcluded: Boolean
    ) {
        val amountFormat = ResourceIds.amountFormat
        showCosts(
            getString(
                amountFormat,
                TextFormatter.formatCurrency(" ", bondCost)
            ),
            getString(
                amountFormat,
                TextFormatter.formatCurrency(" ", onceOffCosts)
            ),
            getString(
                amountFormat,
                TextFormatter.formatCurrency(" ", grossMonthlyIncomeRequired)
            ),
            transferDutyExcluded
        )
    }

    private fun showCosts(
        bondCost: String?, onceOffCosts: String?, grossIncome: String?, transferDutyExcluded: Boolean
    ) {
        // labelFour holds the bond cost, labelFive the once-off costs and labelThree the gross
        // income; onSaveInstanceState reads the same labels back.
        binding.labelFour.text = bondCost
        binding.labelFive.text = onceOffCosts
        binding.labelThree.text = grossIncome
        binding.footerText.setVisibility(if (transferDutyExcluded) View.VISIBLE else View.GONE)
    }

    private fun openCalculator(calculatorType: Int?) {
        EventBus.getDefault()
            .post(CalculatorOpenEvent(calculatorType))
    }

    fun postListingEvent() {
        EventBus.getDefault()
            .post(ListingPostEvent(id))
    }
}
