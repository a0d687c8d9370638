/*
 * Base screen for sending a contact message. It inflates ContactFormBinding and gets a
 * ContactMessageViewModel from the injected factory, and it leaves views, listeners, title, retry
 * and the sent case to subclasses. After onViewCreated sets up the form and fills it from the view
 * model, success results are routed by result type to field errors, a dialog, an EventBus post or
 * onMessageSent, while failure messages open a retry dialog. Subclasses show the shared progress
 * dialog through showProgress, and it is closed before any result or retry dialog appears. Between
 * onStart and onStop the fragment listens on the default EventBus to close itself or refill the
 * form.
 */
package com.seltazo.view.impl.result

import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.seltazo.core.exceptions.BadRequestException
import com.seltazo.core.models.listing.ContactMessageResult
import com.seltazo.core.utilities.DeviceInfo
import com.seltazo.core.utilities.DialogUtils
import com.seltazo.core.utilities.EmailHelper
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.view.impl.BaseViewModelFragment
import app.ui.binding.ContactFormBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.events.ForgotPasswordEvent
import app.events.SessionLoggedOutEvent
import app.events.ThrowableHolder
import viewmodel.ViewModelProviderFactory
import app.ids.ResourceIds
import app.ids.StyleRes
import resources.SuccessResource
import androidx.viewbinding.ViewBinding
import app.viewmodels.BaseViewModel
import app.viewmodels.ContactMessageViewModel

abstract class BaseContactFragment<V : BaseViewModel, VB : ViewBinding> : BaseViewModelFragment<ContactMessageViewModel, ContactFormBinding>() {

    /**
     * Kept between calls so that showProgress can reuse a dialog that is still showing.
     * dismissProgress closes it but keeps the reference, so the next showProgress finds it not
     * showing and creates a new one.
     */
    private var progressDialog: ProgressDialog? = null

    protected var toolbarTitle: String? = null

    /**
     * Where on the page the contact was started; subclasses read it from their arguments.
     */
    protected var positionOnPage: String? = null

    /**
     * Must be assigned before createViewModel runs, or reading this lateinit property throws.
     */
    lateinit var viewModelProviderFactory: ViewModelProviderFactory

    override fun initViews() {
        // Both observers are tied to the fragment's lifecycle. A failure's payload is ignored and
        // only a retry is offered.
        this.viewModel.getFailureMessages().observe(this, Observer { onPromptEvent(it) })
        this.viewModel.getSuccessMessages().observe(this, Observer { onContactResult(it!!) })
    }

    private fun onPromptEvent(promptEvent: SuccessResource) {
        showConfirmation()
    }

    private fun onContactResult(contactMessageResult: ContactMessageResult) {
        handleResult(contactMessageResult)
    }

    private fun dismissProgress() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Closes the progress dialog first so it doesn't stay behind the alert. Retry hands control to
     * the subclass through onRetryRequested, and Cancel dismisses the whole screen.
     */
    private fun showConfirmation() {
        dismissProgress()
        AlertDialog.Builder(requireContext(), StyleRes.alertDialogTheme).setTitle(ResourceIds.retryDialogTitle).setMessage(ResourceIds.retryDialogMessage).setPositiveButton(ResourceIds.retryButton) { dialog, which ->
            onConfirmClicked(dialog, which)
        }.setNegativeButton(ResourceIds.cancelButton) { dialog, which -> onCancelClicked(dialog, which) }.show()
    }

    private fun onConfirmClicked(dialog: DialogInterface, which: Int) {
        onRetryRequested()
    }

    private fun onCancelClicked(dialog: DialogInterface, which: Int) {
        dismiss()
    }

    private fun handleResult(contactMessageResult: ContactMessageResult) {
        // Any result ends the pending request, so the progress dialog closes first. A type value
        // not listed below does nothing more; for example, type 1 only marks the user token field
        // with its invalid error and leaves the screen open.
        dismissProgress()

        // 0 = sent, 1 and 2 = invalid field, 3 = error dialog, 4 = posted as a bad request
        when (contactMessageResult.contactMessageResultType) {

            0 -> onMessageSent()

            1 -> (requireBinding() as ContactFormBinding).userTokenInput.applyValidation(true, ResourceIds.userTokenInvalidError)

            2 -> (requireBinding() as ContactFormBinding).emailInput.applyValidation(true, ResourceIds.emailInvalidError)

            3 -> showErrorDialog(contactMessageResult.errorMessage)

            4 -> postError(contactMessageResult.errorMessage)
        }
    }

    private fun showErrorDialog(errorMessage: String?) {
        NavigatorProvider.getNavigator().showSimpleDialog(
            childFragmentManager,
            errorMessage
        )
    }

    /**
     * Copies the view model's search token, user token and username into the form. It runs after
     * view creation and again on the session event, so the binding must exist.
     */
    private fun bindViewModelData() {
        val binding = requireBinding() as ContactFormBinding
        binding.searchTokenInput.setText(viewModel.searchToken)
        binding.userTokenInput.setText(viewModel.userToken)
        binding.emailInput.setText(viewModel.username)
    }

    /**
     * The message is not shown here; it is wrapped in a BadRequestException and posted on the
     * default EventBus for whatever subscriber handles ThrowableHolder.
     */
    private fun postError(errorMessage: String?) {
        EventBus.getDefault().post(ThrowableHolder(BadRequestException(null, errorMessage)))
    }

    private fun initToolbar() {
        val binding = requireBinding() as ContactFormBinding
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        binding.toolbar.setTitle(getScreenTitle())
    }

    private fun onNavigationClick(view: View) {
        dismiss()
    }

    /**
     * The dialog theme is set in onCreate, before the dialog and view are built, and only when the
     * device flag is on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (DeviceInfo.isPrimaryFlagEnabled()) {
            setStyle(
                0,
                StyleRes.dialogFragmentTheme
            )
        }
    }

    /**
     * Creates a dialog only when none exists or the previous one is no longer showing, so repeated
     * calls during one request never stack dialogs.
     */
    protected fun showProgress() {
        if (progressDialog == null || !progressDialog!!.isShowing) {
            progressDialog = DialogUtils.newInfoView(context, null, getString(ResourceIds.progressMessage))
            progressDialog!!.show()
        }
    }

    /**
     * Returns true only when every check passes. The non-short-circuit and runs applyValidation on
     * all three fields, so each field shows its own error at once. For email, && skips the format
     * check whenever the blank check's call returns false.
     */
    protected fun validateInputs(): Boolean {
        val binding = requireBinding() as ContactFormBinding
        var isValid = true
        isValid = isValid and binding.searchTokenInput.applyValidation(
            binding.searchTokenInput.text == null || binding.searchTokenInput.text!!.isEmpty(),
            ResourceIds.searchTokenRequiredError
        )

        isValid = isValid and binding.userTokenInput.applyValidation(
            binding.userTokenInput.text == null || binding.userTokenInput.text!!.isEmpty(),
            ResourceIds.userTokenRequiredError
        )

        isValid = isValid and (binding.emailInput.applyValidation(
            TextFormatter.isBlank(
                binding.emailInput.text
            ), ResourceIds.emailRequiredError
        ) &&
            binding.emailInput.applyValidation(
                !EmailHelper.isValidEmail(
                    binding.emailInput.text
                ), ResourceIds.emailInvalidError
            ))

        return isValid
    }

    /**
     * EventBus delivers this only while the fragment is registered, between onStart and onStop.
     */
    @Subscribe
    fun onForgotPassword(event: ForgotPasswordEvent) {
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // The guard keeps the fragment from being registered twice with the same bus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    /**
     * Refills the form from the view model when this event arrives.
     */
    @Subscribe
    fun onUserLoggedIn(event: SessionLoggedOutEvent) {
        bindViewModelData()
    }

    /**
     * The form is filled last, after subclasses have set up their views and listeners and the
     * toolbar has its title.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        initToolbar()
        setupListeners()
        bindViewModelData()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ContactFormBinding {
        return ContactFormBinding.inflate(inflater, container, false)
    }

    override fun createViewModel(): ContactMessageViewModel {
        return ViewModelProvider(
            this,
            viewModelProviderFactory
        )[ContactMessageViewModel::class.java]
    }

    protected abstract fun setupViews()

    protected abstract fun setupListeners()

    protected abstract fun getScreenTitle(): String

    abstract fun onRetryRequested()

    protected abstract fun onMessageSent()

    protected abstract fun buildTrackingParams(positionOnPage: String): Map<String, String>

}
