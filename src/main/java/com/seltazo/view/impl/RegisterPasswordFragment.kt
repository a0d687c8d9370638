/*
 * Shows a sign-up form asking for an email and a password, built on AuthBaseFragment, which
 * supplies the validation, throttle and notify calls used here. onCreateView pre-fills the email
 * from inputModel when one exists. onResume attaches the click listeners and onPause removes them,
 * so the buttons respond only while the screen is resumed. Submitting checks the email and then
 * the password, and passes both on only when both pass.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.Screen
import app.config.RemoteConfigProvider
import app.ids.ResourceIds
import app.ui.binding.InputFormBinding
import app.ui.binding.SupportButtonBinding
import com.seltazo.component.view.InputTextView

@SuppressLint("NonConstantResourceId")
class RegisterPasswordFragment : AuthBaseFragment<InputFormBinding>() {

    override fun getScreenName(): Screen
        = Screen("RegisterPassword", "account_signup")

    /**
     * No primary button is exposed to the base class.
     */
    override fun getPrimaryButton(): View?
        = null

    override fun getInputView(): InputTextView
        = binding.auth

    override val email: String
        get() = binding.authEmail.text.toString()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): InputFormBinding
    {
        return InputFormBinding.inflate(inflater, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        toolbar = binding.toolbar

        if (inputModel != null) {
            binding.authEmail.setText(inputModel!!.email)
        }

        return view
    }

    override fun onPause() {
        super.onPause()
        binding.submitButton.setOnClickListener(null)
        binding.titleText.setOnClickListener(null)
        binding.buttonsSection.signInButton.setOnClickListener(null)
        binding.buttonsSection.linkButton.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()

        binding.submitButton.setOnClickListener { submitRegistration() }

        binding.titleText.setOnClickListener { requireActivity().onBackPressed() }

        binding.buttonsSection.signInButton.setOnClickListener {
            scheduleDismiss()
        }

        // The label and the sign-in button depend on the same remote flag, which is read again on
        // every resume. When the flag is on, the enabled label is shown and the sign-in button is
        // hidden.
        binding.buttonsSection.linkLabel.setText(
            getString(
                if (RemoteConfigProvider.factory.obtain().isSignInEnabled)
                    ResourceIds.linkLabelWhenEnabled
                else
                    ResourceIds.linkLabelWhenDisabled))

        binding.buttonsSection.signInButton.visibility =
            if (RemoteConfigProvider.factory.obtain().isSignInEnabled)
                View.GONE
            else
                View.VISIBLE

        binding.buttonsSection.linkButton.setOnClickListener { notifyContinue() }

    }

    override fun onStart() {
        super.onStart()
        binding.toolbar.setNavigationOnClickListener { handleBackNavigation() }
    }

    fun submitRegistration() {
        val email = binding.authEmail.text
        val password = getInputView().text

        val emailInputView = binding.authEmail

        // Short-circuits, so the password is not validated when the email check fails.
        if (!validateEmail(emailInputView, email)
            || !validatePasswordField(password)) {
            return
        }

        notifyEmailPassword(email, password)
    }

    fun scheduleDismiss() {
        // Goes through the throttle's debounce instead of closing at once. When throttle is null,
        // the tap does nothing.
        throttle?.debounce { notifyClose() }
    }
}

// The registration form's views under the names this screen reads them by (the bindings' own names).
private val InputFormBinding.authEmail get() = firstInput
private val InputFormBinding.auth get() = secondInput
private val SupportButtonBinding.signInButton get() = supportButton
private val SupportButtonBinding.linkLabel get() = firstText
private val SupportButtonBinding.linkButton get() = secondText
