/*
 * Lets the user pick a reporter type from two radio buttons and posts the choice on the default
 * EventBus as a ReportSelectionEvent. Click listeners on firstRadio and secondRadio are set in
 * onResume and removed in onPause, so only clicks made while the fragment is resumed are reported.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import com.seltazo.core.restservice.model.enums.ReporterTypeEnum
import app.ui.binding.RadioGroupBinding
import app.events.ReportSelectionEvent
import org.greenrobot.eventbus.EventBus
import app.ids.ViewIds

/**
 * Select the type of the reporting user on the Report a listing page
 */
@SuppressLint("NonConstantResourceId")
class ReportListingSelectUserFragment : BaseBindingFragment<RadioGroupBinding>(), View.OnClickListener {
    companion object {}

    /**
     * Currently selected type of the reporting user
     */
    private var reporterType: ReporterTypeEnum? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RadioGroupBinding {
        return RadioGroupBinding.inflate(inflater, container, false)
    }

    /**
     * Only unchecks the buttons; reporterType keeps its last value.
     */
    fun clearSelection() {
        binding.radioGroup.clearCheck()
    }

    override fun onClick(view: View) {
        val radioButton = view as AppCompatRadioButton

        // Only a button that is checked after the click is reported.
        if (!radioButton.isChecked) {
            return
        }

        val id = view.getId()
        var reporterTypeForEvent = 0

        // consumerOption maps to Consumer with event code 1, and estateAgentOption maps to
        // EstateAgent with code 2. Any other id sends code 0, with reporterType unchanged from the
        // previous click.
        when (id) {
            ViewIds.consumerOption -> {
                reporterType = ReporterTypeEnum.Consumer
                reporterTypeForEvent = 1
            }

            ViewIds.estateAgentOption -> {
                reporterType = ReporterTypeEnum.EstateAgent
                reporterTypeForEvent = 2
            }
        }

        // Posted on every checked click, with no reason type.
        EventBus.getDefault().post(ReportSelectionEvent(reporterTypeForEvent, null, reporterType))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        binding.firstRadio.setOnClickListener(null)
        binding.secondRadio.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        binding.firstRadio.setOnClickListener(this)
        binding.secondRadio.setOnClickListener(this)
    }
}
