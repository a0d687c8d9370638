/*
 * A single facility row that inflates its layout into itself during construction, after which
 * setValue writes one facility string into its value text.
 */
package com.seltazo.view.impl.result

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.seltazo.view.impl.LifecycleAwareFrameLayout
import databinding.FacilityItemBinding

@SuppressLint("NonConstantResourceId")
class DevelopmentFacilityItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LifecycleAwareFrameLayout<FacilityItemBinding>(context, attrs, defStyleAttr) {
    init {
        // The layout is attached to this view at inflation, and binding must be assigned here
        // before setValue can use it.
        val binding = FacilityItemBinding.inflate(LayoutInflater.from(context), this, true)
        this.binding = binding
    }

    fun setValue(facility: String) {
        binding.valueText.text = facility
    }
}
