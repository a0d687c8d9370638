/*
 * Base for report forms built on ReportViewModel and MoreInformationBinding. It prefills and locks
 * the name and username for a logged-in session, keeps a live character counter for the
 * description, validates the form and shows a single progress dialog. It is registered with
 * EventBus from onStart to onStop. Subclasses supply bindDevelopment, bindListing and
 * submitReport, which observeViewModel calls when the matching view-model stream emits. The
 * TextWatcher callbacks are left empty.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.data.AppSessionObserver
import app.ids.IntegerIds
import app.ids.ResourceIds
import app.ui.binding.MoreInformationBinding
import app.viewmodels.ReportViewModel
import com.google.android.material.textfield.TextInputEditText
import com.seltazo.App
import com.seltazo.component.view.InputTextView
import com.seltazo.core.models.ReportDevelopment
import com.seltazo.core.models.listing.ReportListing
import com.seltazo.core.utilities.DialogUtils
import com.seltazo.core.utilities.EmailHelper
import viewmodel.ViewModelProviderFactory
import org.greenrobot.eventbus.EventBus
import java.util.Locale
import javax.inject.Inject

@SuppressLint("NonConstantResourceId")
abstract class ReportBaseFragment : BaseViewModelFragment2<ReportViewModel, MoreInformationBinding>(), TextWatcher {

    /**
     * Injected by the base onCreate before createViewModel uses it.
     */
    @Inject
    lateinit var viewModelProviderFactory: ViewModelProviderFactory
    /**
     * Created by showProgressDialog; subclasses reach it through getProgressDialog.
     */
    private var progressDialog: ProgressDialog? = null

    protected fun getProgressDialog(): ProgressDialog? {
        return progressDialog
    }

    override fun afterTextChanged(s: Editable?) {
        //not used
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //not used
    }

    open fun populateCredentials() {
        // Logged-in users get their identity filled in and the two fields disabled so they cannot
        // be edited. Anonymous users type both.
        if (AppSessionObserver.getInstance().eventTracker.isLoggedIn) {
            val credentials = AppSessionObserver.getInstance().eventTracker.credentials
            binding.apply {
                // Throws if the session reports logged in but has no credentials.
                nameInput.setText(credentials!!.friendlyName)
                usernameInput.setText(credentials.username)

                nameInput.isEnabled = false
                usernameInput.isEnabled = false
            }
        }

        binding.apply {
            descriptionInput.setInputTextListener(object : InputTextView.InputTextListener {
                override fun onInputChanged(
                    sender: TextInputEditText,
                    sequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    updateCharCount(sequence)
                }
            })

            // Seeds the counter from text already present. For example, "abc" with a maximum of
            // 500 shows "3 / 500".
            updateCharCount(descriptionInput.text)
        }
    }


    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //not used
    }

    override fun onStart() {
        super.onStart()
        // Registration and unregistration must stay paired; EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Every check runs with no short-circuit, so each invalid field shows its error at once.
     * applyValidation gets the failure condition and returns false when it applies. Any false
     * makes the form invalid.
     */
    open fun validateForm(): Boolean {
        val email = binding.usernameInput.text
        var isValid = validateDescription()
        if (!binding.usernameInput.applyValidation(
                !EmailHelper.isValidEmail(email),
                ResourceIds.invalidEmailError
            )
        ) {
            isValid = false
        }

        // validate input fields
        if (!binding.nameInput.applyValidation(binding.nameInput.text.isNullOrEmpty(), ResourceIds.nameRequiredError)) {
            isValid = false
        }

        return isValid
    }

    open fun validateDescription(): Boolean {
        // validate input fields
        return binding.descriptionInput.applyValidation(
            binding.descriptionInput.text.isNullOrEmpty(),
            ResourceIds.descriptionRequiredError
        )
    }

    protected fun showProgressDialog() {
        // Returns early while a dialog is showing, so repeated calls never stack dialogs.
        if (progressDialog?.isShowing == true) {
            return
        }
        progressDialog = DialogUtils.newInfoView(context, null, App.getString(ResourceIds.reportProgressMessage))
        progressDialog!!.show()
    }

    abstract fun bindDevelopment(development: ReportDevelopment)
    abstract fun bindListing(result: ReportListing)
    abstract fun submitReport()


    override fun observeViewModel() {
        viewModel.developmentReportResult.observe(this) { bindDevelopment(it!!) }
        // The emitted value is ignored; any emission triggers submitReport.
        viewModel.reportProgressResult.observe(this) { submitReport() }
        viewModel.listingReportResult.observe(this) { bindListing(it!!) }
    }

    private fun updateCharCount(value: CharSequence?) {
        // Uses the default locale for the digits. The maximum comes from an integer resource and
        // is only displayed, not enforced here.
        binding.charCount.text = String.format(
            Locale.getDefault(),
            "%1\$d / %2\$d",
            value?.length,
            App.getInt(IntegerIds.reportDescriptionMaxLength)
        )
    }

    override fun createViewModel(): ReportViewModel {
        return ViewModelProvider(this, viewModelProviderFactory)[ReportViewModel::class.java]
    }

    companion object {}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MoreInformationBinding {
        return MoreInformationBinding.inflate(inflater, container, false)
    }

}
