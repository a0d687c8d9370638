/*
 * A transparent-background dialog with a spinner that reports transfer-duty exclusion to its host.
 * newInstance stores the flag and a calculator type in arguments, onViewCreated restores them, and
 * spinner selections call the host's Listener with the new flag and that type. The host must
 * implement Listener to receive updates.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import layouts.TransferDutyBinding

@SuppressLint("NonConstantResourceId")
class TransferDutyDialog : BindingFragment<TransferDutyBinding>(), AdapterView.OnItemSelectedListener {

    private var listener: Listener? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        TransferDutyBinding.inflate(inflater, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is null when the host context does not implement Listener, and in that case
        // selections are ignored.
        listener = context as? Listener
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 1 means excluded: newInstance(true, 2) opens with position 1, and choosing
        // position 0 then calls onTransferDutyExcludedChanged(false, 2).
        listener?.onTransferDutyExcludedChanged(position == 1 , calculatorType)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    private var calculatorType:Int = 0

    override fun onResume() {
        super.onResume()
        // Attached in onResume and removed in onStop, so selections reach the host only between
        // those two callbacks.
        binding.transferDutySpinner.onItemSelectedListener = this
    }

    override fun onStop() {
        super.onStop()
        binding.transferDutySpinner.onItemSelectedListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val selection =
            if (arguments?.getBoolean(ARGS_TRANSFER_DUTY_EXCLUDED) == true) 1 else 0
        // getInt already yields 0 for a missing key; the elvis operator covers a missing argument
        // bundle.
        calculatorType= arguments?.getInt(CALCULATOR_TYPE) ?: 0
        binding.transferDutySpinner.setSelection(selection)
        binding.closeButton.setOnClickListener(::onCloseClicked)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    interface Listener {
        fun onTransferDutyExcludedChanged(transferDutyExcluded: Boolean, calculatorType: Int)
    }

    companion object {
        private const val ARGS_TRANSFER_DUTY_EXCLUDED = "transfer_duty_excluded"
        private const val CALCULATOR_TYPE = "calculator_type"

        fun newInstance(transferDutyExcluded: Boolean, calculatorType: Int) : TransferDutyDialog {
            val dialog = TransferDutyDialog()
            dialog.arguments = Bundle().apply {
                putBoolean(ARGS_TRANSFER_DUTY_EXCLUDED, transferDutyExcluded)
                putInt(CALCULATOR_TYPE, calculatorType)
            }
            return dialog
        }
    }
}
