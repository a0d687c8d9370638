/*
 * Collects an email address for the authentication flow. The submit button is wired only between
 * onResume and onPause. It reads the input view, validates the text and passes a valid address to
 * notifyEmailOnly. When the view is created, an email already held in the inherited inputModel is
 * put back into the field.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import app.ids.ViewIds
import bindings.AuthEmailBinding
import com.seltazo.component.view.InputTextView

@SuppressLint("NonConstantResourceId")
class AuthEmailFragment : AuthBaseFragment<AuthEmailBinding>() {

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): AuthEmailBinding {
        return AuthEmailBinding.inflate(inflater, container, false)
    }

    /**
     * Read from the input field on every access, so it always matches what is currently typed.
     */
    override val email: String get() {
        return getInputView().text.toString()
    }

    override fun getPrimaryButton(): View? {
        return binding.toolbarCancelButton
    }

    override fun getInputView(): InputTextView {
        return binding.auth as InputTextView
    }

    fun submitEmail() {
        val email = getInputView().text
        // Nothing is sent when validation fails. How the failure is shown to the user is left to
        // validateEmailField.
        if ( validateEmailField(email)) {
            notifyEmailOnly(email)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Stays null if the base class returns no view.
        toolbar = view?.findViewById<Toolbar>(ViewIds.toolbar)

        val prevModel = inputModel
        if ( prevModel != null ) {
            getInputView().setText( prevModel.email )
        }

        return view
    }

    override fun onPause() {
        super.onPause()
        // Clearing the listener while paused stops taps from submitting in the background.
        // onResume installs the listener again.
        binding.submitButton.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        binding.submitButton.setOnClickListener { submitEmail() }
    }
}
