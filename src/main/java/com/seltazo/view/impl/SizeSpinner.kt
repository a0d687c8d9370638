/*
 * A popup-backed view that lets the user pick a size from a list of SizeRange options supplied by
 * a SizeRangeFilter, or type a custom whole number. setup must run first: it stores the range type
 * (1 or 2), the filter and the size kind, clears the selection and loads the options. Until
 * options are loaded, setSize(Int) does nothing. Every selection passes through applySizeRange,
 * which closes the dropdown, updates currentSize, mState and the labels, and writes the value into
 * the filter as a minimum (type 1) or a maximum (type 2). The dropdown is built lazily in
 * dismissPopup from the current options and is thrown away whenever the options reload.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.seltazo.App
import com.seltazo.core.models.CustomSizeRange
import com.seltazo.core.models.SizeRange
import app.ui.binding.SizeSpinnerBinding
import app.page.SizeRangeFilter
import app.ids.ResourceIds

@SuppressLint("NonConstantResourceId")
class SizeSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : PopupValueView<SizeSpinnerBinding>(context, attrs, defStyle) {

    /**
     * Decides which filter fields and which option list this spinner reads and writes, through the
     * when blocks below.
     */
    enum class SizeRangeType {
        Size,
        ErfSize,
        FloorSize,
    }

    /**
     * Holds the selected entry, which is a CustomSizeRange when the user typed a value instead of
     * picking one; null means nothing is selected.
     */
    private var currentSize: SizeRange? = null
    /**
     * Stays null until loadSizeOptions runs with a filter present; findSizeRange and dismissPopup
     * dereference it with !!.
     */
    private var sizeRanges: List<SizeRange>? = null
    private var searchFilter: SizeRangeFilter? = null
    private var dropdownPopup: SizeDropdownPopup? = null
    private var sizeType: SizeRangeType = SizeRangeType.ErfSize
    var hintText: String? = null

    fun getCurrentSize(): SizeRange? {
        return currentSize
    }

    fun isCustomSize(): Boolean {
        return currentSize is CustomSizeRange
    }

    fun setSize(sizeValue: Int?) {
        // With no options there is nothing to match against, so the call is ignored and no custom
        // value is stored. With options 1, 2 and 3, a value of 5 finds no match and becomes
        // CustomSizeRange(5), while null clears the selection.
        if (sizeRanges == null) {
            return
        }

        // Try to find an exact match
        val range = findSizeRange(sizeValue)

        // When no result is found, use a custom size
        setSize(if (range == null && sizeValue != null) CustomSizeRange(sizeValue) else range)
    }

    fun setSize(srResult: SizeRange?) {
        applySizeRange(srResult, update = true)
    }

    // Range type 1 picks the minimum and is checked against the maximum, range type 2 the other way round
    fun validateSize(value: Int?): String? {
        // A null value counts as valid. For type 1 with a filter maximum of 4, a value of 5
        // returns the invalid_range string and 4 returns null.
        if (value == null) return null
        if (mRangeType == 1) {
            val max = getMaxSize()
            if (max != null && value > max) return App.getStringRes(ResourceIds.invalid_range)
        }
        // Type 2 rejects values below the filter minimum; when no minimum is known, any value
        // passes.
        if (mRangeType == 2) {
            val min = getMinSize()
            return if (min == null || value >= min) null else App.getStringRes(ResourceIds.invalid_range)
        }
        return null
    }

    /**
     * Clears the selection with update=false so the value already stored in the filter is kept,
     * then loads the option list with no bound.
     */
    fun setup(rangeType: Int, searchFilter: SizeRangeFilter?, type: SizeRangeType) {
        sizeType = type
        mRangeType = rangeType
        this.searchFilter = searchFilter
        applySizeRange(null, update = false)
        loadSizeOptions(null)
    }

    /**
     * toInt throws on text that is not a number; formatValue returns invalid_input for such text.
     */
    override fun setCustomValue(cleanedValue: String) {
        setCustomSize(cleanedValue.toInt())
    }

    fun setCustomSize(value: Int?) {
        val sizeResult = CustomSizeRange(value!!)
        setSize(sizeResult)
    }

    /**
     * Reloads the options using srResult and then tries to keep the selection. A list entry is
     * looked up again by value in the new list and becomes null if it is gone, while a custom size
     * is kept as it is. Unlike setSize, this does not write the filter.
     */
    fun updateSizeRange(srResult: SizeRange?) {
        // Update the options
        val selectedValue = if (currentSize != null && !isCustomSize()) {
            currentSize!!.value
        } else {
            null
        }
        loadSizeOptions(srResult)

        // Update the result
        if (!isCustomSize()) {
            currentSize = if (selectedValue != null) {
                findSizeRange(selectedValue)
            } else {
                null
            }
        }
        updateView()
    }

    private fun loadSizeOptions(srResult: SizeRange?) {
        if (searchFilter == null) {
            return
        }
        // Range type 2 takes its list from getSizeOptions; every other type takes it from
        // getSizeOptionsForRange. Both receive srResult.
        sizeRanges = if (mRangeType == 2) {
            getSizeOptions(srResult)
        } else {
            getSizeOptionsForRange(srResult)
        }
        // Clearing dropdownPopup makes the next dismissPopup build the list from the new options.
        dropdownPopup = null
    }

    private fun updateView() {
        val data = currentSize
        val textViews = binding.contentBinding
        // The "Any" entry is shown the same as no selection: the hint moves into the value label
        // and the small hint label is hidden.
        if (data != null && data.toString() != "Any") {
            textViews.hintLabel.visibility = View.VISIBLE
            textViews.hintLabel.text = hintText
            textViews.valueLabel.text = data.toString()
        } else {
            textViews.hintLabel.visibility = View.GONE
            textViews.valueLabel.text = hintText
        }
    }

    private fun applySizeRange(sizeRange: SizeRange?, update: Boolean) {
        // Dismiss dropdownPopup
        dropdownPopup?.dismiss()

        // Update the view and backing value
        this.currentSize = sizeRange
        // mState is 2 for a custom size and 1 for anything else, including null.
        mState = if (isCustomSize()) 2 else 1
        updateView()


        // Apply to the filter
        searchFilter?.let { f ->
            val sizeValue = currentSize?.value
            // setup passes false, so resetting the view leaves the filter untouched.
            if (!update) return@let
            // Type 2 writes a maximum and type 1 a minimum, with the setter chosen by sizeType;
            // any other range type writes nothing.
            if (mRangeType == 2) {
                when (sizeType) {
                    SizeRangeType.Size -> f.setMaxBathrooms(sizeValue)
                    SizeRangeType.ErfSize -> f.setMaxBedrooms(sizeValue)
                    SizeRangeType.FloorSize -> f.setMaxParking(sizeValue)
                }
            } else if (mRangeType == 1) {
                when (sizeType) {
                    SizeRangeType.Size -> f.setMinBathrooms(sizeValue)
                    SizeRangeType.ErfSize -> f.setMinParking(sizeValue)
                    SizeRangeType.FloorSize -> f.setMinBedrooms(sizeValue)
                }
            }
        }
    }

    /**
     * Linear search that returns the first entry with an equal value, or null for a null value. It
     * needs sizeRanges to be loaded, which setSize(Int) checks before calling.
     */
    private fun findSizeRange(value: Int?): SizeRange? {
        for (res in sizeRanges!!) {
            if (value != null && res.value == value) {
                return res
            }
        }
        return null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding is attached only after inflation, once the child views exist.
        this.binding = SizeSpinnerBinding.bind(this)
    }

    /**
     * ensurePopup prepares the parent's popup. A current custom size is loaded into it, and the
     * dropdown is closed so that only one popup is visible.
     */
    override fun showPopup() {
        super.ensurePopup()

        currentSize?. let {
            if (it is CustomSizeRange) {
                mCustomValuePopup!!.showSizeRange(it)
            }
        }

        dropdownPopup?.dismiss()
        super.showPopup()
    }

    /**
     * The option dropdown opens when the parent popup closes. The same instance is reused until
     * loadSizeOptions clears it.
     */
    override fun dismissPopup() {
        super.dismissPopup()
        if (dropdownPopup == null) {
            val options = sizeRanges!!
            dropdownPopup = SizeDropdownPopup(context, this, options)
            dropdownPopup!!.isFocusable = true
            dropdownPopup!!.isOutsideTouchable = true
            // The dropdown is at least as wide as the spinner: content of 180px on a 240px spinner
            // gives 240px.
            dropdownPopup!!.width = maxOf(dropdownPopup!!.measureContentWidth(), this.measuredWidth)
            dropdownPopup!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        dropdownPopup!!.showAsDropDown(this)
        dropdownPopup!!.update()
    }

    /**
     * Returns an error message, or null when the text is valid; "12a" gives invalid_input, and "7"
     * goes through validateSize.
     */
    override fun formatValue(cleanedValue: String): String? {
        val value = cleanedValue.toIntOrNull()
        return if (value != null) validateSize(value) else App.getStringRes(ResourceIds.invalid_input)
    }

    /**
     * Supplies the lower bound that validateSize checks for range type 2.
     */
    private fun getMinSize(): Int? {
        val f = searchFilter ?: return null
        return when (sizeType) {
            SizeRangeType.Size -> f.minParking
            SizeRangeType.ErfSize -> f.minBedrooms
            SizeRangeType.FloorSize -> f.minBathrooms
        }
    }

    /**
     * Supplies the upper bound that validateSize checks for range type 1.
     */
    private fun getMaxSize(): Int? {
        val f = searchFilter ?: return null
        return when (sizeType) {
            SizeRangeType.Size -> f.maxParking
            SizeRangeType.ErfSize -> f.maxBedrooms
            SizeRangeType.FloorSize -> f.maxBathrooms
        }
    }

    /**
     * Used for range type 2; each filter result is cast to List<SizeRange>.
     */
    private fun getSizeOptions(minSize: SizeRange?): List<SizeRange>? {
        val f = searchFilter ?: return null
        return when (sizeType) {
            SizeRangeType.Size -> f.getUnitOptions(minSize) as List<SizeRange>
            SizeRangeType.ErfSize -> f.getBathroomOptions(minSize) as List<SizeRange>
            SizeRangeType.FloorSize -> f.getFloorSizeOptions(minSize) as List<SizeRange>
        }
    }

    /**
     * Used for every range type other than 2, with the same unchecked cast.
     */
    private fun getSizeOptionsForRange(minSize: SizeRange?): List<SizeRange>? {
        val f = searchFilter ?: return null
        return when (sizeType) {
            SizeRangeType.Size -> f.getLandSizeOptions(minSize) as List<SizeRange>
            SizeRangeType.ErfSize -> f.getBedroomOptions(minSize) as List<SizeRange>
            SizeRangeType.FloorSize -> f.getParkingOptions(minSize) as List<SizeRange>
        }
    }
}
