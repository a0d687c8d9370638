/*
 * Offers radio options for reporting a listing and posts the chosen category and report type on
 * EventBus as a ReportSelectionEvent. Listeners are attached in onResume and removed in onPause.
 * The category is kept across recreation under CATEGORY_KEY.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import app.events.ReportSelectionEvent
import app.ids.ViewIds
import databinding.ReportListingConsumerBinding
import org.greenrobot.eventbus.EventBus

@SuppressLint("NonConstantResourceId")
class ReportListingConsumerFragment : ViewBindingFragment<ReportListingConsumerBinding>(),
        View.OnClickListener {

    /**
     * Null until an option is picked; clicks on ids outside the three handled ones keep the
     * previous value.
     */
    private var category: Int? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ReportListingConsumerBinding {
        return ReportListingConsumerBinding.inflate(inflater, container, false)
    }

    fun resetSelection() {
        // clearCheck is not a click, so no event is posted and category keeps its value.
        binding.categoryGroup.clearCheck()
    }

    /**
     * Unchecked buttons post nothing. The mapping is: shared gives category 27 and type 4;
     * consumer gives 7 and type 4; reportTypeOption gives 20 and type 3. Any other id posts type 4
     * with the previous category.
     */
    override fun onClick(view: View) {
        val button = view as AppCompatRadioButton
        if (!button.isChecked) {
            return
        }

        var type = 4
        val id = button.id
        if (id == ViewIds.sharedCategoryOption) {
            category = 27
            type = 4
        } else if (id == ViewIds.consumerCategoryOption) {
            category = 7
            type = 4
        } else if (id == ViewIds.reportTypeOption) {
            category = 20
            type = 3
        }

        EventBus.getDefault().post(ReportSelectionEvent(type, category, null))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Restored exactly as stored, so a null category, saved as 0, comes back as 0 rather than
        // null.
        if (savedInstanceState != null && savedInstanceState.containsKey(CATEGORY_KEY)) {
            this.category = savedInstanceState.getInt(CATEGORY_KEY)
        } else if (savedInstanceState == null) {
            // A fresh screen starts with nothing checked.
            binding.categoryGroup.clearCheck()
        }

        return view
    }

    /**
     * Only the three option buttons are detached here, and clicks while paused are dropped.
     */
    override fun onPause() {
        super.onPause()
        binding.firstOptionButton.setOnClickListener(null)
        binding.secondOptionButton.setOnClickListener(null)
        binding.thirdOptionButton.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        binding.firstOptionButton.setOnClickListener(this)
        binding.secondOptionButton.setOnClickListener(this)
        binding.thirdOptionButton.setOnClickListener(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(CATEGORY_KEY, category ?: 0)
        super.onSaveInstanceState(outState)
    }

    companion object {

        private const val CATEGORY_KEY = "REPORT_LISTING_SELECT_CATEGORY"
    }
}
