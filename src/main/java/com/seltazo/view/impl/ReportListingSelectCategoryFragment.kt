/*
 * Fragment with three category checkboxes that posts a ReportCategorySelectedEvent on the default
 * EventBus when one becomes checked. The last selected category survives recreation through the
 * saved-state bundle, and click listeners exist only between onResume and onPause.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import ic.ReportListingSelectCategoryBinding
import mb.ReportCategorySelectedEvent
import org.greenrobot.eventbus.EventBus
import xa.Ids

@SuppressLint("NonConstantResourceId")
class ReportListingSelectCategoryFragment : BaseBindingFragment<ReportListingSelectCategoryBinding>(), View.OnClickListener {

    private var selectedCategory: Int? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ReportListingSelectCategoryBinding {
        return ReportListingSelectCategoryBinding.inflate(inflater, container, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val root = super.onCreateView(inflater, container, savedInstanceState)
        // onSaveInstanceState always writes the key, storing 0 when nothing was chosen, so a
        // restored fragment gets 0 rather than null.
        if (savedInstanceState != null && savedInstanceState.containsKey(categoryStateKey)) {
            selectedCategory = savedInstanceState.getInt(categoryStateKey)
        } else if (savedInstanceState == null) {
            requireBinding().thirdOption.isChecked = false
            requireBinding().firstOption.isChecked = false
            requireBinding().secondOption.isChecked = false
        }

        // Runs in every case, so all three boxes start unchecked even after restoration.
        resetChecks()

        return root
    }

    override fun onResume() {
        super.onResume()
        requireBinding().thirdOption.setOnClickListener(this)
        requireBinding().firstOption.setOnClickListener(this)
        requireBinding().secondOption.setOnClickListener(this)
    }

    override fun onPause() {
        super.onPause()
        requireBinding().thirdOption.setOnClickListener(null)
        requireBinding().firstOption.setOnClickListener(null)
        requireBinding().secondOption.setOnClickListener(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(categoryStateKey, selectedCategory ?: 0)
        super.onSaveInstanceState(outState)
    }

    private fun resetChecks() {
        requireBinding().thirdOption.isChecked = false
        requireBinding().firstOption.isChecked = false
        requireBinding().secondOption.isChecked = false
    }

    override fun onClick(v: View) {
        // Assumes the clicked view is an AppCompatCheckBox; any other view throws
        // ClassCastException here.
        val cb = v as AppCompatCheckBox

        // A click that unchecked the box posts nothing.
        if (!cb.isChecked) {
            return
        }

        // Example: highCodeOption posts (2, 27), lowCodeOption (2, 7), defaultOption (1, current
        // selectedCategory), and any other box (2, current selectedCategory).
        var category = 1
        cb.isChecked = true
        when (cb.id) {
            Ids.highCodeOption -> {
                selectedCategory = 27; category = 2
            }
            Ids.lowCodeOption -> {
                selectedCategory = 7; category = 2
            }
            else -> if (cb.id != Ids.defaultOption) {
                category = 2
            }
        }

        EventBus.getDefault().post(ReportCategorySelectedEvent(category, selectedCategory))
    }

    companion object {
        /**
         * Bundle key shared by save and restore.
         */
        private var categoryStateKey = "REPORT_LISTING_SELECT_CATEGORY"
    }
}
