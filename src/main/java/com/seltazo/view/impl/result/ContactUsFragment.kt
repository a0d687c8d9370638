/*
 * Shows a contact form whose department spinner decides which optional inputs are visible,
 * collects the inputs into a ContactUs model and passes it to ContactUsViewModel for submission.
 * clearFields recreates the model, and applyDepartment updates it whenever the spinner changes.
 * Once validateForm passes, submitContact copies the input texts into the model. Observers
 * registered in initViews prefill inputs, show field errors, open and close a progress dialog, ask
 * for confirmation and swap the form for the success footer. Click and selection listeners are
 * attached in onResume and removed in onPause, so they only act while the fragment is resumed.
 */
package com.seltazo.view.impl.result

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.analytics.Screen
import app.events.DebouncedClickListener
import viewmodel.ViewModelProviderFactory
import app.ids.ResourceIds
import app.ids.ResourceIdsGamma
import app.ids.StyleRes
import app.prefs.PreferenceSettings
import app.ui.binding.FormBinding
import app.viewmodels.ContactUsViewModel
import com.seltazo.core.models.ContactUs
import com.seltazo.core.models.enums.ContactUsDepartment
import com.seltazo.core.utilities.AppHelper
import com.seltazo.core.utilities.AppNavigator2
import com.seltazo.core.utilities.DeviceInfo
import com.seltazo.core.utilities.DialogUtils
import com.seltazo.core.utilities.TextUtils2
import com.seltazo.view.impl.BaseViewModelFragment
import resources.SuccessResource

@SuppressLint("NonConstantResourceId")
open class ContactUsFragment : BaseViewModelFragment<ContactUsViewModel, FormBinding>(),
    AdapterView.OnItemSelectedListener {

    /**
     * Must be assigned before createViewModel runs, because that call reads it to build the
     * ViewModelProvider; lateinit throws if it is still unset.
     */
    lateinit var viewModelProviderFactory: ViewModelProviderFactory

    /**
     * Kept so a later loading signal can dismiss the same dialog, and so showProgressDialog can
     * avoid opening a second one.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Form model that submitContact fills in. It stays null until clearFields first runs in
     * onCreateView, and while it is null applyDepartment changes nothing.
     */
    private var contactUs: ContactUs? = null

    /**
     * Maps the spinner position to a department through fromId; nothing changes when the model is
     * null or the position maps to no department. emailInput is shown only for AgencySignUp and
     * BillingQueries, and nameInput only for AgencySignUp, which matches the departments for which
     * submitContact reads those inputs into company and location.
     */
    private fun applyDepartment(position: Int) {
        val department = ContactUsDepartment.Companion.fromId(position)
        contactUs?.let { contact ->
            if (department != null) {
                contact.department = department
                when (department) {
                    ContactUsDepartment.AgencySignUp -> {
                        binding.emailInput.visibility = View.VISIBLE
                        binding.nameInput.visibility = View.VISIBLE
                    }
                    ContactUsDepartment.GeneralEnquiry -> {
                        binding.emailInput.visibility = View.GONE
                        binding.nameInput.visibility = View.GONE
                    }
                    ContactUsDepartment.BillingQueries -> {
                        binding.emailInput.visibility = View.VISIBLE
                        binding.nameInput.visibility = View.GONE
                    }
                    ContactUsDepartment.Feedback -> {
                        binding.emailInput.visibility = View.GONE
                        binding.nameInput.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Toolbar navigation closes the dialog without saving anything.
     */
    private val navigationClickListener = View.OnClickListener {
        dismiss()
    }

    /**
     * Reverses the last two steps of resetForm, hiding the form and revealing the footer.
     */
    private fun showSuccessState() {
        binding.scrollView.visibility = View.GONE
        binding.footerLayout.visibility = View.VISIBLE
    }

    /**
     * This clears the fields, creates a new contactUs with the department the spinner shows, and
     * shows the form again in place of the footer.
     */
    private fun resetForm() {
        clearFields()
        // Needed because clearFields resets the department to Feedback; re-reading the spinner
        // keeps the model and the field visibility in line with what the user sees.
        applyDepartment(binding.countrySpinner.selectedItemPosition)
        binding.scrollView.visibility = View.VISIBLE
        binding.footerLayout.visibility = View.GONE
    }

    private fun clearFields() {
        // Every new model starts as Feedback, so callers that need the spinner's department must
        // call applyDepartment afterwards, as resetForm does.
        contactUs = ContactUs(null, null, ContactUsDepartment.Feedback, null, null, null, null)
        binding.addressInput.setText(null)
        binding.notesInput.setText(null)
        binding.cityInput.setText(null)
        binding.phoneInput.setText(null)
        binding.emailInput.setText(null)
        binding.nameInput.setText(null)
    }

    /**
     * The field assignments sit inside a safe-call run, so they are skipped when contactUs is
     * null. The also block is chained without a safe call, so submitContactUs still runs and
     * receives the current contactUs, null included. company and location are only set for the
     * departments whose inputs applyDepartment shows.
     */
    private fun submitContact() = contactUs?.run {
        email = TextUtils2.requireTextOrNull(binding.phoneInput.text)
        message = TextUtils2.requireTextOrNull(binding.addressInput.text)
        // Device details are rebuilt on each submit from the current context and a fresh
        // PreferenceSettings.
        deviceInfo = AppHelper.buildDeviceInfo(requireContext(), PreferenceSettings(), null)
        contactNumber = TextUtils2.requireTextOrNull(binding.cityInput.text)
        name = TextUtils2.requireTextOrNull(binding.notesInput.text)
        if (department == ContactUsDepartment.AgencySignUp || department == ContactUsDepartment.BillingQueries) {
            company = TextUtils2.requireTextOrNull(binding.emailInput.text)
        }
        if (department == ContactUsDepartment.AgencySignUp) {
            location = TextUtils2.requireTextOrNull(binding.nameInput.text)
        }
    }.also {
        viewModel.submitContactUs(contactUs)
    }

    /**
     * This is the path the resumed save button uses, so a tap submits only after validateForm
     * returns true.
     */
    private fun validateAndSubmit() {
        if (validateForm())
            submitContact()
    }

    private fun observeEmailError(resource: SuccessResource) {
        handleResource(resource) { showEmailError(it as Boolean) }
    }

    /**
     * The error flag passed to applyValidation is the constant true, so each call marks phoneInput
     * with emailError whatever value holds.
     */
    private fun showEmailError(value: Boolean) {
        binding.phoneInput.applyValidation(true, ResourceIds.emailError)
    }

    private fun observeContactNumberError(resource: SuccessResource) {
        handleResource(resource) { showContactNumberError(it as Boolean) }
    }

    private fun showContactNumberError(value: Boolean) {
        binding.cityInput.applyValidation(true, ResourceIds.contactNumberError)
    }

    private fun observeLoading(resource: SuccessResource) {
        handleResource(resource) { showLoading(it as Boolean) }
    }

    private fun showLoading(value: Boolean) {
        showProgressDialog()
    }

    private fun observeLoadingFinished(resource: SuccessResource) {
        handleResource(resource) { dismissProgress(it as Boolean) }
    }

    private fun dismissProgress(value: Boolean) {
        progressDialog?.dismiss()
    }

    private fun observeSuccess(resource: SuccessResource) {
        handleResource(resource) { onSuccess(it as Boolean) }
    }

    private fun onSuccess(value: Boolean) {
        showSuccessState()
    }

    /**
     * A null value leaves whatever text the input already holds.
     */
    private fun setEmailText(profileData: String?) {
        if (profileData != null) {
            binding.phoneInput.setText(profileData)
        }
    }


    private fun setContactNumberText(agentData: String?) {
        if (agentData != null) {
            binding.cityInput.setText(agentData)
        }
    }


    private fun setNameText(preferencesData: String?) {
        if (preferencesData != null) {
            binding.notesInput.setText(preferencesData)
        }
    }


    /**
     * A null submittedContact produces no dialog.
     */
    private fun onConfirmRequested(submittedContact: ContactUs?) {
        if (submittedContact == null) return
        showConfirmDialog(submittedContact)
    }

    private fun showProgressDialog() {
        // Returns early while a dialog is visible, so repeated loading signals neither stack
        // dialogs nor replace the reference to the visible one.
        if (progressDialog?.isShowing == true) return
        progressDialog = DialogUtils.newInfoView(context, null, getString(ResourceIds.progressMessage))
        progressDialog?.show()
    }

    /**
     * Confirming resubmits the same model without running validateForm again, while declining
     * closes the whole fragment and not only the alert.
     */
    private fun showConfirmDialog(model: ContactUs) {
        val builder = AlertDialog.Builder(requireContext(), StyleRes.alertDialogStyle)
            .setTitle(ResourceIds.confirmTitle)
            .setMessage(ResourceIds.confirmMessage)
            .setPositiveButton(ResourceIds.confirmPositive) { _, _ ->
                viewModel.submitContactUs(model)
            }
            .setNegativeButton(ResourceIds.confirmNegative) { _, _ ->
                dismiss()
            }
        builder.show()
    }

    // The name check always runs so its error is shown; the remaining checks stop at the first failure.
    protected fun validateForm(): Boolean {
        // text?.isEmpty() != false is true for both null and empty text, so a missing name counts
        // as an error.
        val nameValid = binding.notesInput.applyValidation(
            binding.notesInput.text?.isEmpty() != false,
            ResourceIds.nameRequired
        )
        if (!binding.cityInput.applyValidation(
                binding.cityInput.text?.isEmpty() != false,
                ResourceIds.contactNumberRequired
            )
        ) return false
        // Null text is replaced by an empty string before the digit check.
        if (!binding.cityInput.applyValidation(
                !TextUtils2.isDigits(binding.cityInput.text ?: ""), ResourceIds.contactNumberError
            )
        ) return false
        // The error condition can only be true for AgencySignUp with an empty nameInput; for every
        // other department the hidden nameInput passes false here.
        if (!binding.nameInput.applyValidation(
                contactUs?.department == ContactUsDepartment.AgencySignUp && binding.nameInput.text?.isEmpty() != false,
                ResourceIds.companyRequired
            )
        ) return false
        return nameValid
    }

    /**
     * Chooses between two dialog styles using DeviceInfo.isPrimaryFlagEnabled(); setStyle is
     * called in onCreate so the style is set before the view is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (DeviceInfo.isPrimaryFlagEnabled())
            setStyle(STYLE_NORMAL, StyleRes.alertDialogStyleSecondary)
        else
            setStyle(STYLE_NORMAL, StyleRes.alertDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is only touched after this super call returns.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener(navigationClickListener)
        // Unvalidated handler: onResume replaces it with one that calls validateAndSubmit, and
        // onPause clears it.
        binding.saveButton.setOnClickListener { submitContact() }

        val adapter = ArrayAdapter<String>(
            requireContext(),
            ResourceIdsGamma.spinner_item,
            ContactUsDepartment.descriptions
        )
        adapter.setDropDownViewResource(ResourceIdsGamma.spinner_dropdown_item)
        binding.countrySpinner.adapter = adapter
        binding.countrySpinner.setSelection(0)
        // Returning false leaves the touch unconsumed, so the spinner still opens after the
        // keyboard is hidden.
        binding.countrySpinner.setOnTouchListener { _, _ ->
            AppNavigator2.hideKeyboardForActivity(requireActivity())
            false
        }

        // Makes links inside titleText respond to taps.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()

        // Creates the first model; it stays Feedback until the spinner reports a selection through
        // onItemSelected.
        clearFields()

        return rootView
    }

    /**
     * Only reached while resumed, since onResume registers this fragment as the listener and
     * onPause removes it.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        applyDepartment(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Do nothing
    }

    /**
     * Listeners are cleared before super.onPause so no click or selection is handled while paused;
     * onResume attaches all three again.
     */
    override fun onPause() {
        binding.saveButton.setOnClickListener(null)
        binding.countrySpinner.onItemSelectedListener = null
        binding.subtitleText.setOnClickListener(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Replaces the unvalidated listener set in onCreateView.
        binding.saveButton.setOnClickListener(DebouncedClickListener { validateAndSubmit() })
        binding.countrySpinner.onItemSelectedListener = this
        binding.subtitleText.setOnClickListener {
            resetForm()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FormBinding =
        FormBinding.inflate(inflater, container, false)

    override fun createViewModel(): ContactUsViewModel =
        ViewModelProvider(this, viewModelProviderFactory).get(ContactUsViewModel::class.java)

    override val screen: Screen get() =
        Screen("ContactUs", "general_contactus")

    /**
     * The listingType argument is dropped, so the base tracker always receives null for this
     * screen.
     */
    override fun trackScreen(screenName: Screen, listingType: Int?) =
        super.trackScreen(screenName, null)

    /**
     * Registered with this fragment as lifecycle owner. The states are routed as follows:
     * sentState to the phoneInput email error, duplicateState to the cityInput contact number
     * error, saveState to opening the progress dialog, loadingState to closing it, and errorState
     * to the success footer. The !! on those five throws if a null is posted.
     */
    override fun initViews() {
        viewModel.profileData.observe(this) { setEmailText(it) }
        viewModel.agentData.observe(this) { setContactNumberText(it) }
        viewModel.preferencesData.observe(this) { setNameText(it) }
        viewModel.submittedContact.observe(this) { onConfirmRequested(it) }
        viewModel.sentState.observe(this) { observeEmailError(it!!) }
        viewModel.duplicateState.observe(this) { observeContactNumberError(it!!) }
        viewModel.saveState.observe(this) { observeLoading(it!!) }
        viewModel.loadingState.observe(this) { observeLoadingFinished(it!!) }
        viewModel.errorState.observe(this) { observeSuccess(it!!) }
    }

    companion object {
        fun newInstance(): ContactUsFragment {
            return ContactUsFragment()
        }
    }
}
