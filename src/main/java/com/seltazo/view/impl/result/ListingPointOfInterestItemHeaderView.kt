/*
 * A single heading row that opens one category group inside the point-of-interest section. The
 * section builder creates one per category and passes the category name to setHeading.
 */
package com.seltazo.view.impl.result

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.seltazo.view.impl.LifecycleAwareLinearLayout
import databinding.ListingPointOfInterestItemHeaderViewBinding

@SuppressLint("NonConstantResourceId")
class ListingPointOfInterestItemHeaderView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LifecycleAwareLinearLayout<ListingPointOfInterestItemHeaderViewBinding>(context, attrs, defStyleAttr) {

    init {
        binding = ListingPointOfInterestItemHeaderViewBinding.inflate(LayoutInflater.from(context),
            this, true)
    }

    /**
     * Null clears the heading text.
     */
    fun setHeading(heading: String?) {
        binding.b.text = heading
    }
}
