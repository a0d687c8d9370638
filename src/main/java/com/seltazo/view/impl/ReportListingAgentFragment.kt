/*
 * Offers radio options for reporting a listing and posts the chosen category and report type on
 * EventBus as a ReportSelectionEvent. Clicks are handled only between onResume and onPause. The
 * chosen category is kept across recreation in the saved-state bundle.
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
import databinding.ReportListingAgentBinding
import org.greenrobot.eventbus.EventBus

@SuppressLint("NonConstantResourceId")
class ReportListingAgentFragment : ViewBindingFragment<ReportListingAgentBinding>(),
        View.OnClickListener {

    /**
     * Null until an option is picked. It persists across clicks, so options that do not set it
     * reuse the last value.
     */
    private var category: Int? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ReportListingAgentBinding {
        return ReportListingAgentBinding.inflate(inflater, container, false)
    }

    /**
     * clearCheck changes the radio state without a click, so no selection event is posted and
     * category keeps its value.
     */
    fun resetSelection() {
        binding.categoryGroup.clearCheck()
    }

    /**
     * Unchecked buttons are ignored. The mapping is: shared gives category 27 and type 4; agent
     * gives 4 and type 4; agent extra gives 28 and type 4. reportTypeOption gives type 3 and keeps
     * the previous category, for example 28 after an agent-extra pick. Any other id posts type 4
     * with the previous category.
     */
    override fun onClick(view: View) {
        val button = view as AppCompatRadioButton
        if (!button.isChecked) {
            return
        }

        var type = 4;
        val id = button.id
        if (id == ViewIds.sharedCategoryOption) {
            category = 27
            type = 4
        } else if (id == ViewIds.agentCategoryOption) {
            category = 4
            type = 4
        } else if (id == ViewIds.agentExtraCategoryOption) {
            category = 28
            type = 4
        } else if (id == ViewIds.reportTypeOption) {
            type = 3
        }

        EventBus.getDefault().post(ReportSelectionEvent(type, category, null))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // 0 stands for null in the bundle: a saved 27 restores as 27, while a saved 0 restores as
        // null.
        if (savedInstanceState != null && savedInstanceState.containsKey(CATEGORY_KEY)) {
            this.category = savedInstanceState.getInt(CATEGORY_KEY).takeIf { it != 0 }
        } else if (savedInstanceState == null) {
            // A fresh screen starts with nothing checked.
            binding.categoryGroup.clearCheck()
        }

        return view
    }

    override fun onPause() {
        super.onPause()
        // Listeners are detached here, so clicks while paused post nothing.
        binding.firstOptionButton.setOnClickListener(null)
        binding.secondOptionButton.setOnClickListener(null)
        binding.thirdOptionButton.setOnClickListener(null)
        binding.fourthOptionButton.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        binding.firstOptionButton.setOnClickListener(this)
        binding.secondOptionButton.setOnClickListener(this)
        binding.thirdOptionButton.setOnClickListener(this)
        binding.fourthOptionButton.setOnClickListener(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(CATEGORY_KEY, category ?: 0)
        super.onSaveInstanceState(outState)
    }

    companion object {

        private const val CATEGORY_KEY = "REPORT_LISTING_SELECT_CATEGORY"
    }
}
