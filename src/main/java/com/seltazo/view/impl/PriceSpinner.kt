/*
 * A price picker whose range type chooses minimum (1) or maximum (2) behavior. It offers a
 * dropdown of PriceRange options taken from a PriceRangeFilter, plus its base class's custom-value
 * popup. configure must run first: it stores the type and filter, clears the selection and loads
 * the options. Each choice goes through applySelectedRange, which updates the labels and state
 * and, when asked, writes the choice back into the filter. updateRanges reloads the options for a
 * new minimum and keeps the selection only if its value is still listed.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.ids.ResourceIds
import app.page.PriceRangeFilter
import app.ui.binding.PriceSpinnerBinding
import com.seltazo.App
import com.seltazo.core.models.CustomPriceRange
import com.seltazo.core.models.PriceRange

@SuppressLint("NonConstantResourceId")

class PriceSpinner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    PopupValueView<PriceSpinnerBinding>(context, attrs, defStyle) {
    /**
     * Options for the dropdown; null until refreshRangeList runs with a filter.
     */
    private var priceRanges: List<PriceRange>? = null
    /**
     * The selected option, or a CustomPriceRange for a typed value; null means nothing is chosen.
     */
    private var selectedRange: PriceRange? = null
    private var priceFilter: PriceRangeFilter? = null
    /**
     * Built lazily in dismissPopup and discarded whenever the options change.
     */
    private var dropdownPopup: PriceSpinnerPopup? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = PriceSpinnerBinding.bind(this)
    }

    /**
     * For type 1 a value above the filter's maxPrice is an error; for type 2 a value below its
     * minPrice is. For example, type 1 with maxPrice 500000 gives the error text for 600000 and
     * null for 400000. Null input or an unset bound gives null. A non-null priceFilter is required
     * when the type is 1 or 2.
     */
    fun getRangeErrorMessage(doubleValue: Double?): String? {
        if (doubleValue != null) {
            return if (mRangeType == 1 && priceFilter!!.maxPrice != null && doubleValue > priceFilter!!.maxPrice!!) {
                App.getStringRes(ResourceIds.range_error_message)
            } else if (mRangeType == 2 && priceFilter!!.minPrice != null && doubleValue < priceFilter!!.minPrice!!
            ) {
                App.getStringRes(ResourceIds.range_error_message)
            } else {
                null
            }
        }
        return null
    }

    fun configure(rangeType: Int, priceFilter: PriceRangeFilter?) {
        mRangeType = rangeType
        this.priceFilter = priceFilter
        // Clears the selection without writing to the filter, then loads the type's options from
        // scratch.
        applySelectedRange(null, false)
        refreshRangeList(null)
    }

    override fun showPopup() {
        // Prefills the custom popup with a typed price, closes the dropdown and puts the custom
        // popup in price mode before the base class shows it.
        super.ensurePopup()

        // show the custom price in the custom value popup
        if (selectedRange is CustomPriceRange) {
            mCustomValuePopup!!.showPriceRange(selectedRange)
        }

        dropdownPopup?.run {
            this.dismiss()
        }

        mCustomValuePopup!!.setPriceMode(true)
        super.showPopup()
    }

    override fun dismissPopup() {
        super.dismissPopup()

        // The dropdown is created once per option list, and priceRanges must already be loaded.
        // Its width is the larger of its content and this view, e.g. 180 and 240 pixels give 240.
        if (dropdownPopup == null) {
            dropdownPopup = PriceSpinnerPopup(context, this, priceRanges!!)
            dropdownPopup!!.isFocusable = (true)
            dropdownPopup!!.isOutsideTouchable = (true)
            dropdownPopup!!.width = (Math.max(
                dropdownPopup!!.measureContentWidth(), measuredWidth
            ))
            dropdownPopup!!.height = (ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dropdownPopup!!.showAsDropDown(this)
        dropdownPopup!!.update()
    }

    fun updateRanges(minPrice: PriceRange?) {
        val selected: Double?
        if (selectedRange != null && !isCustomPrice) {
            selected = selectedRange!!.value
        } else {
            selected = null
        }
        refreshRangeList(minPrice)
        if (!isCustomPrice) {
            // Reselects the option with the same value in the new list, or clears the selection if
            // that value is gone.
            selectedRange = if (selected != null) findRangeByValue(selected) else null
        }
        updatePriceLabels()
    }

    /**
     * Does nothing until options are loaded. A price that matches an option selects it, and any
     * other price becomes a custom one: 250000 in the list picks that option, while 255000 becomes
     * CustomPriceRange(255000).
     */
    fun setPrice(selectedPrice: Double) {
        if (priceRanges == null) {
            return
        }
        val range = findRangeByValue(selectedPrice)
        setPrice(range ?: CustomPriceRange(selectedPrice))
    }

    fun setPrice(priceRange: PriceRange?) {
        applySelectedRange(priceRange, true)
    }

    val currentPrice: PriceRange?
        get() = selectedRange

    val isCustomPrice: Boolean
        get() = selectedRange is CustomPriceRange

    fun setCustomPrice(customPrice: Double?) {
        // customPrice must be non-null.
        setPrice(CustomPriceRange(customPrice!!))
    }

    private fun getPriceTitle(): String {
        return if (mRangeType == 2)
            App.getStringRes(ResourceIds.price_title_mode_2)
        else
            App.getStringRes(ResourceIds.price_title_mode_1)
    }

    private fun updatePriceLabels() {
        // With nothing chosen or "Any" chosen, the title fills the value slot and the label is
        // hidden; otherwise the label shows the title above the range text.
        if (selectedRange == null || selectedRange!!.displayValue == "Any") {
            binding.priceSection.priceLabel.visibility = View.GONE
            binding.priceSection.priceValue.text = getPriceTitle()
        } else {
            binding.priceSection.priceLabel.visibility = View.VISIBLE
            binding.priceSection.priceLabel.text = getPriceTitle()
            binding.priceSection.priceValue.text = selectedRange.toString()
        }
    }

    private fun refreshRangeList(minPrice: PriceRange?) {
        if (priceFilter == null) {
            return
        }
        // Type 2 loads maximum options and any other type loads minimum options, both bounded by
        // minPrice.
        priceRanges = if (mRangeType == 2)
            priceFilter!!.getMaxPriceOptions(minPrice) as List<PriceRange>
        else
            priceFilter!!.getMinPriceOptions(minPrice) as List<PriceRange>

        // Dropped so that the next dropdown is rebuilt from the new list.
        dropdownPopup = null
    }

    private fun applySelectedRange(priceRange: PriceRange?, autoApply: Boolean) {
        if (dropdownPopup != null) {
            dropdownPopup!!.dismiss()
        }
        selectedRange = priceRange
        // 2 marks a custom price and 1 a listed option.
        mState =
            (if (isCustomPrice) 2 else 1)
        updatePriceLabels()

        // Writes to the filter only when autoApply is set: type 2 calls resetPriceRange and type 1
        // calls setPriceRange.
        if (priceFilter != null && autoApply) {

            if (mRangeType == 2) {
                priceFilter!!.resetPriceRange(priceRange)
            } else if (mRangeType == 1) {
                priceFilter!!.setPriceRange(priceRange)
            }
        }
    }

    /**
     * Returns the first option whose value equals the input exactly, or null.
     */
    private fun findRangeByValue(value: Double): PriceRange? {
        val rangesCount = priceRanges!!.size
        for (i in 0 until rangesCount) {
            val range = priceRanges!![i]
            if (range.value == value) {
                return range
            }
        }
        return null
    }

    /**
     * cleanedValue must parse as a double; the result is the range error, or null when the value
     * is valid.
     */
    override fun formatValue(cleanedValue: String): String? {
        return getRangeErrorMessage(cleanedValue.toDouble())
    }

    override fun setCustomValue(cleanedValue: String) {
        setCustomPrice(cleanedValue.toDouble())
    }
}
