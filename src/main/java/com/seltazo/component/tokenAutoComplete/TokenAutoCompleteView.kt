/*
 * Token input in which a ChipGroup inside this ScrollView holds one view per entry in chips,
 * followed by an editable input chip that is kept last. The chips list is the source of truth:
 * addChip, removeChip and resetView act on it and then call refreshChips, which rebuilds the group
 * and decides whether the hint shows. Edits and chip changes reach the ChipsListener.
 */
package com.seltazo.component.tokenAutoComplete

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import com.google.android.material.chip.ChipGroup
import com.seltazo.component.view.MaxHeightScrollView
import com.seltazo.core.utilities.AppNavigator2
import com.seltazo.core.utilities.TextFormatter
import app.ui.binding.InputChipBinding
import app.ids.StyleableIds

abstract class TokenAutoCompleteView(context: Context, attrs: AttributeSet) :
    ScrollView(context, attrs) {
    companion object;

    interface ChipsListener {
        /**
         * When new chip added.
         */
        fun onChipAdded(chip: Chip?)

        /**
         * When a chip removed.
         */
        fun onChipRemoved(chip: Chip?)

        /**
         * When the search text changes.
         */
        fun onSearchTextChanged(newText: CharSequence?)
    }

    /**
     * Forwards only afterTextChanged, so the listener sees every applied edit, including those
     * made by setSearchText and clearSearchText.
     */
    private inner class InputTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            this@TokenAutoCompleteView.getMChipsListener()?.onSearchTextChanged(s)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    private var hintText: String? = null
    private var mChipsListener: ChipsListener? = null
    private var inputChip: InputChipBinding? = null
    /**
     * Pixel cap used by onMeasure; -1, the attribute default, means no cap.
     */
    private var maxHeight = 0
    private var minWidth = 0
    private var density = 0f
    private var mChipGroup: ChipGroup? = null
    private var inputWatcher: InputTextWatcher? = null
    /**
     * Changed in place by addChip and removeChip; the group's views are rebuilt from it, so direct
     * edits show only after refreshChips.
     */
    val chips: kotlin.collections.MutableList<Chip> = kotlin.collections.ArrayList<Chip>()

    @SuppressLint("ClickableViewAccessibility")
    private fun getInputChip(): InputChipBinding? {
        if (inputChip == null) {
            inputChip = InputChipBinding.inflate(LayoutInflater.from(getContext()))
            val hint = hintText
            if (!hint.isNullOrEmpty()) {
                inputChip?.editText?.setHint(hint)
            }
            inputChip?.editText?.setOnTouchListener(MaxHeightScrollView.getOnTouchListener())
        }
        return inputChip
    }

    private fun setInputChipHint(s: String?) {
        getInputChip()?.editText?.setHint(s)
    }

    private fun clearHint() {
        setInputChipHint("")
    }

    /**
     * Moves the input chip's root to the end of the group by removing and re-adding it, then
     * focuses its field. On an empty group both checks fail, so this also adds the input chip the
     * first time; [A, input, B] becomes [A, B, input].
     */
    private fun ensureInputChipLast() {
        if (isOnlyInputChip() || isInputChipLast()) return
        val binding = getInputChip() ?: return
        mChipGroup?.removeView(binding.root)
        mChipGroup?.addView(binding.root)
        binding.editText.requestFocus()
    }

    private fun isInputChipLast(): Boolean {
        val count = mChipGroup?.childCount ?: 0
        return count > 1 && mChipGroup?.getChildAt(count - 1) === getInputChip()?.root
    }

    /**
     * Confirm that [.inputChip] is the only chip in [.mChipGroup].
     */
    private fun isOnlyInputChip(): Boolean {
        return mChipGroup != null && mChipGroup?.childCount == 1 && mChipGroup
            ?.getChildAt(0) === getInputChip()?.root
    }

    private fun initView() {
        // Converts the 4dp margins and spacing to pixels, e.g. 4 * 2.75 gives 11 px.
        density = getResources().getDisplayMetrics().density
        setInputChipHint(hintText)
        mChipGroup = ChipGroup(getContext())
        mChipGroup?.setLayoutParams(ViewGroup.MarginLayoutParams(-1, -2).apply {
            val verticalMargin = (4 * density).toInt()
            setMargins(0, verticalMargin, 0, verticalMargin)
        })
        mChipGroup?.chipSpacingHorizontal = (4 * density).toInt()
        ensureInputChipLast()
        addView(mChipGroup)
        addTextWatcher()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val a = context.theme.obtainStyledAttributes(attrs, StyleableIds.TokenAutoCompleteView, 0, 0)
        try {
            maxHeight = a.getDimensionPixelSize(StyleableIds.maxHeight, -1)
            val hint = a.getString(StyleableIds.hint)
            // A blank hint attribute leaves hintText null, so no hint is shown unless setHintText
            // supplies one.
            if (!TextFormatter.isBlank(hint)) hintText = hint
            minWidth = a.getDimensionPixelSize(StyleableIds.minWidth, 0)
        } finally {
            a.recycle()
        }
    }

    init {
        // Attributes come first because initView and onMeasure rely on hintText and maxHeight.
        readAttributes(context, attrs)
        initView()
    }

    private fun addTextWatcher() {
        inputWatcher = InputTextWatcher()
        getInputChip()?.editText?.addTextChangedListener(inputWatcher)
    }

    /**
     * Add new chip.
     *
     * @param chip          chip to add.
     * @param callListeners whether should call [ChipsListener] or not.
     */
    fun addChip(chip: Chip, callListeners: Boolean) {
        chips.add(chip)
        // The listener hears of the chip before its view is rebuilt, and only when callListeners
        // is true.
        mChipsListener?.also { if (callListeners) it.onChipAdded(chip) }
        chip.icon?.setOnClickListener { removeChip(chip) }
        refreshChips()
        // Posted so the scroll runs after the rebuilt group is laid out, bringing the new chip and
        // the input into view.
        post { fullScroll(FOCUS_DOWN) }
    }

    protected fun getMChipsListener(): ChipsListener? {
        return mChipsListener
    }

    /**
     * The JVM name keeps this getter from clashing with the getSearchText() function below.
     */
    @get:JvmName("searchTextValue")
    val searchText: String
        get() {
            return getInputChip()?.editText?.text.toString()
        }

    // Callers read it in the call form too.
    fun getSearchText(): String = searchText

    fun clearSearchText() {
        getInputChip()?.editText?.setText("")
    }

    /**
     * Useful to reset the view.
     */
    open fun resetView() {
        // Chips stay in the list; only the typed text is cleared, which also fires
        // onSearchTextChanged.
        clearSearchText()
        refreshChips()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With a cap, AT_MOST limits the height: a maxHeight of 300 lets the view grow to at most
        // 300 px and scroll its content beyond that.
        super.onMeasure(
            widthMeasureSpec,
            if (maxHeight != -1) MeasureSpec.makeMeasureSpec(
                maxHeight,
                MeasureSpec.AT_MOST
            ) else heightMeasureSpec
        )
    }

    fun refreshChips() {
        mChipGroup?.removeAllViews()
        for (chip in chips) {
            val chipSpanRoot: View? = chip.bindView()
            // A view that already has a parent cannot be added to another group, so a chip view
            // still attached elsewhere is detached first.
            if (chipSpanRoot?.parent is ViewGroup) {
                val parent = chipSpanRoot.parent as ViewGroup
                parent.removeView(chipSpanRoot)
            }
            mChipGroup?.addView(chipSpanRoot)
        }
        ensureInputChipLast()
        // The hint shows only when a non-blank hint exists, no chips are present and nothing is
        // typed; otherwise it is set to empty.
        if (!TextFormatter.isBlank(hintText) && chips.size == 0 && searchText.isEmpty()) {
            restoreHint()
        } else {
            clearHint()
        }
    }

    fun removeChip(chip: Chip) {
        chips.remove(chip)
        // Unlike addChip, the listener is always told. Removal uses equals, so for SearchAreaChip
        // the first chip with the same SearchArea is the one removed.
        this.mChipsListener?.onChipRemoved(chip)
        if (chips.size == 0) {
            restoreHint()
        }
        // refreshChips makes the final hint decision and clears it again if text is typed.
        refreshChips()
    }

    fun setChipsListener(chipsListener: ChipsListener?) {
        mChipsListener = chipsListener
    }

    fun setHintText(hintText: String?) {
        // Only stored; it reaches the field at the next restoreHint or refreshChips.
        this.hintText = hintText
    }

    fun setInputConnectionWrapperInterface(keyEventListener: InputEditTextWithKeyIntercept.ConnectionWrapperInterface) {
        getInputChip()?.editText?.setInputConnectionWrapperInterface(keyEventListener)
    }

    protected fun setMChipsListener(chipsListener: ChipsListener?) {
        mChipsListener = chipsListener
    }

    fun setSearchText(text: String?) {
        getInputChip()?.editText?.setText(text)
    }

    fun showKeyboardForInput() {
        getInputChip()?.editText?.also { AppNavigator2.focusAndShowKeyboard(context, it) }
    }

    fun restoreHint() {
        setInputChipHint(hintText)
    }

}
