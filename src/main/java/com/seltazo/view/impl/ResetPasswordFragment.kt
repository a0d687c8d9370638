/*
 * Reset-password screen that asks for the new password twice and passes it on as a token once
 * validatePasswordConfirmation accepts the pair. It reuses the two-input toolbar layout, reading
 * its views through the extension properties at the end, and attaches the submit handler only
 * while resumed.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.Screen
import app.ids.ViewIds
import app.ui.binding.InputToolbarBinding
import com.seltazo.component.view.InputTextView

@SuppressLint("NonConstantResourceId")
class ResetPasswordFragment : AuthBaseFragment<InputToolbarBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): InputToolbarBinding {
        return InputToolbarBinding.inflate(inflater, container, false)
    }

    /**
     * The layout's second button is this screen's primary button; submission is wired to
     * binding.button instead.
     */
    override fun getPrimaryButton(): View
        = binding.toolbarCancelButton
    /**
     * This screen collects no email.
     */
    override val email: String
        get() = ""
    override fun getInputView(): InputTextView
        = binding.auth

    override fun getScreenName() = Screen("ResetPassword", "account_resetpassword")

    private fun onSubmitClicked(view: View) {
        submitReset()
    }

    private val confirmInput: InputTextView
        get() = binding.authConfirm

    fun submitReset() {
        val first = getInputView().text
        val second = confirmInput.text

        // On a rejected pair nothing is sent; only the first field's text goes to notifyToken.
        if (!validatePasswordConfirmation(first, second))
            return

        notifyToken(first.toString())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The toolbar is looked up in the inflated view, so it stays null when the base class
        // returns no view.
        toolbar = view?.findViewById(ViewIds.toolbar)
        return view
    }

    override fun onPause() {
        super.onPause()
        binding.button.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        binding.button.setOnClickListener { onSubmitClicked(it) }
    }
}

// The reset form's views under the names this screen reads them by (InputToolbarBinding's own names).
private val InputToolbarBinding.toolbarCancelButton get() = secondButton
private val InputToolbarBinding.auth get() = firstInput
private val InputToolbarBinding.authConfirm get() = secondInput
