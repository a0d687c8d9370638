/*
 * Password reset screen built on AuthBaseFragment. onCreateView inflates through the base class
 * and then calls setupView. setupView restores the input model from saved state, pre-fills the
 * email field and shows either the deep-link message or the normal request prompt. The reset
 * button listener exists only between onResume and onPause, so taps while paused do nothing. A tap
 * validates the typed email and passes it to notifyInput only when it is valid.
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
import com.seltazo.core.models.authentication.AuthenticationInputModel
import app.ui.binding.ForgotPasswordBinding
import res.R

@SuppressLint("NonConstantResourceId")
open class ForgotPasswordFragment : AuthBaseFragment<ForgotPasswordBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ForgotPasswordBinding {
        return ForgotPasswordBinding.inflate(inflater, container, false)
    }

    override fun getInputView(): InputTextView {
        return binding.auth as InputTextView
    }

    open fun setupView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        view: View?
    ): View? {
        // The toolbar is looked up from the passed view, which may be null if the base class
        // returned no view.
        toolbar = view?.findViewById<Toolbar>(R.id.toolbar)

        // Saved state takes precedence over any input model set before recreation.
        if (savedInstanceState != null) {
            inputModel =
                savedInstanceState.getParcelable<AuthenticationInputModel>(AuthBaseFragment.key)
        }

        // Without an input model, the field and both messages are left as the layout defines them.
        inputModel?.run {
            getInputView().setText(email)
            // Exactly one of the two messages is visible: the deep-link note replaces the request
            // prompt.
            if (getIsDeepLink()) {
                binding.deepLinkMessage.visibility = View.VISIBLE
                binding.requestPrompt.visibility = View.GONE
            } else {
                binding.deepLinkMessage.visibility = View.GONE
                binding.requestPrompt.visibility = View.VISIBLE
            }
        }
        return view
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        toolbar = view?.findViewById<Toolbar>(R.id.toolbar)
        return setupView(inflater, container, savedInstanceState, view)
    }

    override fun onPause() {
        super.onPause()
        // The listener is cleared so a paused fragment cannot start a reset.
        binding.resetButton.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        binding.resetButton.setOnClickListener { submitPasswordReset() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The model goes into the bundle before super runs, under the same key setupView reads
        // back.
        outState.apply { putParcelable(AuthBaseFragment.key, inputModel) }
        super.onSaveInstanceState(outState)
    }

    override fun getScreenName(): Screen
        = Screen("ForgotPassword", "account_resetpassword")

    open fun submitPasswordReset() {
        val input = getInputView().text
        // notifyInput receives the raw text only after validateEmailField accepts it.
        if (validateEmailField(input)) {
            notifyInput(input)
        }
    }

    override fun getPrimaryButton(): View {
        return binding.toolbarCancelButton
    }

    /**
     * Reads the live field text each time it is accessed, not the stored input model.
     */
    override val email: String get() {
        return getInputView().text.toString()
    }
}
