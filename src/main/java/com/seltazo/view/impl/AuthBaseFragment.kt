/*
 * Base for authentication screens: subclasses supply an email, a primary button and an input view,
 * and this class adds shared validation, back navigation and notify methods that forward user
 * actions to a host-supplied AuthListener. The host calls setListener and setPresetInputValue
 * after creating the fragment. Each notify method then reads the listener through a weak
 * reference, so a listener that has been collected is silently skipped. The primary button is
 * bound to back navigation only between onResume and onPause.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.seltazo.component.view.InputTextView
import com.seltazo.core.models.authentication.AuthenticationInputModel
import com.seltazo.core.utilities.EmailHelper
import com.seltazo.core.utilities.NavigatorProvider
import app.ids.ResourceIds
import java.lang.ref.WeakReference

@SuppressLint("NonConstantResourceId")
abstract class AuthBaseFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {
    /**
     * Preset data from setPresetInputValue. It may stay null, in which case the deep-link branch
     * and notifyToken are skipped.
     */
    protected var inputModel: AuthenticationInputModel? = null
    protected var toolbar: Toolbar? = null
    /**
     * Held weakly so the fragment does not keep its listener alive. Every notify method
     * dereferences it with !!, so setListener must run before any notify call.
     */
    private var listenerRef: WeakReference<AuthListener?>? = null

    companion object {
        private val INPUT_MODEL_KEY = "INPUT_MODEL"

        /**
         * Lets subclasses read INPUT_MODEL_KEY while the constant itself stays private.
         */
        @JvmStatic
        protected val key: String
            get() = INPUT_MODEL_KEY
    }

    protected fun handleBackNavigation() {
        // A deep-link entry with nothing on the back stack has no earlier screen to return to, so
        // it goes home. Every other case finishes the activity.
        if (inputModel != null && inputModel!!.getIsDeepLink() && requireActivity().supportFragmentManager.backStackEntryCount == 0) {
            NavigatorProvider.navigator.navigateToHome(requireContext())
        } else {
            requireActivity().finish()
        }
    }

    protected fun notifyClose() {
        val listener = listenerRef!!.get()
        listener?.onClose()
    }

    protected fun notifyRetry() {
        val listener = listenerRef!!.get()
        listener?.onRetry()
    }

    protected fun notifyContinue() {
        val listener = listenerRef!!.get()
        listener?.onContinue()
    }

    protected fun notifyPassword(password: CharSequence?) {
        val listener = listenerRef!!.get()
        listener?.onPasswordChanged(password)
    }

    protected fun notifyInput(input: CharSequence?) {
        val listener = listenerRef!!.get()
        listener?.onInputChanged(input)
    }

    protected fun notifyToken(password: String?) {
        val listener = listenerRef!!.get()
        // Fires only when both the listener and the preset model exist. The token comes from the
        // model, not from the caller.
        if (listener != null) {
            if (inputModel != null) {
                listener.onTokenPassword(inputModel!!.token, password)
            }
        }
    }

    protected fun notifyEmail(email: CharSequence?) {
        val listener = listenerRef!!.get()
        listener?.onEmailChanged(email)
    }

    protected fun notifyEmailOnly(email: CharSequence?) {
        val listener = listenerRef!!.get()
        listener?.onEmailSubmitted(email)
    }

    protected fun notifyEmailPassword(email: CharSequence?, password: CharSequence?) {
        val listener = listenerRef!!.get()
        listener?.onEmailPasswordSubmitted(email, password)
    }

    protected fun notifyCredentials(email: CharSequence?, password: CharSequence?) {
        val listener = listenerRef!!.get()
        listener?.onCredentialsSubmitted(email, password)
    }

    abstract val email: String
    abstract fun getPrimaryButton(): View?
    abstract fun getInputView(): InputTextView

    fun setListener(listener: AuthListener?) {
        listenerRef = WeakReference(listener)
    }

    fun setPresetInputValue(presetInputValue: AuthenticationInputModel?) {
        inputModel = presetInputValue
    }

    protected fun validateEmail(inputTextView: InputTextView, text: CharSequence?): Boolean {
        // The required check runs first. When applyValidation returns false for it, the format
        // check never runs, so only one error is applied at a time.
        if (!inputTextView.applyValidation(text.isNullOrEmpty(), ResourceIds.errorEmailRequired)) return false
        else if (!inputTextView.applyValidation(!EmailHelper.isValidEmail(text), ResourceIds.errorEmailInvalid)) return false
        return true
    }

    protected fun validateEmailField(text: CharSequence?): Boolean {
        return validateEmail(getInputView(), text)
    }

    protected fun validatePassword(inputTextView: InputTextView, text: CharSequence?): Boolean {
        return inputTextView.applyValidation(text.isNullOrEmpty(), ResourceIds.errorPasswordRequired)
    }

    protected fun validatePasswordField(text: CharSequence?): Boolean {
        return validatePassword(getInputView(), text)
    }

    protected fun validatePasswordConfirmation(initialText: CharSequence?, confirmationText: CharSequence?): Boolean {
        // Both values go through string templates, so a null becomes the text "null" and two nulls
        // count as matching. The mismatch check runs before the required check on initialText.
        if (!getInputView().applyValidation("$initialText" != "$confirmationText", ResourceIds.errorPasswordMismatch)) {
            return false
        }
        return validatePassword(getInputView(), initialText)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume so the button has a handler only while the fragment is resumed.
        getPrimaryButton()?.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        getPrimaryButton()?.setOnClickListener {
            handleBackNavigation()
        }
    }

    /**
     * Requires the host to be an AppCompatActivity, since the cast throws otherwise. A null
     * toolbar is passed through as is.
     */
    override fun onStart() {
        super.onStart()
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
    }

    interface AuthListener {
        fun onClose()
        fun onRetry()
        fun onContinue()
        fun onPasswordChanged(password: CharSequence?)
        fun onInputChanged(input: CharSequence?)
        fun onTokenPassword(token: String?, password: String?)
        fun onEmailChanged(email: CharSequence?)
        fun onEmailSubmitted(email: CharSequence?)
        fun onEmailPasswordSubmitted(email: CharSequence?, password: CharSequence?)
        fun onCredentialsSubmitted(email: CharSequence?, password: CharSequence?)
    }
}
