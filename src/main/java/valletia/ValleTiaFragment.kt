/*
 * Runs a bond additional-payment screen: the input views d, e, c and b plus the text field x feed
 * a ValleTiaViewModel, and LiveData from that view model writes values, errors, savings, reduced
 * years and months, and two repayment breakdowns back into the binding. Listeners are attached in
 * onResume and removed in onPause, so input callbacks reach the fragment only while it is resumed.
 * Edits and focus changes run validateInputs, which hides M and then asks the view model to
 * validate; error observers show any message afterwards. onStart seeds the view model from a
 * ListingValleTiaModel intent extra, and K's click listener requests a calculation only after
 * validation passes.
 */
package valletia

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.analytics.Screen
import databinding.SearchTileContract
import ralrinia.ValleTiaViewModel
import viewmodel.ViewModelProviderFactory
import com.google.android.material.textfield.TextInputEditText
import com.seltazo.component.view.CalculatorInputTextView
import com.seltazo.core.models.calculators.AdditionalPaymentBreakdown
import com.seltazo.core.models.listing.ListingValleTiaModel
import com.seltazo.core.utilities.NumberFormatUtils
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.view.impl.BaseViewModelFragment2
import javax.inject.Inject
import resources.SuccessResource

/**
 * One instance serves as the TextWatcher for x and the CalculatorInputListener for d, e, c and b,
 * so every input callback arrives here and is routed by the handlers below.
 */
@SuppressLint("NonConstantResourceId")
class ValleTiaFragment : BaseViewModelFragment2<ValleTiaViewModel, SearchTileContract>(),
    TextWatcher,
    CalculatorInputTextView.CalculatorInputListener {

    /**
     * Must be injected before createViewModel runs, because reading an unset lateinit property
     * throws.
     */
    @Inject
    lateinit var viewModelProviderFactory: ViewModelProviderFactory

    /**
     * These getters read the view's current value on every access and cache nothing, so each
     * validation or calculation sees what is on screen at that moment.
     */
    private val currentBondDebt
        get() = binding.d.value

    private val bondRepayment
        get() = binding.e.value

    private val additionalRepayment
        get() = binding.c.value

    private val onceOffPayment
        get() = binding.b.value

    /**
     * Parses x's text on each read; the !! throws if the text is null, and no range check is
     * applied here.
     */
    val interestRate: Double
        get() = NumberFormatUtils.parsePrice(binding.x.text!!.toString())

    companion object {
        // Set as x's tag in onResume and compared against the focused view's tag in
        // afterTextChanged.
        private const val INTEREST_RATE_TAG = "INTEREST_RATE"
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchTileContract =
        SearchTileContract.inflate(inflater, container, false)

    /**
     * Scoped to the activity, so the same view model instance outlives this fragment's view and is
     * returned to any caller using this activity and class.
     */
    override fun createViewModel(): ValleTiaViewModel =
        ViewModelProvider(requireActivity(), viewModelProviderFactory).get(ValleTiaViewModel::class.java)

    override fun getScreenName(): Screen =
        Screen("ValleTiaAdditionalpayment", "calculators_bondadditionalpayment")

    override fun onResume() {
        super.onResume()

        // Attached in onResume and detached in onPause, so while paused no keystroke reaches
        // validateInputs.
        binding.e.setInputTextListener(this)
        binding.d.setInputTextListener(this)
        binding.c.setInputTextListener(this)
        binding.b.setInputTextListener(this)

        binding.d.setOnFocusChangeListener { view, hasFocus ->
            forwardCurrentBondDebtFocus(view, hasFocus)
        }

        binding.e.setOnFocusChangeListener { view, hasFocus ->
            forwardBondRepaymentFocus(view, hasFocus)
        }

        binding.c.setOnFocusChangeListener { view, hasFocus ->
            forwardAdditionalRepaymentFocus(view, hasFocus)
        }

        binding.b.setOnFocusChangeListener { view, hasFocus ->
            forwardOnceOffPaymentFocus(view, hasFocus)
        }

        binding.x.setOnFocusChangeListener { view, hasFocus ->
            forwardInterestRateFocus(view, hasFocus)
        }

        // The tag lets afterTextChanged tell whether x itself holds focus when the text changes.
        binding.x.addTextChangedListener(this)
        binding.x.tag = INTEREST_RATE_TAG

        binding.K.setOnClickListener { view ->
            onCalculateBtnClicked(view)
        }

        binding.O.setOnClickListener { view ->
            onHideBtnClicked(view)
        }
    }

    override fun onPause() {
        super.onPause()

        // Mirrors onResume one for one; any listener added there without a matching removal here
        // would keep calling into the fragment while it is paused.
        binding.e.setInputTextListener(null)
        binding.d.setInputTextListener(null)
        binding.c.setInputTextListener(null)
        binding.b.setInputTextListener(null)

        binding.d.onFocusChangeListener = null
        binding.e.onFocusChangeListener = null
        binding.c.onFocusChangeListener = null
        binding.b.onFocusChangeListener = null
        binding.x.onFocusChangeListener = null
        // addTextChangedListener appends to a list, so skipping this removal would register
        // another copy on every resume and afterTextChanged would run once per copy.
        binding.x.removeTextChangedListener(this)

        binding.K.setOnClickListener(null)
        binding.O.setOnClickListener(null)
    }

    override fun afterTextChanged(info: Editable) {
        // Only a change made while x has focus reaches onInterestRateTextChanged; a setText on x
        // while another view is focused is ignored here.
        val view = binding.root.findFocus()
        if (view?.tag == INTEREST_RATE_TAG) {
            onInterestRateTextChanged()
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

    override fun onInputChanged(
        sender: TextInputEditText,
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Every change in d, e, c or b revalidates, which also hides M first, so a stale error
        // disappears as soon as the user edits.
        validateInputs()
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

    /**
     * Value observers drop nulls before casting; the error observers pass nulls through, and
     * showError ignores null or empty text.
     */
    override fun observeViewModel() {
        viewModel.currentBondDebt.observe(this) {
            it?.let{ debt ->
                applyCurrentBondDebt(debt as Long)
            }
        }
        viewModel.currentBondRepayment.observe(this) {
            it?.let{ repayment ->
                applyBondRepaymentValue(repayment as Long)
            }
        }
        viewModel.additionalRepayment.observe(this) {
            it?.let {
                applyAdditionalRepayment(it as Long)
            }
        }
        viewModel.additionalOnceOffPayment.observe(this) {
            it?.let {
                applyOnceOffPayment(it as Long)
            }
        }
        viewModel.customInterestRate.observe(this) {
            it?.let {
                applyInterestRate(it as Double)
            }
        }
        viewModel.amountsError.observe(this) {
            applyBondError(it as String?)
        }
        viewModel.interestRateError.observe(this) {
            applyAdditionalError(it as String?)
        }
        viewModel.additionalOnceOffError.observe(this) {
            applyInputError(it as String?)
        }
        viewModel.savings.observe(this) {
            it?.let {
                applySavings(it as Long)
            }
        }
        viewModel.yearsReducedBy.observe(this) {
            it?.let {
                applyYears(it as Int)
            }
        }
        viewModel.monthsReducedBy.observe(this) {
            it?.let {
                applyMonths(it as Int)
            }
        }
        // calculationError is cast to Double and written into x through updateInterestRate, which
        // detaches the watcher so the write is not sent back to the view model.
        viewModel.calculationError.observe(this) {
            it?.let {
                applyInterestRateValue(it as Double)
            }
        }
        // additionalRepaymentError is cast to Long and written into e through updateBondRepayment
        // with e's input listener detached.
        viewModel.additionalRepaymentError.observe(this) {
            it?.let {
                applyBondRepayment(it as Long)
            }
        }
        viewModel.includingBreakdown.observe(this) {
            applyAdditionalBreakdown(it as AdditionalPaymentBreakdown)
        }
        viewModel.excludingBreakdown.observe(this) {
            applyBondBreakdown(it as AdditionalPaymentBreakdown)
        }
        viewModel.additionalPlaceholder.observe(this) {
            observeClearAdditional(it as SuccessResource)
        }
        viewModel.savingsPlaceholder.observe(this) {
            observeAdditionalEnabled(it as SuccessResource)
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so returning to this screen pushes the rate, monthly payment and
        // purchase amount from the extra into the view model again, overwriting anything set
        // since.
        requireActivity().intent?.apply {
            if (hasExtra("ValleTiaActivity.ListingValleTiaModel")) {
                val model: ListingValleTiaModel =
                    getParcelableExtra("ValleTiaActivity.ListingValleTiaModel")!!
                viewModel.setAdditionalInterestRate(model.customInterestRate)
                viewModel.setCurrentBondRepayment(model.monthlyPayment!!.toLong())
                viewModel.setCurrentBondDebt(model.purchaseAmount)
            }
        }
    }

    /**
     * On gaining focus a zero value is cleared so typing starts fresh; on losing focus an empty
     * field is restored to "0" and revalidated. Example: d shows 0, the user focuses it and sees
     * an empty field, then leaves without typing, and d is set back to "0" before validateInputs
     * runs.
     */
    private fun onCurrentBondDebtFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            if (currentBondDebt == 0L) {
                binding.d.setText(null)
            }
        } else {
            if (binding.d.text!!.isEmpty()) {
                binding.d.setText("0")
                validateInputs()
            }
        }
    }

    private fun onBondRepaymentFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            if (bondRepayment == 0L) {
                binding.e.setText(null)
            }
        } else {
            if (binding.e.text!!.isEmpty()) {
                binding.e.setText("0")
                validateInputs()
            }
        }
    }

    private fun onAdditionalRepaymentFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            if (additionalRepayment == 0L) {
                binding.c.setText(null)
            }
        } else {
            if (binding.c.text!!.isEmpty()) {
                binding.c.setText("0")
                validateInputs()
            }
        }
    }

    private fun onOnceOffPaymentFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            if (onceOffPayment == 0L) {
                binding.b.setText(null)
            }
        } else {
            if (binding.b.text!!.isEmpty()) {
                binding.b.setText("0")
                validateInputs()
            }
        }
    }

    /**
     * While x is empty, for instance just after the user deletes its contents, nothing is sent to
     * the view model and no validation runs.
     */
    private fun onInterestRateTextChanged() {
        if (binding.x.text!!.isNotEmpty()) {
            viewModel.setBondInterestRate(interestRate)
            validateInputs()
        }
    }

    /**
     * Same pattern as the amount fields, compared as a Double: text that parses to 0.0 is cleared
     * when x gains focus, and an empty x becomes "0" when it loses focus.
     */
    private fun onInterestRateFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            if (interestRate == 0.0) {
                binding.x.text = null
            }
        } else {
            if (binding.x.text!!.isEmpty()) {
                binding.x.setText("0")
                validateInputs()
            }
        }
    }

    /**
     * The forwarders ignore the view argument and pass only the focus flag on.
     */
    private fun forwardCurrentBondDebtFocus(view: View, hasFocus: Boolean) {
        onCurrentBondDebtFocusChanged(hasFocus)
    }

    private fun forwardBondRepaymentFocus(view: View, hasFocus: Boolean) {
        onBondRepaymentFocusChanged(hasFocus)
    }

    private fun forwardAdditionalRepaymentFocus(view: View, hasFocus: Boolean) {
        onAdditionalRepaymentFocusChanged(hasFocus)
    }

    private fun forwardOnceOffPaymentFocus(view: View, hasFocus: Boolean) {
        onOnceOffPaymentFocusChanged(hasFocus)
    }

    private fun forwardInterestRateFocus(view: View, hasFocus: Boolean) {
        onInterestRateFocusChanged(hasFocus)
    }

    /**
     * When validation fails nothing changes; when it passes the calculation is requested, N is
     * hidden and P is shown, and onHideBtnClicked switches the two back.
     */
    private fun onCalculateBtnClicked(view: View) {
        if (validateInputs()) {
            requestCalculation()
            binding.N.visibility = View.GONE
            binding.P.visibility = View.VISIBLE
        }
    }

    private fun onHideBtnClicked(view: View) {
        binding.N.visibility = View.VISIBLE
        binding.P.visibility =  View.GONE
    }

    /**
     * Validation receives debt, repayment, once-off payment and rate; c's value is passed only to
     * calculateAdditionalPayment in requestCalculation.
     */
    private fun validateInputs(): Boolean {
        binding.M.visibility =  View.GONE
        return viewModel.validateAdditionalPayment(currentBondDebt, bondRepayment, onceOffPayment, interestRate)
    }

    /**
     * Writes Double.toString, so 7.5 becomes "7.5"; if x has focus, afterTextChanged then sends
     * the parsed value back to the view model.
     */
    fun setInterestRate(interestRate: Double) {
        binding.x.setText(interestRate.toString())
    }

    private fun setCurrentBondDebt(amount: Long) {
        binding.d.setValue(amount)
    }

    private fun setBondRepayment(amount: Long) {
        binding.e.setValue(amount)
    }

    private fun setAdditionalRepayment(amount: Long) {
        binding.c.setValue(amount)
    }

    private fun setOnceOffPayment(amount: Long) {
        binding.b.setValue(amount)
    }

    /**
     * The Long is widened to Double for formatCurrency before being shown in J.
     */
    private fun setSavings(amount: Long){
        binding.J.text = TextFormatter.formatCurrency("", amount.toDouble())
    }

    private fun setMonths(value: Int){
        binding.y.text = value.toString()
    }

    private fun setYears(value: Int){
        binding.z.text = value.toString()
    }

    private fun requestCalculation() {
        viewModel.calculateAdditionalPayment(currentBondDebt, bondRepayment, additionalRepayment, onceOffPayment, interestRate)
    }

    /**
     * The observers already skip nulls, so this let is a second guard for direct calls with null.
     */
    private fun applyCurrentBondDebt(value: Long?) {
        value?.let{ debt ->
            setCurrentBondDebt(debt)
        }
    }

    private fun applyBondRepaymentValue(value: Long?) {
        value?.let { repayment ->
            setBondRepayment(repayment)
        }
    }

    private fun applyAdditionalRepayment(value: Long?) {
        value?.let { amount ->
            setAdditionalRepayment(amount)
        }
    }

    private fun applyOnceOffPayment(value: Long?) {
        value?.let {  amount ->
            setOnceOffPayment(amount)
        }
    }

    private fun applyInterestRate(value: Double?) {
        value?.let { interestRate ->
            setInterestRate(interestRate)
        }
    }

    /**
     * All three error appliers share showError, so whichever non-empty error arrives last replaces
     * the text in L.
     */
    private fun applyBondError(error: String?) {
        showError(error)
    }

    private fun applyAdditionalError(error: String?) {
        showError(error)
    }

    private fun applyInputError(error: String?) {
        showError(error)
    }

    private fun applySavings(value: Long?) {
        value?.let { savings ->
            setSavings(savings)
        }
    }

    private fun applyYears(value: Int?) {
        value?.let { years ->
            setYears(years)
        }
    }

    private fun applyMonths(value: Int?) {
        value?.let { months ->
            setMonths(months)
        }
    }

    private fun applyInterestRateValue(value: Double?) {
        value?.let {
            updateInterestRate(it)
        }
    }

    private fun applyBondRepayment(value: Long?) {
        value?.let { repayment ->
            updateBondRepayment(repayment)
        }
    }

    private fun applyAdditionalBreakdown(value: AdditionalPaymentBreakdown) {
        showAdditionalBreakdown(value)
    }

    private fun applyBondBreakdown(value: AdditionalPaymentBreakdown) {
        showBondBreakdown(value)
    }

    /**
     * The block given to handleResource clears the additional breakdown; observeAdditionalEnabled
     * does the same for the bond breakdown.
     */
    private fun observeClearAdditional(result: SuccessResource) {
        handleResource(result) {
            clearAdditionalBreakdown()
        }
    }

    private fun observeAdditionalEnabled(result: SuccessResource) {
        handleResource(result) {
            clearBondBreakdown()
        }
    }

    /**
     * hasValues decides between writing the five breakdown values into f, i, j, o and g and
     * resetting them all to zero.
     */
    private fun showBondBreakdown(value: AdditionalPaymentBreakdown) {
        if (value.hasValues()) {
            binding.f.text = TextFormatter.formatCurrency("", value.monthlyRepayment)
            binding.i.text = TextFormatter.formatCurrency("", value.totalInterest)
            binding.j.text = TextFormatter.formatCurrency("", value.totalRepayment)
            binding.o.text = value.totalYears.toString()
            binding.g.text = value.totalMonths.toString()
        } else {
            clearBondBreakdown()
        }
    }

    /**
     * Same as showBondBreakdown but targets p, u, v, w and r.
     */
    private fun showAdditionalBreakdown(value: AdditionalPaymentBreakdown) {
        if (value.hasValues()) {
            binding.p.text = TextFormatter.formatCurrency("", value.monthlyRepayment)
            binding.u.text = TextFormatter.formatCurrency("", value.totalInterest)
            binding.v.text = TextFormatter.formatCurrency("", value.totalRepayment)
            binding.w.text = value.totalYears.toString()
            binding.r.text = value.totalMonths.toString()
        } else {
            clearAdditionalBreakdown()
        }
    }

    /**
     * Zeros are formatted the same way as real values, so a cleared breakdown keeps the layout of
     * a filled one.
     */
    private fun clearBondBreakdown() {
        binding.f.text = TextFormatter.formatCurrency("", 0.0)
        binding.i.text = TextFormatter.formatCurrency("", 0.0)
        binding.j.text = TextFormatter.formatCurrency("", 0.0)
        binding.o.text = 0.toString()
        binding.g.text = 0.toString()
    }

    private fun clearAdditionalBreakdown() {
        binding.p.text = TextFormatter.formatCurrency("", 0.0)
        binding.u.text = TextFormatter.formatCurrency("", 0.0)
        binding.v.text = TextFormatter.formatCurrency("", 0.0)
        binding.w.text = 0.toString()
        binding.r.text = 0.toString()
    }

    // Detaches the listener so the programmatic update does not trigger validation.
    private fun updateBondRepayment(amount: Long) {
        binding.e.setInputTextListener(null)
        setBondRepayment(amount)
        // Reattached straight after the write so the user's later edits in e trigger validation
        // again.
        binding.e.setInputTextListener(this)
    }

    // Detaches the watcher so the programmatic update does not re-submit the rate.
    private fun updateInterestRate(amount: Double) {
        binding.x.removeTextChangedListener(this)
        setInterestRate(amount)
        binding.x.addTextChangedListener(this)

    }

    /**
     * Only shows an error; a null or empty error leaves M as it was, and M is hidden again only by
     * the next validateInputs call.
     */
    private fun showError(error: String?) {
        if (!error.isNullOrEmpty()) {
            binding.M.visibility = View.VISIBLE
            binding.L.text = error
        }
    }
}
