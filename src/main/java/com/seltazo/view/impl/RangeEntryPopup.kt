/*
 * Popup for typing a custom price or size value for a parent PopupValueView. Each edit is checked
 * for emptiness, validated by the parent's formatValue on the space-free text, then reformatted
 * with the caret kept the same number of digits from the end. Errors disable the confirm button
 * and a passing edit enables it; confirming validates again and commits through setCustomValue
 * before dismissing. The parent is held weakly, and the paths that use it with !! throw once it is
 * gone.
 */
package com.seltazo.view.impl

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import app.ids.ResourceIds
import app.ids.ResourceIdsGamma
import app.ids.ViewIds
import kotlin.math.min
import com.seltazo.App
import com.seltazo.core.models.PriceRange
import com.seltazo.core.models.SizeRange
import com.seltazo.core.utilities.TextFormatter
import java.lang.ref.WeakReference

class RangeEntryPopup(context: Context, parentSpinner: PopupValueView<*>) : PopupWindow(context), View.OnClickListener {
    /**
     * Chooses which required-value message is shown and which label is visible; set by
     * setPriceMode.
     */
    private var priceMode = false
    private val priceLabel: TextView
    private val sizeLabel: TextView
    private val errorText: TextView
    private val input: EditText
    private val confirmButton: Button
    private val parentSpinnerRef = WeakReference(parentSpinner)

    private fun selectFirstOption(view: View) {
        // Hands state 1 to the parent; throws if the parent has been collected.
        parentSpinnerRef.get()!!.updateState(1)
    }

    // Index in s just after the first i digits, or the end of s.
    private fun findCursorIndex(s: String, i: Int): Int {
        // For s = "1 234" and i = 2, k stops at 3 after passing '1', ' ' and '2', so "34" lies
        // after the index; i = 0 gives 0, and i above the digit count gives s.length.
        var k = 0
        var j = k

        while (k < s.length) {
            val charAt = s[k]
            if (j >= i) {
                break
            }
            if (charAt.isDigit()) {
                ++j
            }
            ++k
        }

        var index: Int = k
        if (j < i) {
            index = s.length
        }

        return index
    }

    private fun stripSpaces(s: String): String {
        return s.replace(" ", "")
    }

    // Number of digits in s from index i on.
    private fun countDigitsFrom(s: String, i: Int): Int {
        // For "1 234" from index 2 this counts '2', '3' and '4', giving 3; an index past the end
        // gives 0.
        var j = 0
        val d = s.drop(i)
        var iterator = d.iterator()
        while (true) {
            val flag = iterator.hasNext()
            if (!flag) break
            val ch = iterator.next()
            val isDigit = ch.isDigit()
            if (!isDigit) continue
            ++j
        }
        return j
    }

    private fun showError(s: String) {
        confirmButton.isEnabled = false
        errorText.text = s
        errorText.visibility = View.VISIBLE
    }

    private fun lookupValue(s: String): String? {
        val spinner = parentSpinnerRef.get()
        return spinner?.formatValue(s)
    }

    private fun validateNotEmpty(s: String): Boolean {
        // Returns true when the text is empty and an error was shown, so the caller stops;
        // errors[0] is used in price mode, errors[1] in size mode.
        if (s.isEmpty()) {
            val errors = intArrayOf(ResourceIds.priceRequiredError, ResourceIds.sizeRequiredError)
            val index = if (priceMode) 0 else 1
            showError(App.getString(errors[index]))
            return true
        }
        return false
    }

    private fun showErrorIfPresent(s: String?): Boolean {
        // Null or empty means the value passed, including when lookupValue found no parent.
        if (s != null && s.isNotEmpty()) {
            showError(s)
            return true
        }
        return false
    }

    /**
     * The caret is placed so that j digits lie to its right in the reformatted text, where j is
     * the digit count to the right of the old caret. min keeps it within the new text.
     */
    private fun applyFormattedValue(s: String, s1: String, i: Int) {
        confirmButton.isEnabled = true
        errorText.visibility = View.GONE

        val j = countDigitsFrom(s, i)
        val s2 = TextFormatter.formatPrice(s1.toDouble(), false)
        val h = findCursorIndex(s2, countDigitsFrom(s2, 0) - j)

        input.setText(s2)
        input.setSelection(min(h, s2.length))
    }

    private fun handleTextChange(editable: Editable) {
        val s = editable.toString()
        if (!validateNotEmpty(s)) {
            val s1 = stripSpaces(s)
            if (!showErrorIfPresent(lookupValue(s1))) {
                // The caret is read before setText replaces the text, since the new position is
                // derived from it.
                val selectionStart = input.selectionStart
                applyFormattedValue(s, s1, selectionStart)
            }
        }
    }

    override fun onClick(view: View) {
        val text = input.text
        val inputText = text.toString()
        if (TextFormatter.isBlank(inputText)) {
            val errors = intArrayOf(ResourceIds.priceRequiredError, ResourceIds.sizeRequiredError)
            val index = if (priceMode) 0 else 1
            val errorText = App.getString(errors[index])
            showError(errorText)
            return
        }

        val stripped = stripSpaces(inputText)
        val spinner = parentSpinnerRef.get()
        val error = spinner!!.formatValue(stripped)
        // A blank error from formatValue means the value is accepted: it is committed to the
        // parent and the popup closes; otherwise the error is shown and the button disabled.
        if (TextFormatter.isBlank(error)) {
            errorText.visibility = View.GONE
            parentSpinnerRef.get()!!.setCustomValue(stripped)
            dismiss()
            return
        }
        showError(error!!)
    }

    fun setPriceMode(mode: Boolean) {
        priceMode = mode
        sizeLabel.visibility = if (mode) View.GONE else View.VISIBLE
        priceLabel.visibility = if (mode) View.VISIBLE else View.GONE
    }

    fun showPriceRange(range: PriceRange?) {
        setPriceMode(true)
        if (range != null) {
            // setText fires the text watcher, so a preset value is validated and reformatted like
            // typed input.
            input.setText(range.value.toString())
        }
    }

    fun showSizeRange(range: SizeRange?) {
        setPriceMode(false)
        if (range != null) {
            input.setText(range.value.toString())
        }
    }

    override fun showAsDropDown(anchor: View) {
        super.showAsDropDown(anchor)
        input.requestFocus()
    }

    init {
        val view = LayoutInflater.from(context).inflate(ResourceIdsGamma.customValuePopup, null)
        input = view.findViewById(ViewIds.customValueInput)
        errorText = view.findViewById(ViewIds.customValueError)
        priceLabel = view.findViewById(ViewIds.priceLabel)
        sizeLabel = view.findViewById(ViewIds.sizeLabel)
        confirmButton = view.findViewById(ViewIds.confirmButton)
        confirmButton.setOnClickListener(this)
        // Stays disabled until an edit passes validation in applyFormattedValue.
        confirmButton.isEnabled = false
        val button = view.findViewById<Button>(ViewIds.firstOptionButton)
        button.setOnClickListener { selectFirstOption(it) }
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            // Detached while reformatting so that setText does not call back into this watcher.
            override fun afterTextChanged(editable: Editable) {
                val textWatcher: TextWatcher = this
                input.removeTextChangedListener(textWatcher)
                try {
                    handleTextChange(editable)
                } finally {
                    input.addTextChangedListener(textWatcher)
                }
            }
        })
        setContentView(view)
    }
}
