/*
 * Fragment for signing in by email, with or without a password, built on AuthBaseFragment.
 * onResume attaches the button listeners and onPause removes them, so taps act only while resumed.
 * Each button goes through throttle to a base-class notify call: sign-in validates email, then
 * password, before notifyCredentials; continue sends the email alone; close calls notifyClose; the
 * footer action button ends in notifyContinue; forgot-password calls notifyRetry. onCreateView
 * sets up the shared footer and fills in the email from inputModel.
 */
package com.seltazo.view.impl

import app.analytics.Screen
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.seltazo.component.view.InputTextView
import config.AppConfig
import databinding.EmailSignInBinding
import app.ids.ResourceIds
import app.ids.ViewIds
import com.seltazo.R

@SuppressLint("NonConstantResourceId")
class EmailSignInFragment : AuthBaseFragment<EmailSignInBinding>() {

    /**
     * Returns early when hasBinding() reports no binding, since the email is read from the bound
     * input view.
     */
    private fun submitEmailInput() {
        if (!hasBinding()) {
            return
        }
        val email = getInputView().text
        notifyEmailOnly(email)
    }

    private fun signInWithPassword() {
        if (!hasBinding()) {
            return
        }
        val email = getInputView().text
        val password = binding.authPassword.text
        // The email is checked before the password, and the first failing check ends the attempt
        // without calling notifyCredentials.
        if (!validateEmailField(email)) {
            return
        }
        if (!validatePassword(binding.authPassword as InputTextView, password)) {
            return
        }
        notifyCredentials(email, password)
    }

    private fun postSubmitEmail() {
        // When throttle is null, the posted action does not run.
        throttle?.execute { invokeDismiss() }
    }

    private fun invokeDismiss() {
        notifyClose()
    }

    private fun postSignIn() {
        throttle?.execute { submitEmailInput() }
    }

    /**
     * Shows the label; nothing in this fragment hides it again.
     */
    fun showError(errorMessage: String) {
        binding.errorLabel.text = errorMessage
        binding.errorLabel.visibility = View.VISIBLE
    }

    fun submitSignIn() {
        throttle?.execute { signInWithPassword() }
    }

    override fun getPrimaryButton(): View?
        = null

    /**
     * Read from the input view on each access, not cached.
     */
    override val email: String
        get() = getInputView().text.toString()

    override fun getInputView(): InputTextView
        = binding.auth as InputTextView

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        toolbar = root?.findViewById<Toolbar>(ViewIds.toolbar)
        // The footer is also the tablet area search's, which hides its sign-in buttons: they take
        // their sign-in words here, and its search parts, which do nothing here, are hidden.
        binding.footer.actionButton.setText(R.string.account_google_sign_in)
        binding.footer.forgotPasswordButton.setText(R.string.account_forgot_password)
        binding.footer.forgotPasswordButton.visibility = View.VISIBLE
        binding.footer.saveSearchButton.visibility = View.GONE
        binding.footer.filterBlock.root.visibility = View.GONE
        binding.footer.searchTypeBlock.root.visibility = View.GONE

        // The email is filled in only when an inputModel exists; otherwise the field is left as
        // inflated.
        inputModel?.let { getInputView().setText(it.email) }

        return root
    }


    public override fun onPause() {
        super.onPause()
        // Listeners are cleared here and set again in onResume, so each resume attaches a fresh
        // set.
        binding.signInButton.setOnClickListener(null)
        binding.continueButton.setOnClickListener(null)
        binding.closeButton.setOnClickListener(null)
        binding.footer.actionButton.setOnClickListener(null)
        binding.footer.forgotPasswordButton.setOnClickListener(null)
    }

    public override fun onResume() {
        super.onResume()
        binding.signInButton.setOnClickListener { onSignInClick(it) }
        binding.continueButton.setOnClickListener { onEmailSubmitClick(it) }
        binding.closeButton.setOnClickListener { onEmailPostClick(it) }
        binding.footer.actionButton.setOnClickListener { onPasswordClick(it) }
        // Lite mode picks the alternate footer message and hides the action button below, though
        // its click listener is still set.
        binding.footer.messageLabel.text = getString(
            if (AppConfig.obtain().isLiteMode()) ResourceIds.footerMessageAlternate else ResourceIds.footerMessageDefault
        )

        binding.footer.actionButton.apply { visibility = if (AppConfig.obtain().isLiteMode()) View.GONE else View.VISIBLE

        }
        binding.footer.forgotPasswordButton.setOnClickListener { onForgotClick(it) }
    }

    private fun onSignInClick(v: View) {
        submitSignIn()
    }

    private fun onEmailSubmitClick(v: View) {
        postSignIn()
    }

    private fun onEmailPostClick(v: View) {
        postSubmitEmail()
    }

    private fun onPasswordClick(v: View) {
        postHideProgress()
    }

    private fun onForgotClick(v: View) {
        notifyRetry()
    }

    private fun hideProgressOnMain() {
        notifyContinue()
    }

    fun postHideProgress() {
        throttle?.execute { hideProgressOnMain() }
    }

    /**
     * attachToParent is false, so the container supplies layout parameters only.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EmailSignInBinding {
        return EmailSignInBinding.inflate(inflater, container, false)
    }

    override fun getScreenName(): Screen
        = Screen("SignInEmail", "account_login")
}
