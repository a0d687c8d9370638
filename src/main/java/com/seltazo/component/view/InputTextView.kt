/*
 * A labelled text field built from InputTextBinding and configured once in init from the
 * InputTextView styled attributes: label, hint, enabled state, start icon, input type and maximum
 * length. applyValidation switches the field between an error state and a normal state. The error
 * state sets the message, an error background and an error tint on the start icon. Every edit
 * clears the error in onTextChanged before it is forwarded to an optional InputTextListener. The
 * view acts as its own TextWatcher only while attached to a window.
 */
package com.seltazo.component.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.seltazo.view.impl.BindingLinearLayout
import app.ui.binding.InputTextBinding
import app.ids.ColorRes
import app.ids.DrawableRes
import app.ids.StyleableIds
import androidx.core.content.ContextCompat

class InputTextView(context: Context, attrs: AttributeSet?) :
    BindingLinearLayout<InputTextBinding>(context, attrs), TextWatcher {
    private var inputTextListener: InputTextListener? = null
    /**
     * Inflated straight into this view. init then assigns it to binding.
     */
    private val inputBinding = InputTextBinding.inflate(LayoutInflater.from(context), this, true)

    val label: String
        get() = binding.labelText.text.toString()

    val hint: String
        get() = binding.input.hint.toString()

    val text: String
        get() = binding.input.text.toString()

    init {
        binding = inputBinding
        val attributes = context.obtainStyledAttributes(attrs, StyleableIds.InputTextView, 0, 0)
        try {
            val labelText = attributes.getString(StyleableIds.InputTextView_label)

            // A missing or empty label hides the label view.
            if (labelText == null || labelText.length == 0) {
                binding.labelText.visibility = View.GONE
            } else {
                binding.labelText.text = labelText
            }

            binding.input.hint = attributes.getString(StyleableIds.InputTextView_hint)
            // The field stays enabled when the attribute is absent.
            setInputEnabled(attributes.getBoolean(StyleableIds.InputTextView_inputEnabled, true))

            val icon = attributes.getDrawable(StyleableIds.InputTextView_startIcon)
            if (icon != null) {
                binding.inputLayout.startIconDrawable = icon
            }

            // The attribute is used as an index into Type.values() in declaration order: 0 Normal,
            // 1 Number, 2 Password, 3 MultiLine. When it is absent the default 0 gives Normal, and
            // any value outside 0..3 makes the lookup throw.
            when (Type.values()[attributes.getInt(StyleableIds.InputTextView_inputType, 0)]) {
                Type.Normal -> binding.input.inputType = InputType.TYPE_CLASS_TEXT
                Type.Number -> binding.input.inputType = InputType.TYPE_CLASS_NUMBER

                Type.Password -> {
                    binding.input.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

                    // Setting a password input type can switch a TextView to a monospace typeface,
                    // so the default typeface is restored afterwards. The end icon then toggles
                    // visibility of the password.
                    binding.input.typeface = Typeface.DEFAULT
                    binding.inputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
                }

                Type.MultiLine -> {
                    binding.input.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                    // Multi-line fields show at least 4 lines, grow with their content and start
                    // text at the top.
                    binding.input.minLines = 4

                    val params = binding.inputLayout.layoutParams
                    params.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    // The params are assigned back so that the height change is applied.
                    binding.inputLayout.layoutParams = params
                    binding.input.gravity = Gravity.TOP
                }
            }

            // A missing or zero maxLength installs no filter. For example, 20 replaces the field's
            // filters with a single LengthFilter(20).
            val max = attributes.getInteger(StyleableIds.InputTextView_maxLength, 0)
            if (max > 0) {
                binding.input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(max))
            }

        } finally {
            attributes.recycle()
        }
    }

    private fun clearFieldError() {
        binding.inputLayout.error = null
        binding.inputLayout.isErrorEnabled = false
        // Restores the normal background and icon tint that setFieldInvalid replaced.
        binding.input.setBackgroundResource(DrawableRes.inputBackground)

        binding.inputLayout.setStartIconTintList(
            ColorStateList.valueOf(ContextCompat.getColor(context, ColorRes.inputIcon)))
    }

    /**
     * strResId is a string resource that is resolved through the context for the error message.
     */
    private fun setFieldInvalid(strResId: Int) {
        binding.inputLayout.error = context.getString(strResId)
        binding.inputLayout.isErrorEnabled = true
        binding.input.setBackgroundResource(DrawableRes.inputBackgroundError)

        binding.inputLayout.setStartIconTintList(
            ColorStateList.valueOf(ContextCompat.getColor(context, ColorRes.error)))
    }

    override fun afterTextChanged(editable: Editable?) {}

    /**
     * Returns true when the field is valid. For example, applyValidation(text.isEmpty(), id) on
     * empty text shows the message for id and returns false. A false invalid flag clears any
     * earlier error.
     */
    fun applyValidation(invalid: Boolean, resId: Int): Boolean {
        if (invalid) {
            setFieldInvalid(resId)
            return false
        }

        clearFieldError()
        return true
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (bindingIsSet) {
            binding.input.addTextChangedListener(this)
        }
    }

    override fun onDetachedFromWindow() {

        if (bindingIsSet) {
            // Mirrors the add on attach, so re-attaching does not stack a second watcher.
            binding.input.removeTextChangedListener(this)
        }

        super.onDetachedFromWindow()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Any edit, including one made through setText while attached, removes a shown error
        // before the listener runs.
        clearFieldError()

        val textListener = inputTextListener
        textListener?.onInputChanged(binding.input, s, start, before, count)
    }

    fun setHint(hint: String?) {
        binding.input.hint = hint
    }

    fun setInputEnabled(enabled: Boolean) {
        binding.input.isEnabled = enabled
    }

    fun setInputTextListener(inputTextListener: InputTextListener?) {
        this.inputTextListener = inputTextListener
    }

    fun setLabel(label: String?) {
        binding.labelText.text = label
    }

    fun setText(text: String?) {
        binding.input.setText(text)
    }

    enum class Type { Normal, Number, Password, MultiLine }

    interface InputTextListener {
        fun onInputChanged(
            inputTextView: TextInputEditText,
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        )
    }

    companion object
}
