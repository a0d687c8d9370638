/*
 * An edit field that rewrites its text after every change as digits only, grouped in threes by
 * spaces counted from the right. It keeps the cursor the same distance from the end of the text.
 * The isFormatting flag stops the setText inside afterTextChanged from formatting again. Losing
 * focus strips leading zeros and spaces, leaving "0" when nothing remains.
 */
package com.seltazo.component.view

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import kotlin.math.max

class NumberTextInputEditText(
    context: Context,
    attributes: AttributeSet?
) : TextInputEditText(context, attributes), TextWatcher {

    private var isFormatting = false

    companion object {

    }

    init {
        registerTextWatcher()
    }

    private fun adjustOffset(
        result: CharSequence,
        offset: Int
    ): Int {
        // The offset is the cursor position minus the text length, so it is never positive. For
        // "12345" with the cursor at 3, the offset is -2; on "12 345" this gives 6 - 2 = 4, just
        // after the 3. If the character before that point is a space, the cursor steps back before
        // it.
        val adjustedOffset = max(result.length + offset, 0)
        return if (adjustedOffset > 0 && result[adjustedOffset - 1] == ' ') adjustedOffset - 1
        else adjustedOffset
    }

    private fun onFormatted() {
        // Deliberately left blank
    }


    /**
     * Non-digits are dropped, and a space goes before every group of three digits counted from the
     * right, so "1a234567" becomes "1 234 567".
     */
    private fun formatDigitsWithSpaces(text: String): StringBuilder {
        val reversedText = StringBuilder(text).reverse()
        var digitCount = 0
        val formatted = StringBuilder()

        for (character in reversedText) {
            if (Character.isDigit(character)) {
                if (digitCount > 0 && digitCount % 3 == 0) {
                    formatted.append(' ')
                }

                formatted.append(character)
                digitCount++
            }
        }

        return formatted.reverse()
    }

    private fun registerTextWatcher() {
        addTextChangedListener(this)

    }

    override fun beforeTextChanged(
        charSequence: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        charSequence: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(editable: Editable) {
        if (isFormatting) return

        isFormatting = true

        // Empty text is left as it is, so clearing the field adds nothing.
        if (length() > 0) {

            val offset = selectionStart - length()
            val formatted = formatDigitsWithSpaces(text.toString())
            val adjustedOffset = adjustOffset(formatted, offset)

            setText(formatted)
            setSelection(
                max(
                    adjustedOffset,
                    0
                )
            )
        }

        isFormatting = false

        onFormatted()
    }

    fun setOnTextChangedListener(listener: TextChangedListener?) {
    }

    override fun onFocusChanged(
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)

        if (!focused) {
            val value = StringBuilder(text.toString())
            var i = 0;
            // "007 500" becomes "7 500", and "000" empties and is replaced by "0". The setText
            // then runs afterTextChanged again.
            while (i < value.length && (value[i] == '0' || value[i] == ' ')) {
                i++
            }

            val result = if (i > 0) value.substring(i) else value.toString()

            setText(if (result.isEmpty()) "0" else result)
        }
    }

    interface TextChangedListener {

    }

}
