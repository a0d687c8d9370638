/*
 * One name and value row for a single point of interest. The section builder creates one per entry
 * and fills it through setName and the string overload of setValue.
 */
package com.seltazo.view.impl.result

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.seltazo.view.impl.LifecycleAwareLinearLayout
import com.seltazo.core.utilities.TextFormatter
import databinding.ListingPointOfInterestItemViewBinding

@SuppressLint("NonConstantResourceId")
class ListingPointOfInterestItemView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LifecycleAwareLinearLayout<ListingPointOfInterestItemViewBinding>(context, attrs, defStyleAttr) {

    init {
        binding = ListingPointOfInterestItemViewBinding.inflate(LayoutInflater.from(context),
            this, true)
    }

    fun setName(name: String?) {
        binding.b.text = name
    }

    /**
     * The collection is joined by TextFormatter into one string. Null is not accepted and throws,
     * while the string overload takes null.
     */
    fun setValue(values: Collection<String>?) {
        setValue(TextFormatter.join(values!!))
    }

    fun setValue(value: String?) {
        binding.c.text = value
    }
}
