/*
 * Hosts two size spinners for a min/max size filter, wires both to the same SizeRangeFilter
 * presenter, and hides the keyboard when either one is touched. The view binding is assigned in
 * onFinishInflate, so the other methods depend on inflation having finished. The spinner in
 * maxSizeBinding receives the min setters and showMinRange, while minSizeBinding receives the max
 * ones; setHintTexts follows the same crossing.
 */
package com.seltazo.view.impl.search

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LifecycleObserver
import com.seltazo.App
import com.seltazo.core.models.SizeRange
import com.seltazo.core.utilities.AppNavigator2
import com.seltazo.view.impl.BindingLinearLayout
import com.seltazo.view.impl.SizeSpinner
import app.page.SizeRangeFilter
import app.ui.binding.SizeFilterBinding

@SuppressLint("NonConstantResourceId")
class SizeFilterView(context: Context, attributeSet: AttributeSet?) :
    BindingLinearLayout<SizeFilterBinding>(context, attributeSet), LifecycleObserver {

    fun bindPresenter(presenter: SizeRangeFilter, type: SizeSpinner.SizeRangeType) {
        binding.minSizeBinding.sizeSpinner.setup(
            2,
            presenter,
            type
        )
        // Both listeners return false, so the touch is not consumed and the spinner still reacts
        // to it after the keyboard is hidden.
        binding.minSizeBinding.sizeSpinner.setOnTouchListener { v, event -> onMaxTouch(v, event) }
        binding.maxSizeBinding.sizeSpinner.setup(
            1,
            presenter,
            type
        )
        binding.maxSizeBinding.sizeSpinner.setOnTouchListener { v, event -> onMinTouch(v, event) }
    }

    fun showMaxRange(sizeRange: SizeRange?) {
        binding.minSizeBinding.sizeSpinner.updateSizeRange(
            sizeRange
        )
    }

    fun showMinRange(sizeRange: SizeRange?) {
        binding.maxSizeBinding.sizeSpinner.updateSizeRange(
            sizeRange
        )
    }

    private fun onMaxTouch(v: View, event: MotionEvent?): Boolean {
        AppNavigator2.hideKeyboardForActivity(App.requireActivity())
        return false
    }

    private fun onMinTouch(v: View, event: MotionEvent?): Boolean {
        AppNavigator2.hideKeyboardForActivity(App.requireActivity())
        return false
    }


    fun setMinSize(size: Int?) {
        binding.maxSizeBinding.sizeSpinner.setSize(size)
    }

    fun setMaxSize(size: Int?) {
        binding.minSizeBinding.sizeSpinner.setSize(size)
    }

    fun setHintTexts(min: String?, max: String?) {
        binding.maxSizeBinding.root.hintText = min
        binding.minSizeBinding.root.hintText = max
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding is assigned here rather than in the constructor because the child views
        // exist only once inflation has finished.
        binding = SizeFilterBinding.bind(this)
    }

}
