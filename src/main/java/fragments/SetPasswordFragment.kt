package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.InputFormBinding
import com.seltazo.component.view.InputTextView
import com.seltazo.view.impl.AuthBaseFragment

/**
 * Sign-in step that activates the account: it shows the e-mail it is given and hands it to the
 * listener (the screen's onPasswordChanged, which activates the user).
 */
class SetPasswordFragment : AuthBaseFragment<InputFormBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): InputFormBinding {
        return InputFormBinding.inflate(inflater, container, false)
    }

    override val email: String get() = inputModel?.email ?: ""

    override fun getPrimaryButton(): View? = binding.submitButton

    override fun getInputView(): InputTextView = binding.firstInput

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding.firstInput.setText(email)
        binding.secondInput.visibility = View.GONE
        // The register form's back button and sign-in section have no job on this step.
        binding.titleText.visibility = View.GONE
        binding.buttonsSection.root.visibility = View.GONE
        return view
    }

    override fun onResume() {
        super.onResume()
        binding.submitButton.setOnClickListener { submitEmail() }
    }

    private fun submitEmail() {
        val email = binding.firstInput.text
        // Nothing is sent while the e-mail is empty or not valid.
        if (validateEmailField(email)) {
            notifyPassword(email)
        }
    }
}
