/*
 * Shows a cost calculator with two amount fields and renders the totals and breakdowns that a
 * shared ValleTiaViewModel publishes. Loan and purchase amounts are read from and written to the
 * input views. Text and focus changes trigger validation in the view model, and the expand button
 * pushes both amounts to it once validation passes. Results come back through LiveData observers
 * and are written into binding text views, or passed to the activity. Input and click listeners
 * are attached in onResume and removed in onPause. onStart reads intent extras into the view model
 * each time the fragment starts.
 */
package valletia

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.analytics.Screen
import app.ids.DrawableRes
import app.ids.ResourceIds
import app.ids.StyleRes
import app.ui.binding.CalculatorBinding
import ralrinia.ValleTiaViewModel
import viewmodel.ViewModelProviderFactory
import com.google.android.material.textfield.TextInputEditText
import com.seltazo.component.view.CalculatorInputTextView
import com.seltazo.core.models.calculators.BondAndTransferCalculation
import com.seltazo.core.models.calculators.ObdaTiaBreakDown
import com.seltazo.core.models.calculators.TransferCostsBreakDown
import com.seltazo.core.utilities.DialogUtils
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.view.impl.BaseViewModelFragment2
import com.seltazo.view.impl.TransferDutyDialog
import resources.SuccessResource
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.FunctionAdapter

@SuppressLint("NonConstantResourceId")
class ValleTiaFragment3 :
    BaseViewModelFragment2<ValleTiaViewModel, CalculatorBinding>(),
    CalculatorInputTextView.CalculatorInputListener {


    /**
     * Both icons are fetched again in onCreateView each time the view is created, after the
     * binding exists.
     */
    private var expandedIcon: Drawable? = null
    private var collapsedIcon: Drawable? = null

    /**
     * Both flags default to false and are replaced only in onCreateView when saved state is
     * present. A missing key also reads as false through getBoolean.
     */
    private var bondCostDetailExpanded: Boolean = false
    private var transferCostDetailExpanded: Boolean = false

    /**
     * Reads and writes go straight through inputField, so the value is whatever the view currently
     * holds. Like purchaseAmount, it is only valid while the binding exists.
     */
    private var loanAmount: Long
        get() = binding.inputField.value
        set(value) {
            binding.inputField.setValue(value)
        }

    /**
     * Must be assigned before createViewModel runs. Otherwise the lateinit access throws.
     */
    lateinit var viewModelProviderFactory: ViewModelProviderFactory

    /**
     * Like loanAmount, this is backed by the input view, so it is only valid while the binding
     * exists.
     */
    var purchaseAmount: Long
        get() = binding.secondInputField.value
        set(value) {
            binding.secondInputField.setValue(value)
        }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CalculatorBinding {
        // attachToParent is false because the returned root is handed back to the fragment
        // machinery rather than added to container here.
        return CalculatorBinding.inflate(inflater, container, false)
    }

    /**
     * The view model comes from the activity's store, so it outlives this fragment's view and is
     * shared with anything else in the activity that asks for ValleTiaViewModel.
     * viewModelProviderFactory must be set before this runs, or the lateinit access throws.
     */
    override fun createViewModel(): ValleTiaViewModel {
        return ViewModelProvider(
            requireActivity(),
            viewModelProviderFactory
        ).get(ValleTiaViewModel::class.java)
    }

    /**
     * A change in either field takes the same path, since sender is ignored. Every keystroke hides
     * the error area and revalidates both amounts.
     */
    override fun onInputChanged(
        sender: TextInputEditText,
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        recalculate()
    }

    /**
     * Hides contentLayout, the area showBondError reveals, and then asks the view model to
     * validate the current pair. The Boolean result gates onDetailsExpandClick. An error becomes
     * visible again only if the view model posts a non-empty error string afterwards.
     */
    private fun recalculate(): Boolean {
        binding.contentLayout.visibility = View.GONE
        return viewModel.validateBondAmounts(purchaseAmount, loanAmount)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class creates the binding here, so the drawables and saved flags are loaded
        // after it.
        val root = super.onCreateView(inflater, container, savedInstanceState)
        expandedIcon = ContextCompat.getDrawable(requireContext(), DrawableRes.expandedIcon)
        collapsedIcon = ContextCompat.getDrawable(requireContext(), DrawableRes.collapsedIcon)

        if(savedInstanceState!=null) {
            bondCostDetailExpanded = savedInstanceState.getBoolean("BOND_COST_DETAIL_EXPANDED")
            transferCostDetailExpanded = savedInstanceState.getBoolean("TRANSFER_COST_DETAIL_EXPANDED")
        }
        return root
    }

    /**
     * Clears every listener set in onResume, so no text, focus or click callbacks reach the view
     * model while the fragment is not resumed. Any listener added to onResume needs a matching
     * removal here.
     */
    override fun onPause() {
        super.onPause()
        binding.inputField.setInputTextListener(null)
        binding.secondInputField.setInputTextListener(null)
        binding.secondInputField.onFocusChangeListener = null
        binding.inputField.onFocusChangeListener = null
        binding.actionButton.setOnClickListener(null)
        binding.confirmButton.setOnClickListener(null)
        binding.badgeImage.setOnClickListener(null)
        binding.iconImage.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()

        binding.inputField.setInputTextListener(this)
        binding.secondInputField.setInputTextListener(this)

        // The lambda parameter view is unused. Routing is fixed by which field the listener is
        // attached to.
        binding.secondInputField.setOnFocusChangeListener { view, isFocused ->
            onPurchaseFocusChanged(isFocused)
        }

        binding.inputField.setOnFocusChangeListener { view, isFocused ->
            onLoanAmountFocusChanged(isFocused)
        }

        binding.actionButton.setOnClickListener {
            onDetailsExpandClick(it)
        }

        binding.confirmButton.setOnClickListener {
            onDetailsCollapseClick(it)
        }

        binding.badgeImage.setOnClickListener {
           showTransferDutyInfo(it)
        }

        binding.iconImage.setOnClickListener {
            showHelpDialog(it)
        }
    }

    /**
     * On focus gain, a zero amount is blanked so the user types over an empty field. On focus
     * loss, empty text is written back as "0" and validation reruns. For example, focusing a field
     * showing 0 clears it, and leaving without typing restores "0" and calls recalculate.
     */
    private fun onLoanAmountFocusChanged(isFocused: Boolean) {
        if (isFocused) {
            if (loanAmount == 0L) {
                binding.inputField.setText(null)
            }
        } else {
            // if no text entered. Treat as "0"
            if (binding.inputField.text!!.isEmpty()) {
                binding.inputField.setText("0")
                recalculate()
            }
        }
    }

    private fun onPurchaseFocusChanged(isFocused: Boolean) {
        // The purchase amount goes to the view model on every focus change, gained or lost, and
        // before the field can be cleared below. The loan amount path does not do this.
        viewModel.setPurchaseAmount(purchaseAmount)
        if (isFocused) {
            if (purchaseAmount == 0L) {
                binding.secondInputField.setText(null)
            }
        } else {
            // if no text entered. Treat as "0"
            if (binding.secondInputField.text!!.isEmpty()) {
                binding.secondInputField.setText("0")
                recalculate()
            }
        }
    }

    /**
     * Both amounts are sent together only when validation passes. The progressContainer and
     * actionsLayout visibilities are then swapped. On failure, the only visible effect is the
     * hidden contentLayout from recalculate.
     */
    private fun onDetailsExpandClick(it: View) {

        if (recalculate()) {
            recalculateBond();
            binding.progressContainer.visibility = View.GONE
            binding.actionsLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Reverses the visibility swap made by onDetailsExpandClick. It does not validate anything or
     * contact the view model.
     */
    private fun onDetailsCollapseClick(it: View) {
        binding.progressContainer.visibility = View.VISIBLE
        binding.actionsLayout.visibility = View.GONE
    }

    private fun showTransferDutyInfo(it: View) {
        // Passes the view model's current exclusion flag and the same 3 that onStart passes to
        // applyTransferDutyChange.
        TransferDutyDialog.newInstance(
            viewModel.isTransferDutyExcluded(),
            3
        ).show(childFragmentManager, "TransferDutyDialog")
    }

    /**
     * Each LiveData is observed with this fragment as lifecycle owner. Values arrive as Any?
     * through FunctionObserver and are cast to the type each handler expects, so a value of
     * another type throws ClassCastException at delivery. Several streams map to handlers with
     * different names: monthlyPaymentPlaceholder resets total costs, loadError shows the close
     * dialog, and bondCalculationSucceeded drives the calculate button.
     */
    override fun observeViewModel() {
        viewModel.purchaseAmount.observe(this, FunctionObserver{
            onPurchaseAmountChanged(it as Long?)
        })
        viewModel.loanAmount.observe(this,FunctionObserver {
            onLoanAmountChanged(it as Long?)
        })

        viewModel.purchaseAmountError.observe(this, FunctionObserver {
            onPurchaseAmountErrorChanged(it as String?)
        })

        viewModel.loanAmountError.observe(this, FunctionObserver {
            onLoanAmountErrorChanged(it as String?)
        })

        viewModel.obdaTia.observe(
            this,
            FunctionObserver {
                // The generic arguments of the Pair are not checked at runtime. A mismatch would
                // surface only when showObdaTia uses first or second.
                onObdaTiaChanged(it as Pair<Double, ObdaTiaBreakDown>)
            }
        )
        viewModel.transferCosts.observe(
            this,
            FunctionObserver {
                onTransferCostsChanged(it as Pair<Double, TransferCostsBreakDown>)
            }
        )
        viewModel.totalCosts.observe(
            this,
            FunctionObserver {
                onTotalCostsChanged(it as Double?)
            }
        )
        viewModel.monthlyPaymentPlaceholder.observe(
            this,
            FunctionObserver {
                observeTransferDuty(it as SuccessResource)
            }
        )
        viewModel.loadError.observe(
            this, FunctionObserver {
                observeCloseDialog(it as SuccessResource)
            }
        )
        viewModel.obdaTiaPlaceholder.observe(
            this,
            FunctionObserver {
                observeObdaTiaReset(it as SuccessResource)
            }
        )
        viewModel.transferCostsPlaceholder.observe(this, FunctionObserver {
            observeTransferCostsReset(it as SuccessResource)
        })
        viewModel.bondAndTransferCalculationInput.observe(
            this, FunctionObserver {
                onCalculationReady(it as BondAndTransferCalculation)
            }

        )
        viewModel.obdaTiaEffectiveFrom.observe(this,
            FunctionObserver {
                onBondNoteChanged(it as String?)
            }

        )
        viewModel.bondCalculationSucceeded.observe(
            this, FunctionObserver {
                onLoadingChanged(it as Boolean)
            })
    }

    /**
     * A null total is ignored and leaves the previous text in statusText.
     */
    private fun onTotalCostsChanged(it: Double?) {
        if (it != null) {
            showTotalCosts(it)
        }
    }

    private fun onObdaTiaChanged(pair: Pair<Double, ObdaTiaBreakDown>) {
        showObdaTia(pair.first, pair.second)
    }

    private fun onTransferCostsChanged(pair: Pair<Double, TransferCostsBreakDown>) {
        showTransferCosts(pair.first, pair.second)
    }

    private fun onCalculationReady(it: BondAndTransferCalculation) {
        saveCalculation(it)
    }

    private fun onBondNoteChanged(it: String?) {
        showBondNote(it)
    }

    private fun onLoadingChanged(it: Boolean) {
        updateCalculateButton(it)
    }

    private fun onLoanAmountChanged(it: Long?) {
        // A null value leaves the loan amount field unchanged.
        if (it != null) {
            loanAmount = it
        }
    }

    /**
     * Both error streams write to the same noteText. A null or empty error does not hide an
     * earlier message; only recalculate hides it.
     */
    private fun onPurchaseAmountErrorChanged(it: String?) {
        showBondError(it)
    }

    private fun onLoanAmountErrorChanged(it: String?) {
        showBondError(it)
    }

    /**
     * Hands the finished calculation to the base class's notifyActivity under the key
     * "BondCalculationData".
     */
    private fun saveCalculation(calculation: BondAndTransferCalculation) {
        notifyActivity(
            "BondCalculationData", calculation
        )
    }

    /**
     * The callback's value is cast to Boolean but never read, so true and false both reset the
     * total. A non-Boolean value throws on the cast.
     */
    private fun observeTransferDuty(it: SuccessResource) {
        handleResource(it) { onTotalCostsReset(it as Boolean) }
    }

    private fun onTotalCostsReset(it: Boolean) {
        resetTotalCosts()
    }

    private fun observeCloseDialog(it: SuccessResource) {
        // Same pattern as observeTransferDuty: any delivered Boolean leads to the close dialog,
        // whatever its value.
        handleResource(it) { onCloseDialogRequested(it as Boolean) }
    }

    private fun onCloseDialogRequested(it: Boolean) {
        showCloseDialog()
    }

    private fun observeObdaTiaReset(it: SuccessResource) {
        handleResource(it) { onObdaTiaReset(it as Boolean) }
    }

    private fun onObdaTiaReset(it: Boolean) {
        resetObdaTia()
    }

    private fun observeTransferCostsReset(it: SuccessResource) {
        handleResource(it) { onTransferCostsReset(it as Boolean) }
    }

    private fun onTransferCostsReset(it: Boolean) {
        resetTransferCosts()
    }

    /**
     * The dialog has a null title and takes its body text from resources.
     */
    private fun showHelpDialog(it: View) {
        val context = requireContext()
        DialogUtils.showTextDialog(
            context, null, getString(
                ResourceIds.helpDialogText
            )
        )
    }

    private fun showCloseDialog() {
        // activity!! throws if the fragment is detached. No dialog is built once the activity is
        // finishing, and the positive button finishes the activity.
        activity!!.let { activity ->
            if (!activity.isFinishing) {
                AlertDialog
                    .Builder(activity, StyleRes.dialogTheme)
                    .setTitle(ResourceIds.closeDialogTitle)
                    .setMessage(ResourceIds.closeDialogMessage)
                    .setPositiveButton(
                        ResourceIds.closeDialogButton
                    ) { dialogInterface: DialogInterface, i: Int ->
                        activity.finish()
                    }.show()
            }
        }
    }

    /**
     * Sends both amounts in one call rather than through separate setters. It is called only after
     * recalculate has returned true.
     */
    private fun recalculateBond() {
        viewModel.setPurchaseAndLoanAmounts(purchaseAmount, loanAmount)
    }

    /**
     * Resets only the total field. The zero path in showObdaTia also clears the four breakdown
     * fields.
     */
    private fun resetObdaTia() {
        binding.labelText.text = TextFormatter.formatCurrency("",0.0)
    }

    private fun resetTotalCosts() {
        binding.statusText.text = TextFormatter.formatCurrency("",0.0)
    }

    private fun resetTransferCosts() {
        // Like the other resets, this clears only the total, leaving hintText, moreText,
        // summaryText and priceText as they were.
        binding.detailText.text = TextFormatter.formatCurrency("",0.0)
    }

    private fun showTotalCosts(total: Double) {
        binding.statusText.text = TextFormatter.formatCurrency("",total)
    }

    /**
     * A null or empty error is ignored rather than hiding the area, so the previous message stays
     * until recalculate hides it.
     */
    private fun showBondError(error: String?) {
        if (!error.isNullOrEmpty()) {
            binding.contentLayout.visibility = View.VISIBLE
            binding.noteText.text = error
        }
    }

    private fun showBondNote(note: String?) {
        // A null or empty note hides the caption. Otherwise the note is inserted into the
        // obdaTiaNoteFormat string.
        if (note.isNullOrEmpty()) {
            binding.captionText.visibility = View.GONE
        } else {
            binding.captionText.visibility = View.VISIBLE
            binding.captionText.text = getString(
                ResourceIds.obdaTiaNoteFormat,
                note
            )
        }
    }

    private fun updateCalculateButton(loaded: Boolean) {
        // Only true has an effect. false leaves the progress bar and button in their current
        // state, and there is no path here that disables the button again.
        if (loaded) {
            binding.progressBar.visibility = View.GONE
            binding.actionButton.text = getString(ResourceIds.calculateButtonText)
            binding.actionButton.isEnabled = true
        }
    }

    private fun showObdaTia(
        total: Double,
        costBreakDown: ObdaTiaBreakDown
    ) {

        // An exact 0.0 total blanks all five fields to a formatted zero and ignores the breakdown.
        // For example, total 0.0 with a deedsOfficeLevy of 500.0 still shows zero in amountText.
        if (total == 0.0) {
            binding.labelText.text = TextFormatter.formatCurrency("",0.0)
            binding.subtitleText.text = TextFormatter.formatCurrency("",0.0)
            binding.valueText.text = TextFormatter.formatCurrency("",0.0)
            binding.amountText.text = TextFormatter.formatCurrency("",0.0)
            binding.footerText.text = TextFormatter.formatCurrency("",0.0)
            return
        }

        binding.labelText.text =
            TextFormatter.formatCurrency("",total)
        binding.subtitleText.text =
            TextFormatter.formatCurrency("",costBreakDown.bondRegistrationCost)
        binding.valueText.text =
            TextFormatter.formatCurrency("",costBreakDown.bankInitiationFee)
        binding.amountText.text =
            TextFormatter.formatCurrency("",costBreakDown.deedsOfficeLevy)
        binding.footerText.text =
            TextFormatter.formatCurrency("",costBreakDown.postagesAndPetties)
    }

    private fun showTransferCosts(
        total: Double,
        costBreakDown: TransferCostsBreakDown
    ) {

        // Same zero rule as showObdaTia: a 0.0 total writes a formatted zero to all five transfer
        // fields and skips the breakdown.
        if (total == 0.0) {
            binding.detailText.text = TextFormatter.formatCurrency("",0.0)
            binding.hintText.text = TextFormatter.formatCurrency("",0.0)
            binding.moreText.text = TextFormatter.formatCurrency("",0.0)
            binding.summaryText.text = TextFormatter.formatCurrency("",0.0)
            binding.priceText.text = TextFormatter.formatCurrency("",0.0)
            return
        }

        binding.detailText.text =
            TextFormatter.formatCurrency("",total)
        binding.hintText.text =
            TextFormatter.formatCurrency("",costBreakDown.propertyTransferCost)
        binding.moreText.text =
            TextFormatter.formatCurrency("",costBreakDown.deedsOfficeLevy)
        binding.summaryText.text =
            TextFormatter.formatCurrency("",costBreakDown.postagesAndPetties)

        if (costBreakDown.transferDuty != null) {
            binding.priceText.text =
                TextFormatter.formatCurrency("",costBreakDown.transferDuty!!.toDouble())
        } else {
            binding.priceText.text = TextFormatter.formatCurrency("",0.0)
        }
    }


    override fun onStart() {
        super.onStart()
        // Runs on every start, not just the first, so returning to the fragment re-applies the
        // intent's purchase amount and exclusion flag to the view model. Each extra is applied
        // only when present. For the listing extra, only its presence is checked before
        // syncLoanAmount is called.
        requireActivity().intent?.let {
            if(it.hasExtra("ValleTiaActivity.purchaseAmount"))
                viewModel.setPurchaseAmount(it.getLongExtra("ValleTiaActivity.purchaseAmount", 0))
            if(it.hasExtra("ValleTiaActivity.excludeTransferDuty"))
                // The false default is never used, because hasExtra has already confirmed the key.
                viewModel.applyTransferDutyChange(it.getBooleanExtra("ValleTiaActivity.excludeTransferDuty", false), 3)
            if(it.hasExtra("ValleTiaActivity.ListingValleTiaModel")) {
                viewModel.syncLoanAmount()
            }
        }
    }

    companion object {
    }

    /**
     * A null value leaves the purchase field unchanged.
     */
    private fun onPurchaseAmountChanged(it: Long?) {
        if (it != null) {
            purchaseAmount = it
        }
    }

    /**
     * Adapts a lambda to Observer so that each stream can use an untyped handler. Equality and
     * hash come from the wrapped function, so two wrappers around the same function instance
     * compare equal wherever observers are compared with equals.
     */
    private class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
        FunctionAdapter {
        override fun onChanged(t: Any?) {
            function(t)
        }

        override fun equals(o: Any?): Boolean {
            // Any object that is both an Observer and a FunctionAdapter can match, not only
            // another FunctionObserver.
            return if (o is Observer<*> && o is FunctionAdapter) {
                functionDelegate == o.functionDelegate
            } else false
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }

        override fun getFunctionDelegate(): Function<*> =
            function

    }

    override fun getScreenName(): Screen {
        // Both strings are fixed, so every instance reports the same screen identity.
        return Screen("ValleTiaCosts", "calculators_obdatia")
    }
}
