/*
 * Expands and collapses a list of point-of-interest item views from one button. The `expanded`
 * flag remembers the current state, and each click flips the visibility of the items and the
 * button text.
 */
package com.seltazo.view.impl.result

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.seltazo.view.impl.LifecycleAwareLinearLayout
import databinding.ListingShowMoreBinding
import resources.R
import java.util.ArrayList

@SuppressLint("NonConstantResourceId")
class ListingShowMoreView constructor(
    context: Context,
    private val mViews: ArrayList<ListingPointOfInterestItemView>
) : LifecycleAwareLinearLayout<ListingShowMoreBinding>(context) {

    /**
     * Starts false, so the first click shows every item.
     */
    private var expanded: Boolean = false

    init {
        binding = ListingShowMoreBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.button.setOnClickListener { toggleVisibility() }
    }

    override fun doCleanup() {
        binding.button.setOnClickListener(null)
        super.doCleanup()
    }

    fun toggleVisibility() {
        if (!expanded) {
            mViews.forEach {
                it.visibility = View.VISIBLE
            }
            // Once everything is shown, the button offers to collapse.
            binding.button.setText(R.string.show_less_text)
            expanded = true
        } else {
            // Only the first three items stay visible when collapsed
            mViews.forEachIndexed { i, view ->
                if (i > 2) {
                    // With five views, indices 3 and 4 are hidden and 0 to 2 keep their current
                    // visibility.
                    view.visibility = View.GONE
                }
            }
            binding.button.setText(R.string.show_more_text)
            expanded = false
        }
    }

    companion object
}
