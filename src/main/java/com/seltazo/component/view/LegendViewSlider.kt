/*
 * A collapsible map legend that shows either its body or its open button, driven by one expanded
 * flag. The flag starts from PreferenceSettings, or is true in the layout editor. Each debounced
 * click flips it, updates the views and saves the new state back to the settings.
 */
package com.seltazo.component.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.seltazo.core.utilities.TouchTargetUtils
import com.seltazo.view.impl.BindingLinearLayout
import app.ui.binding.LegendSliderBinding
import app.prefs.PreferenceSettings
import debounce.Debouncer

@SuppressLint("NonConstantResourceId")
class LegendViewSlider(context: Context, attrs: AttributeSet?) :
    BindingLinearLayout<LegendSliderBinding>(context, attrs) {
    private var expanded = false

    /**
     * Stays null until onFinishInflate, so hideLegend and showLegend called before then do
     * nothing.
     */
    private var debounce: Debouncer? = null

    private var settings: PreferenceSettings = PreferenceSettings()

    private fun updateLegendVisibility() {
        if (bindingIsSet) {
            if (expanded) {
                binding.legend.legendBody.visibility = View.VISIBLE
                binding.legend.legendOpenButton.visibility = View.GONE
            } else {
                binding.legend.legendBody.visibility = View.GONE
                binding.legend.legendOpenButton.visibility = View.VISIBLE
            }
        }
    }

    private fun toggle() {
        expanded = !expanded
        updateLegendVisibility()
        settings.setMapLegend(expanded)
    }

    fun hideLegend() {
        // Both hideLegend and showLegend flip the state rather than set it, so they rely on the
        // visible control matching expanded.
        debounce?.debounce { -> toggle() }
    }

    fun showLegend() {
        debounce?.debounce { -> toggle() }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = LegendSliderBinding.bind(this)

        TouchTargetUtils.expandClickArea(binding.legend.legendClose)
        // In the layout editor the legend always renders expanded.
        expanded = isInEditMode || settings.isMapLegendEnabled()
        updateLegendVisibility()

        debounce = Debouncer()

        // The click listeners are attached only after the debouncer exists.
        binding.legend.legendOpenButton.setOnClickListener { _ -> showLegend() }
        binding.legend.legendClose.setOnClickListener { _ -> hideLegend() }
    }
}
