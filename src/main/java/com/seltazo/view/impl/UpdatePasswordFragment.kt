/*
 * Password change form that passes the filled-in passwords to the listener through
 * notifyPasswordChanged. Attaching requires the host to implement Listener. Click handlers exist
 * only between onResume and onPause: the secondary button submits and the primary button cancels.
 * Submission happens only when all three fields are non-empty and the new password matches its
 * confirmation.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.analytics.Screen
import app.ids.ResourceIds
import app.ui.binding.InputFormBinding2
import validation.PasswordValidator

@SuppressLint("NonConstantResourceId")
class UpdatePasswordFragment : AccountFragmentBase<InputFormBinding2>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): InputFormBinding2 {
        return InputFormBinding2.inflate(inflater, container, false)
    }

    override fun getScreenName(): Screen
        = Screen("UpdatePassword", "myproperty24_user_password")

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement Listener throws here, so this fragment cannot attach to
        // it.
        if (context is Listener) {
            setListener(context)
        } else {
            throw RuntimeException("Context must implement IProfileListener")
        }
    }

    override fun onPause() {
        binding.secondaryButton.setOnClickListener(null)
        binding.primaryButton.setOnClickListener(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.apply {
            secondaryButton.setOnClickListener { submitForm() }
            primaryButton.setOnClickListener { cancelEditing() }
        }
    }

    private fun submitForm() {
        if (validateFields()) {
            // Argument order is secondInput (checked as the old password), then thirdInput (new),
            // then firstInput (confirmation).
            notifyPasswordChanged(
                binding.secondInput.text.toString(),
                binding.thirdInput.text.toString(),
                binding.firstInput.text.toString()
            )
        }
    }

    private fun cancelEditing() = notifyCancel()

    private fun validateFields(): Boolean {
        //validate input fields
        val newPassword = binding.thirdInput.text.toString()
        val confirmNewPassword = binding.firstInput.text.toString()

        val emptyPassword = ResourceIds.requiredFieldError
        // All three empty checks are evaluated before the && chain, so every empty field is
        // flagged at once. For example, new "abc1" with confirmation "abc2" passes these checks,
        // then fails passwordsMatch and shows the mismatch error on firstInput.
        val emptyOldPassword =
            binding.secondInput.applyValidation(binding.secondInput.text.isNullOrEmpty(), emptyPassword)
        val emptyNewPassword =
            binding.thirdInput.applyValidation(binding.thirdInput.text.isNullOrEmpty(), emptyPassword)
        val emptyConfirmNewPassword =
            binding.firstInput.applyValidation(binding.firstInput.text.isNullOrEmpty(), emptyPassword)

        // the match check only runs once all fields are filled in
        return emptyOldPassword && emptyNewPassword && emptyConfirmNewPassword &&
            binding.firstInput.applyValidation(
                !PasswordValidator.passwordsMatch(newPassword, confirmNewPassword),
                ResourceIds.passwordMismatchError
            )
    }
}
