/*
 * Runs a bond calculator screen: the user enters a purchase amount, a deposit and an interest
 * rate, and picks a term in years on a stepped slider. The activity-scoped ValleTiaViewModel
 * validates these values and calculates the results. Input values are read live from the bound
 * views and sent to the view model on edits, focus changes and the calculate button. Results
 * return through LiveData observers that write formatted currency or error text. Listeners are
 * attached in onResume and removed in onPause, and intent extras are applied in onStart.
 */
package valletia

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.analytics.Screen
import databinding.BondCalculatorBinding
import ralrinia.ValleTiaViewModel
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import com.seltazo.component.view.CalculatorInputTextView
import com.seltazo.core.models.listing.ListingValleTiaModel
import com.seltazo.core.utilities.NumberFormatUtils
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.view.impl.BaseViewModelFragment2
import com.seltazo.view.impl.TransferDutyDialog
import javax.inject.Inject
import res.R
import resources.Resource
import viewmodel.ViewModelProviderFactory

@SuppressLint("NonConstantResourceId")
class ValleTiaFragment2 : BaseViewModelFragment2<ValleTiaViewModel, BondCalculatorBinding>(),
    TextWatcher, Slider.OnChangeListener, CalculatorInputTextView.CalculatorInputListener {

    /**
     * Must be injected before createViewModel runs, because that method passes it to
     * ViewModelProvider.
     */
    @Inject
    lateinit var viewModelProviderFactory: ViewModelProviderFactory


    /**
     * These getters read the bound views on every access and cache nothing, so validation and
     * calculation always see the current field contents.
     */
    private val purchaseAmount: Long get() = binding.purchaseAmountInput.value

    val interestRate: Double get()  =  NumberFormatUtils.parsePrice(binding.interestRateInput.text.toString())

    val deposit: Long get() = binding.depositInput.value

    /**
     * The float slider value is truncated to an Int; setSliderValue keeps it on whole steps, so
     * nothing is lost.
     */
    val sliderValue: Int get() =  binding.bondSlider.value.toInt()

    override fun createBinding(inflater: LayoutInflater, root: ViewGroup?) : BondCalculatorBinding{
       return BondCalculatorBinding.inflate(inflater, root, false)
    }

    override fun createViewModel(): ValleTiaViewModel {
       // Scoping to the activity means every fragment of the same activity gets this view model
       // instance, and it outlives recreation of this fragment.
       return ViewModelProvider(requireActivity(), viewModelProviderFactory).get(ValleTiaViewModel::class.java)
    }

    override fun observeViewModel() {
        // Each observer casts the emitted value to a concrete type, so a stream that emits any
        // other type throws ClassCastException here.
        viewModel.apply {
            purchaseAmount.observe(this@ValleTiaFragment2) { it?.let{ setDeposit(it as Long)  } }
            purchaseAmountError.observe(this@ValleTiaFragment2) { showError(it as String?) }
            depositAmount.observe(this@ValleTiaFragment2) { it?.let{ this@ValleTiaFragment2.setPurchaseAmount(it as Long)  }}
            depositAmountError.observe(this@ValleTiaFragment2) { showError(it as String?) }
            years.observe(this@ValleTiaFragment2) { years -> years?.let{ setSliderValue(it as Int) } }
            yearsError.observe(this@ValleTiaFragment2) { showError(it as String?) }
            customInterestRate.observe(this@ValleTiaFragment2) { it?.let{setInterestRate(it as Double)}  }
            interestRateError.observe(this@ValleTiaFragment2){ showError(it as String?) }

            monthlyPayment.observe(this@ValleTiaFragment2) { setMonthlyPayment(it as Double) }
            // Only the first element of the pair is shown; the second is ignored on this screen.
            obdaTia.observe(this@ValleTiaFragment2) { pair -> setBondCostText((pair as Pair<*, *>).first as Double) }
            transferCosts.observe(this@ValleTiaFragment2) { pair -> setTransferCost((pair as Pair<*, *>).first as Double) }

            // Each Resource-based stream hands its value to the base handleResource together with
            // the action to run for it: the exit dialog for a load error, or resetting the
            // matching text to a formatted zero.
            loadError.observe(this@ValleTiaFragment2) { handleResource(it as Resource) { showExitConfirmation() } }
            obdaTiaPlaceholder.observe(this@ValleTiaFragment2) { handleResource(it as Resource) { resetBondCostText() } }
            transferCostsPlaceholder.observe(this@ValleTiaFragment2) { handleResource(it as Resource) { resetTransferDutyText() } }


            minimumGross.observe(this@ValleTiaFragment2) { setMinimumGross(it as Double) }

            totalCashRequired.observe(this@ValleTiaFragment2) { setOnceOffCosts(it as Double) }
            totalCostsPlaceholder.observe(this@ValleTiaFragment2) { handleResource(it as Resource) { resetOnceOffCostsText() } }

            transferDutyExcluded.observe(this@ValleTiaFragment2) {
                // GONE, rather than INVISIBLE, removes the bond section from the layout, so the
                // views below it move up.
                binding.bondSection.visibility = if(it as Boolean) View.VISIBLE else View.GONE
            }


            bondCalculationSucceeded.observe(this@ValleTiaFragment2) {
                // Only a true value changes anything; see updateLoadedState.
                updateLoadedState(it as Boolean)
            }
        }
    }

    override fun getScreenName(): Screen = Screen("ValleTiaBond", "calculators_bond")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Sets the slider range and default each time the view is created, before onResume
        // attaches the change listener.
        initSlider()
        return view
    }

    override fun onResume() {
        super.onResume()
        // Every listener attached here is removed in onPause, so input, focus and slider callbacks
        // only fire while the fragment is resumed.
        binding.apply {
            purchaseAmountInput.setInputTextListener(this@ValleTiaFragment2)
            depositInput.setInputTextListener(this@ValleTiaFragment2)
            depositInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> onDepositFocusChanged(hasFocus) }
            purchaseAmountInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> onPurchaseFocusChanged(hasFocus) }
            interestRateInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> onInterestRateFocusChanged(hasFocus) }
            interestRateInput.addTextChangedListener(this@ValleTiaFragment2)
            // afterTextChanged compares the focused view's tag with this value, so it must stay
            // identical to the string checked there.
            interestRateInput.tag = "INTEREST_RATE"
            calculateButton.setOnClickListener {
                // The layouts swap only when validation passes; otherwise the inputs stay visible
                // with the errors shown by showError.
                if(validateInputs()) {
                    recalculate()
                    inputLayout.visibility = View.GONE
                    resultLayout.visibility = View.VISIBLE
                }
            }
            showInputsButton.setOnClickListener {
                inputLayout.visibility = View.VISIBLE
                resultLayout.visibility = View.GONE
            }

            bondSlider.addOnChangeListener(this@ValleTiaFragment2)

            transferDutyInfoButton.setOnClickListener {
                val transferDuty = TransferDutyDialog.newInstance(viewModel.isTransferDutyExcluded(), 0)
                // Shown with the child fragment manager, so the dialog belongs to this fragment
                // rather than the activity.
                transferDuty.show(childFragmentManager, "TransferDutyDialog")
            }
            resetBondButton.setOnClickListener { viewModel.resetObdaTia() }
            resetTransferButton.setOnClickListener { viewModel.resetTransferCosts() }
            resetOnceOffButton.setOnClickListener { viewModel.resetOnceOffCosts() }
        }
    }


    override fun onPause() {
        super.onPause()
        binding.apply {
            purchaseAmountInput.setInputTextListener(null)
            depositInput.setInputTextListener(null)
            helpButton.setOnClickListener(null)
            closeButton.setOnClickListener(null)
            depositInput.onFocusChangeListener = null
            purchaseAmountInput.onFocusChangeListener = null
            interestRateInput.onFocusChangeListener = null
            interestRateInput.removeTextChangedListener(this@ValleTiaFragment2)
            bondSlider.removeOnChangeListener(this@ValleTiaFragment2)
            calculateButton.setOnClickListener(null)
            showInputsButton.setOnClickListener(null)
            transferDutyInfoButton.setOnClickListener(null)
            resetBondButton.setOnClickListener(null)
            resetTransferButton.setOnClickListener(null)
            resetOnceOffButton.setOnClickListener(null)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back to the screen applies the intent extras to the
        // view model again. Each extra is applied only when its key is present.
        requireActivity().intent?.apply {
            if (hasExtra("ValleTiaActivity.purchaseAmount")) {
                viewModel.setPurchaseAmount(getLongExtra("ValleTiaActivity.purchaseAmount", 0L))
            }
            if (hasExtra("ValleTiaActivity.excludeTransferDuty")) {
                viewModel.applyTransferDutyChange(getBooleanExtra("ValleTiaActivity.excludeTransferDuty", false), 0)
            }
            if (hasExtra("ValleTiaActivity.ListingValleTiaModel")) {
                // The !! throws if the key is present but holds no parcelable.
                val valleTiaModel = getParcelableExtra<ListingValleTiaModel>("ValleTiaActivity.ListingValleTiaModel")
                viewModel.setBondYears(valleTiaModel!!.years)
                viewModel.setBondInterestRate(valleTiaModel.customInterestRate)
                viewModel.setBondDepositAmount(valleTiaModel.depositAmount)
            }
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

    override fun afterTextChanged(interestRate: Editable?) {
        // Only edits made while the interest-rate field has focus are forwarded, so
        // setInterestRate writing a view-model value into the unfocused field does not send it
        // back.
        if (binding.root.findFocus()?.tag == "INTEREST_RATE") {
            onInterestRateTextChanged()
        }
    }

    override fun onInputChanged(sender: TextInputEditText, s: CharSequence?, start: Int, before: Int, count: Int) {
        // Validation runs on every keystroke in the purchase or deposit field, which clears and
        // redraws the error box as the user types.
        validateInputs()
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // fromUser is ignored, so the assignment in setSliderValue also reaches here whenever the
        // listener is attached.
        updateSliderValue(value)
    }

    fun setDeposit(value: Long) {
        binding.depositInput.setValue(value)
    }

    private fun setPurchaseAmount(value : Long) {
        binding.purchaseAmountInput.setValue(value)
        binding.purchaseAmountText.text  = TextFormatter.formatCurrency("", value.toDouble())
    }

    fun setInterestRate(value: Double) {
        binding.interestRateInput.setText(value.toString())
    }

    fun setSliderValue(value: Int) {
        // keep the value within the slider's range
        var years = value.toFloat()
        if (years < binding.bondSlider.valueFrom) {
            years = binding.bondSlider.valueFrom
        } else if (years > binding.bondSlider.valueTo) {
            years = binding.bondSlider.valueTo
        }
        // The slider takes only whole steps, so 22 becomes 20.
        years = binding.bondSlider.valueFrom + Math.round((years - binding.bondSlider.valueFrom) / binding.bondSlider.stepSize) * binding.bondSlider.stepSize
        // A Material Slider rejects a value that is not valueFrom plus a whole number of steps, so
        // the snapping above must happen before this assignment.
        binding.bondSlider.value = years
        // Called directly as well, because the change listener is detached while paused and the
        // bubble must still follow view-model updates.
        updateSliderValue(years)
    }

    private fun setMonthlyPayment(monthlyPayment: Double) {
        binding.monthlyPaymentText.text = TextFormatter.formatCurrency("", monthlyPayment)
    }

    private fun setOnceOffCosts(onceOffCosts: Double) {
        // Zero goes through the reset helper, which writes the same formatted zero as the
        // placeholder handlers.
        if(onceOffCosts == 0.0) resetOnceOffCostsText()
        else binding.onceOffCostsText.text = TextFormatter.formatCurrency("", onceOffCosts)
    }


    private fun setTransferCost(transferCost: Double) {
        if(transferCost == 0.0) resetTransferDutyText()
        else binding.transferCostText.text = TextFormatter.formatCurrency("", transferCost)
    }

    private fun setBondCostText(bondCost: Double) {
        if(bondCost == 0.0) resetBondCostText()
        else binding.bondCostText.text = TextFormatter.formatCurrency("", bondCost)
    }

    private fun setMinimumGross(minimumGross: Double) {
        binding.minimumGrossText.text = TextFormatter.formatCurrency("", minimumGross)
    }

    /**
     * The container is only ever shown here; validateInputs is what hides it, so an empty or null
     * error leaves the current state unchanged.
     */
    private fun showError(error: String?) {

        if(error.isNullOrEmpty() == false){
            binding.errorContainer.visibility = View.VISIBLE
            binding.errorText.text = error
        }
    }


    private fun initSlider() {
        with(binding.bondSlider) {
            // Gives a 5 to 30 year range in steps of 5, which is six stops, and starts at 20
            // years.
            stepSize = DEFAULT_YEARS_STEP
            valueFrom = DEFAULT_YEARS_FROM
            valueTo = DEFAULT_YEARS_TO
            value = DEFAULT_YEARS_VALUE
        }
    }


    private fun validateInputs() : Boolean {

        // The error box is hidden first so that only errors produced by this validation pass can
        // show it again.
        binding.errorContainer.visibility =  View.GONE
        return viewModel.validateBondInputs(deposit, purchaseAmount, sliderValue, interestRate)
    }


    private fun recalculate() {
        viewModel.calculateBond(deposit, purchaseAmount, sliderValue, interestRate)
    }

    /**
     * On gaining focus, a zero deposit is cleared so the user types into an empty field. On losing
     * focus, an empty field is refilled with "0" and revalidated. The !! throws if the field's
     * text is null.
     */
    private fun onDepositFocusChanged(hasFocus: Boolean) {
        viewModel.setPurchaseAmount(deposit)
        if (hasFocus) {
            if(deposit == 0L) {
                binding.depositInput.setText(null)
            }
        }else {
            if(binding.depositInput.text!!.isEmpty()  ) {
                binding.depositInput.setText("0")
                validateInputs()
            }
        }
    }

    private fun onInterestRateFocusChanged(hasFocus: Boolean) {
        // The empty-text branch is reached only when focus is lost, because the first branch takes
        // every focus gain.
        when {
            (hasFocus) -> {
                if(interestRate == 0.toDouble()) {
                    binding.interestRateInput.text = null
                }
            }
            binding.interestRateInput.text!!.isEmpty() -> {
                binding.interestRateInput.setText("0")
                validateInputs()
            }
        }
    }

    private fun onPurchaseFocusChanged(hasFocus: Boolean) {
        when {
            (hasFocus) -> {
                if (purchaseAmount == 0L) {
                    binding.purchaseAmountInput.setText(null)
                }
            }
            binding.purchaseAmountInput.text!!.isEmpty() -> {
                binding.purchaseAmountInput.setText("0")
                validateInputs()
            }
        }
        // Copies the raw input text, unformatted, into the label that setPurchaseAmount otherwise
        // fills with formatted currency.
        binding.purchaseAmountText.text = binding.purchaseAmountInput.text
    }

    private fun onInterestRateTextChanged() {
        with(binding) {
            // Empty text is skipped, so clearing the field on focus gain sends no rate to the view
            // model.
            if (interestRateInput.text!!.isNotEmpty()) {
                viewModel.setBondInterestRate(interestRate)
                validateInputs()
            }
        }
    }

    private fun resetOnceOffCostsText() {
        binding.onceOffCostsText.text = TextFormatter.formatCurrency("", 0.0)
    }

    private fun resetTransferDutyText() {
        binding.transferCostText.text = TextFormatter.formatCurrency("", 0.0)
    }


    private fun resetBondCostText() {
        binding.bondCostText.text = TextFormatter.formatCurrency("", 0.0)
    }

    private fun showExitConfirmation() {
        // The !! throws if the fragment is no longer attached. No dialog is shown once the
        // activity is finishing, and OK finishes the activity.
        val activity = this.activity!!
        if(!activity.isFinishing) {
            AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                    .setTitle(R.string.error)
                    .setMessage(R.string.error_possibilities)
                    .setPositiveButton(R.string.ok, DialogInterface.OnClickListener { _, _ -> activity.finish()})
                    .show()
        }
    }

    private fun updateSliderValue(value: Float) {
        binding.sliderBubble.text = getString(R.string.years, value.toInt())
        // Posted so that positioning runs after layout, when the bubble's width reflects its new
        // text.
        binding.root.post { positionSliderBubble() }
    }

    private fun updateLoadedState(loadError:Boolean) {
        // When the flag is false the loading view and the button stay as they were; when it is
        // true the button is relabelled "recalculate" and enabled.
        if(loadError)
        binding.apply {
            loadingView.visibility = View.GONE
            calculateButton.apply {
                text = getString(R.string.recalculate)
                isEnabled = true
            }
        }
    }

    private fun positionSliderBubble() {
        // The posted task may run after the view is torn down, so it does nothing without a
        // binding.
        if (hasBinding()) {
            val range = binding.bondSlider.valueTo - binding.bondSlider.valueFrom
            // The thumb's share of the range is scaled to the track width; for example, 20 years
            // on a 5 to 30 range is 15/25 = 0.6, which on a 500 px track puts the thumb 300 px in.
            val thumbOffset = (binding.bondSlider.value - binding.bondSlider.valueFrom) / range * binding.bondSlider.trackWidth
            // Subtracting half the bubble width centres the bubble over the thumb rather than
            // starting it there.
            val baseX = binding.bondSlider.x + binding.bondSlider.trackSidePadding - binding.sliderBubble.width / 2
            binding.sliderBubble.x = baseX + thumbOffset
            binding.sliderBubble.visibility = View.VISIBLE
        }
    }

    companion object Instance {
        private const val DEFAULT_YEARS_FROM: Float = 5f
        private const val DEFAULT_YEARS_TO: Float = 30f
        private const val DEFAULT_YEARS_VALUE: Float = 20f
        private const val DEFAULT_YEARS_STEP: Float = 5f
    }
}
