package fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.InputFormBinding
import com.seltazo.component.view.InputTextView
import com.seltazo.view.impl.AuthBaseFragment

/**
 * Sign-in step that asks for a new password twice and hands it to the listener.
 */
class SetPasswordFragment : AuthBaseFragment<InputFormBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): InputFormBinding {
        return InputFormBinding.inflate(inflater, container, false)
    }

    override val email: String get() = inputModel?.email ?: ""

    override fun getPrimaryButton(): View? = binding.submitButton

    override fun getInputView(): InputTextView = binding.firstInput

    override fun onResume() {
        super.onResume()
        binding.submitButton.setOnClickListener { submitPassword() }
    }

    private fun submitPassword() {
        val password = binding.firstInput.text
        // Nothing is sent while the two entries differ or the password is empty.
        if (validatePasswordConfirmation(password, binding.secondInput.text)) {
            notifyPassword(password)
        }
    }
}
