/*
 * Runs a bond affordability form: it reads the user's gross income, net income, expenses, interest
 * rate and term from the views and sends them to an activity-scoped ValleTiaViewModel for
 * validation and calculation. LiveData from that view model is mirrored back into the same views,
 * along with error text and results. Input listeners exist only between onResume and onPause.
 * onStart seeds the view model from a listing passed in the activity intent. A successful
 * calculate hides the inputs and shows the results; edit reverses that.
 */
package valletia

import app.analytics.Screen
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import ralrinia.ValleTiaViewModel
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import com.seltazo.component.view.CalculatorInputTextView
import com.seltazo.core.models.listing.ListingValleTiaModel
import com.seltazo.core.utilities.NumberFormatUtils
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.view.impl.BaseViewModelFragment2
import app.ui.binding.CalculatorFormBinding
import viewmodel.ViewModelProviderFactory
import resources.R

/**
 * Acts as its own text watcher for the interest rate field, its own change listener for the term
 * slider, and its own input listener for the three money fields.
 */
@SuppressLint("NonConstantResourceId")
class BondAffordabilityFragment :
    BaseViewModelFragment2<ValleTiaViewModel, CalculatorFormBinding>(),
    TextWatcher, Slider.OnChangeListener,
    CalculatorInputTextView.CalculatorInputListener {

    /**
     * Must be assigned before createViewModel runs, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelProviderFactory: ViewModelProviderFactory

    /**
     * Reads the view on every access with no caching, so it is valid only while the binding
     * exists.
     */
    private val grossIncome: Long
        get() = binding.grossIncomeInput.value

    private val netIncome: Long
        get() = binding.netIncomeInput.value

    private val expenses: Long
        get() = binding.expensesInput.value

    /**
     * Parsed from the field's current text on every access, so it reflects half-typed input such
     * as an empty field.
     */
    val interestRate: Double
        get() = NumberFormatUtils.parsePrice(binding.interestRateInput.getText().toString())

    /**
     * Truncates the slider's float, so 20.0f gives 20.
     */
    val termYears: Int
        get() = binding.termSlider.getValue().toInt()

    override fun getScreenName(): Screen
        = Screen("ValleTiaAffordability", "calculators_bondaffordability")

    /**
     * Scoped to the activity rather than this fragment, so the same instance and its LiveData are
     * shared with anything else in that activity.
     */
    override fun createViewModel(): ValleTiaViewModel = ViewModelProvider(requireActivity(), viewModelProviderFactory)
        .get(ValleTiaViewModel::class.java)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CalculatorFormBinding =
        CalculatorFormBinding.inflate(inflater, container, false)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The slider bounds are configured after the root view exists; setTermYears clamps against
        // those bounds, so they must be set before it runs.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        configureSlider()
        return rootView
    }

    override fun observeViewModel() {
        // Each observer casts the untyped value, so a LiveData carrying another type throws
        // ClassCastException; null passes the cast and is filtered by the handler.
        viewModel.grossMonthlyIncome.observe(this) { value: Any? -> this.onGrossIncomeChanged(value as Long?) }
        viewModel.netMonthlyIncome.observe(this) { value: Any? -> this.onNetIncomeChanged(value as Long?) }
        viewModel.totalMonthlyExpenses.observe(this) { value: Any? -> this.onExpensesChanged(value as Long?) }
        viewModel.years.observe(this) { value: Any? -> this.onYearsChanged(value as Int?) }
        viewModel.customInterestRate.observe(this) { value: Any? -> this.onInterestRateChanged(value as Double?) }
        viewModel.incomeError.observe(this) { error: Any? -> this.onIncomeErrorChanged(error as String?) }
        viewModel.expensesError.observe(this) { error: Any? -> this.onExpensesErrorChanged(error as String?) }
        viewModel.yearsError.observe(this) { error: Any? -> this.onYearsErrorChanged(error as String?) }
        viewModel.interestRateError.observe(this) { error: Any? -> this.onInterestRateErrorChanged(error as String?) }
        viewModel.qualifiedLoanAmount.observe(this) { value: Any? -> this.onQualifiedLoanAmountChanged(value as Double?) }
        viewModel.monthlyRepayment.observe(this) { value: Any? -> this.onMonthlyRepaymentChanged(value as Double?) }
    }

    override fun onResume() {
        super.onResume()
        // Because listeners are attached only while resumed, view updates made by observers before
        // onResume do not trigger recalculation through them.
        binding.grossIncomeInput.setInputTextListener(this)
        binding.netIncomeInput.setInputTextListener(this)
        binding.expensesInput.setInputTextListener(this)
        binding.grossIncomeInput.setOnFocusChangeListener(this::forwardGrossIncomeFocus)
        binding.netIncomeInput.setOnFocusChangeListener(this::forwardNetIncomeFocus)
        binding.expensesInput.setOnFocusChangeListener(this::forwardExpensesFocus)
        binding.interestRateInput.setOnFocusChangeListener(this::forwardInterestRateFocus)
        binding.interestRateInput.addTextChangedListener(this)
        // afterTextChanged compares the focused view's tag with this value to tell interest rate
        // edits apart.
        binding.interestRateInput.setTag("INTEREST_RATE")
        binding.termSlider.addOnChangeListener(this)
        binding.calculateButton.setOnClickListener(this::onAffordabilityClick)
        binding.editButton.setOnClickListener(this::onCtaAffordabilityClick)
        binding.resetButton.setOnClickListener(this::onResetAffordabilityClick)
    }

    override fun onStart() {
        super.onStart()

        // Extract data from intent
        val activity = requireActivity()
        val extras = activity.intent
        // Runs on every onStart, so returning to this screen sends the listing's rate, years and
        // income to the view model again.
        if (extras != null && extras.hasExtra("ValleTiaActivity.ListingValleTiaModel")) {
            // getParcelableExtra returns null when the value is not of this type, and the !! then
            // throws despite the hasExtra check.
            val model = extras.getParcelableExtra<ListingValleTiaModel>("ValleTiaActivity.ListingValleTiaModel")!!
            viewModel.setAffordabilityInterestRate(model.customInterestRate)
            viewModel.setAffordabilityYears(model.years)
            viewModel.applyListingIncome(model)
        }
    }

    override fun onPause() {
        super.onPause()
        binding.grossIncomeInput.setInputTextListener(null)
        binding.netIncomeInput.setInputTextListener(null)
        binding.expensesInput.setInputTextListener(null)
        binding.grossIncomeInput.setOnFocusChangeListener(null)
        binding.netIncomeInput.setOnFocusChangeListener(null)
        binding.expensesInput.setOnFocusChangeListener(null)
        binding.interestRateInput.setOnFocusChangeListener(null)
        binding.interestRateInput.removeTextChangedListener(this)
        binding.termSlider.removeOnChangeListener(this)
        binding.calculateButton.setOnClickListener(null)
        binding.editButton.setOnClickListener(null)
        binding.resetButton.setOnClickListener(null)
    }

    override fun onInputChanged(sender: TextInputEditText, text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // Every edit in a money field validates the current inputs but does not calculate.
        recalculateAffordability()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    /**
     * Text set while another view has focus, or while nothing has focus, is ignored here, so only
     * text changed while the interest rate field is focused reaches the view model.
     */
    override fun afterTextChanged(s: Editable?) {
        val focusedView = binding.root.findFocus()

        if (focusedView == null) return

        // Only edits in the interest rate field are pushed to the view model here
        if (focusedView.getTag() != "INTEREST_RATE") return

        onInterestRateEdited()
    }

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // Moving the slider only relabels it; the new term is read from the slider at the next
        // validation or calculation.
        updateTermLabel(value)
    }

    private fun configureSlider() {
        binding.termSlider.setStepSize(SLIDER_STEP_SIZE)
        binding.termSlider.setValueFrom(SLIDER_MIN)
        binding.termSlider.setValueTo(SLIDER_MAX)
        // 20 lies on the 5-year grid from 5 to 30, since 5 + 3 × 5 = 20.
        binding.termSlider.setValue(DEFAULT_YEARS.toFloat())
    }

    /**
     * Adapts the (View, Boolean) focus listener signature to a handler that needs only the focus
     * flag; the three forwarders below do the same.
     */
    private fun forwardGrossIncomeFocus(view: View?, hasFocus: Boolean) {
        onGrossIncomeFocusChanged(hasFocus)
    }

    private fun forwardNetIncomeFocus(view: View?, hasFocus: Boolean) {
        onNetIncomeFocusChanged(hasFocus)
    }

    private fun forwardExpensesFocus(view: View?, hasFocus: Boolean) {
        onExpensesFocusChanged(hasFocus)
    }

    private fun forwardInterestRateFocus(view: View?, hasFocus: Boolean) {
        onInterestRateFocusChanged(hasFocus)
    }

    private fun onGrossIncomeFocusChanged(hasFocus: Boolean) {
        // On focus a zero value is cleared so typing does not append to "0"; on blur an empty
        // field becomes "0" again and the inputs are revalidated.
        if (hasFocus) {
            if (grossIncome == 0L) {
                binding.grossIncomeInput.setText(null)
            }
        } else {
            if (binding.grossIncomeInput.text.length == 0) {
                binding.grossIncomeInput.setText("0")
                recalculateAffordability()
            }
        }
    }

    private fun onNetIncomeFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            if (netIncome == 0L) {
                binding.netIncomeInput.setText(null)
            }
        } else {
            if (binding.netIncomeInput.text.length == 0) {
                binding.netIncomeInput.setText("0")
                recalculateAffordability()
            }
        }
    }

    private fun onExpensesFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            if (expenses == 0L) {
                binding.expensesInput.setText(null)
            }
        } else {
            if (binding.expensesInput.text.length == 0) {
                binding.expensesInput.setText("0")
                recalculateAffordability()
            }
        }
    }

    private fun onInterestRateFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            // Compares the parsed rate rather than the text, so any text that parses to 0.0 is
            // cleared.
            if (interestRate == 0.0) {
                binding.interestRateInput.setText(null)
            }
        } else {
            if (binding.interestRateInput.getText()!!.length == 0) {
                binding.interestRateInput.setText("0")
                recalculateAffordability()
            }
        }
    }

    private fun onInterestRateEdited() {
        // An empty field is not pushed, so the view model keeps its previous rate until the field
        // loses focus and "0" is written back.
        if (binding.interestRateInput.getText()!!.length > 0) {
            viewModel.setBondInterestRate(interestRate)
            recalculateAffordability()
        }
    }

    private fun recalculateAffordability(): Boolean {
        // Hides any earlier error first; a new error becomes visible only if an error LiveData
        // then emits non-empty text.
        binding.errorContainer.setVisibility(View.GONE)
        // Returns the view model's verdict on the current inputs, which onAffordabilityClick uses
        // to gate the calculation.
        return viewModel.validateAffordability(grossIncome, netIncome, expenses, termYears, interestRate)
    }

    private fun submitInputs() {
        viewModel.calculateAffordability(grossIncome, netIncome, expenses, termYears, interestRate)
    }

    private fun onAffordabilityClick(v: View) {
        // Calculation and the switch to results happen only when validation passes; otherwise the
        // inputs stay visible.
        if (recalculateAffordability()) {
            submitInputs()
            binding.inputsContainer.setVisibility(View.GONE)
            binding.resultsContainer.setVisibility(View.VISIBLE)
        }
    }

    private fun onCtaAffordabilityClick(v: View) {
        // Returns to the inputs without clearing the displayed results.
        binding.inputsContainer.setVisibility(View.VISIBLE)
        binding.resultsContainer.setVisibility(View.GONE)
    }

    private fun onResetAffordabilityClick(v: View) {
        // Only the view model is reset; neither container's visibility changes here.
        viewModel.resetBondResult()
    }

    private fun onGrossIncomeChanged(value: Long?) {
        // A null emission leaves the field as it is instead of blanking it.
        if (value != null) {
            setGrossIncome(value)
        }
    }

    private fun onNetIncomeChanged(value: Long?) {
        if (value != null) {
            setNetIncome(value)
        }
    }

    private fun onExpensesChanged(value: Long?) {
        if (value != null) {
            setExpenses(value)
        }
    }

    private fun onYearsChanged(value: Int?) {
        if (value != null) {
            setTermYears(value)
        }
    }

    private fun onInterestRateChanged(value: Double?) {
        if (value != null) {
            setInterestRateText(value)
        }
    }

    private fun onIncomeErrorChanged(error: String?) {
        // All four error streams write to the same text view, so the last non-empty emission is
        // the one shown.
        showError(error)
    }

    private fun onExpensesErrorChanged(error: String?) {
        showError(error)
    }

    private fun onYearsErrorChanged(error: String?) {
        showError(error)
    }

    private fun onInterestRateErrorChanged(error: String?) {
        showError(error)
    }

    private fun showError(error: String?) {
        // Null or empty errors do nothing; they never hide the container, which only
        // recalculateAffordability does.
        if (error == null || error.length == 0) return

        binding.errorContainer.setVisibility(View.VISIBLE)
        binding.errorText.setText(error)
    }

    private fun onQualifiedLoanAmountChanged(value: Double?) {
        if (value != null) {
            showQualifiedLoanAmount(value)
        }
    }

    private fun onMonthlyRepaymentChanged(value: Double?) {
        if (value != null) {
            showMonthlyRepayment(value)
        }
    }

    private fun setGrossIncome(grossIncome: Long) {
        binding.grossIncomeInput.setValue(grossIncome)
    }

    private fun setNetIncome(netIncome: Long) {
        binding.netIncomeInput.setValue(netIncome)
    }

    private fun setExpenses(expenses: Long) {
        binding.expensesInput.setValue(expenses)
    }

    /**
     * Clamps into the slider range. For example, 40 becomes 30 and 2 becomes 5. The value is then
     * rounded to the nearest step.
     */
    fun setTermYears(years: Int) {
        var progress: Float = years.toFloat()
        if (progress < binding.termSlider.getValueFrom()) {
            progress = binding.termSlider.getValueFrom()
        } else if (progress > binding.termSlider.getValueTo()) {
            progress = binding.termSlider.getValueTo()
        }
        // Snaps to the step grid measured from the minimum: 17 gives (17 − 5) / 5 = 2.4, rounded
        // to 2, then 5 + 2 × 5 = 15; 18 gives 2.6, rounded to 3, and so 20.
        progress = binding.termSlider.getValueFrom() + Math.round((progress - binding.termSlider.getValueFrom()) / binding.termSlider.getStepSize()) * binding.termSlider.getStepSize()
        binding.termSlider.setValue(progress)
        // Updated explicitly so the label follows the value even while the slider's change
        // listener is detached.
        updateTermLabel(progress)
    }

    fun setInterestRateText(interestRate: Double) {
        // Written with Double.toString, so 10.0 shows as "10.0" and is read back through
        // parsePrice.
        binding.interestRateInput.setText(interestRate.toString())
    }

    private fun showQualifiedLoanAmount(amount: Double) {
        binding.qualifiedLoanAmountText.setText(TextFormatter.formatCurrency("", amount))
    }

    private fun showMonthlyRepayment(amount: Double) {
        binding.monthlyRepaymentText.setText(TextFormatter.formatCurrency("", amount))
    }

    private fun updateTermLabel(value: Float) {
        // The label shows whole years, since the float value is truncated.
        binding.termLabel.setText(getString(R.string.AffordabilityTermFormat, value.toInt()))
        // Positioning is posted to run later, once the new label text has been laid out and its
        // width is current.
        binding.getRoot().post(this::updateTooltipPosition)
    }

    // Centres the term label horizontally above the slider thumb
    private fun updateTooltipPosition() {
        // The posted call may run after the view is torn down, so it stops when no binding is
        // left.
        if (!hasBinding()) return

        // With the bounds 5 to 30 the range is 25; a value of 20 gives a ratio of 0.6, so on a 500
        // px track the label centre sits 300 px past the track start.
        val range: Float = binding.termSlider.getValueTo() - binding.termSlider.getValueFrom()
        val valueRatio = (binding.termSlider.getValue() - binding.termSlider.getValueFrom()) / range
        val trackWidth = binding.termSlider.getTrackWidth()
        // Subtracting half the label's width makes the x position the label's left edge, which
        // centres the label over the thumb; that width is halved with integer division.
        val sliderStart = binding.termSlider.getX() + binding.termSlider.getTrackSidePadding() - binding.termLabel.getWidth() / 2
        val tooltipCenterX = valueRatio * trackWidth + sliderStart
        binding.termLabel.setX(tooltipCenterX)
        binding.termLabel.setVisibility(View.VISIBLE)
    }

    companion object {
        /**
         * The slider's bounds, step and starting value; any starting value must lie on the step
         * grid between these bounds.
         */
        private const val SLIDER_MIN: Float = 5f
        private const val SLIDER_MAX: Float = 30f
        private const val SLIDER_STEP_SIZE: Float = 5f
        private const val DEFAULT_YEARS: Int = 20
    }
}

// The affordability form's views under the names this screen reads them by (CalculatorFormBinding's own names).
private val CalculatorFormBinding.grossIncomeInput get() = firstInput
private val CalculatorFormBinding.netIncomeInput get() = secondInput
private val CalculatorFormBinding.expensesInput get() = thirdInput
private val CalculatorFormBinding.interestRateInput get() = textInput
private val CalculatorFormBinding.termSlider get() = valueSlider
private val CalculatorFormBinding.calculateButton get() = actionButton
private val CalculatorFormBinding.editButton get() = secondButton
private val CalculatorFormBinding.resetButton get() = title
private val CalculatorFormBinding.errorContainer get() = firstRow
private val CalculatorFormBinding.inputsContainer get() = secondRow
private val CalculatorFormBinding.resultsContainer get() = thirdRow
private val CalculatorFormBinding.errorText get() = firstLabel
private val CalculatorFormBinding.qualifiedLoanAmountText get() = secondLabel
private val CalculatorFormBinding.monthlyRepaymentText get() = fourthLabel
private val CalculatorFormBinding.termLabel get() = fifthLabel
