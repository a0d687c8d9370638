/*
 * A numeric input field with an optional caption, built from NumberInputBinding, which forwards
 * each text edit to one optional CalculatorInputListener. The view adds itself as TextWatcher on
 * the inner field only while it is attached to a window, so edits made while detached reach no
 * listener. value parses the current text with NumberFormatUtils.parseLongDigits, and setValue
 * writes a number back through TextFormatter.formatCurrency with an empty first argument.
 */
package com.seltazo.component.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.seltazo.core.utilities.NumberFormatUtils
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.view.impl.BindingLinearLayout
import app.ui.binding.NumberInputBinding
import app.ids.StyleableIds

class CalculatorInputTextView(context: Context, attrs: AttributeSet?) :
    BindingLinearLayout<NumberInputBinding>(context, attrs), TextWatcher {
    private var inputTextListener: CalculatorInputListener? = null

    /**
     * Inflating with attachToRoot true adds the layout as children of this view during
     * construction, and init then hands it to binding, which every other member reads.
     */
    private val inputBinding = NumberInputBinding.inflate(LayoutInflater.from(context), this, true)

    val text: String
        get() = binding.numberInput.text.toString()

    val value: Long
        get() = NumberFormatUtils.parseLongDigits(binding.numberInput.text.toString())

    init {
        binding = inputBinding
        val attr = context.obtainStyledAttributes(attrs, StyleableIds.CalculatorInputTextView, 0, 0)

        try {
            val captionText = attr.getString(StyleableIds.CalculatorInputTextView_caption)

            // A missing or empty caption attribute hides the caption view instead of showing a
            // blank line.
            if (captionText == null || captionText.isEmpty()) {
                binding.captionText.visibility = View.GONE
            } else {
                binding.captionText.text = captionText
            }

        } finally {
            // Recycling in finally returns the TypedArray even if reading the caption throws.
            attr.recycle()
        }
    }

    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (bindingIsSet) {
            binding.numberInput.addTextChangedListener(this)
        }
    }

    override fun onDetachedFromWindow() {

        // Removing the watcher here mirrors the add on attach, so each attach/detach cycle leaves
        // at most one registration of this view on the field.
        if (bindingIsSet) {
            binding.numberInput.removeTextChangedListener(this)
        }

        super.onDetachedFromWindow()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (bindingIsSet) {
            // Copying to a local makes the null check and the call use the same reference.
            val textListener = inputTextListener

            textListener?.onInputChanged(binding.numberInput, s, start, before, count)
        }
    }

    fun setInputTextListener(inputTextListener: CalculatorInputListener?) {
        this.inputTextListener = inputTextListener
    }

    fun setText(text: String?) {
        binding.numberInput.setText(text)
    }

    fun setValue(value: Long) {
        // setText fires onTextChanged, so while attached the listener also sees values written
        // here, not only user typing.
        binding.numberInput.setText(TextFormatter.formatCurrency("", value.toDouble()))
    }

    interface CalculatorInputListener {
        fun onInputChanged(
            inputTextView: TextInputEditText,
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        )
    }
}
