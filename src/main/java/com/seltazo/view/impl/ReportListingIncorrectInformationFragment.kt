/*
 * Shows a radio group of incorrect-information reasons, turns the checked button into a numeric
 * reason type and posts it on the default EventBus. Click listeners on the six buttons exist only
 * between onResume and onPause, so selections are reported only while the fragment is resumed.
 * onClick filters to checked buttons and passes the view id to selectReasonType, which updates
 * reasonTypeId and posts a ReportSelectionEvent. reasonTypeId survives recreation through the
 * saved-state Bundle: onSaveInstanceState writes it and onCreateView reads it back.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import app.ui.binding.IncorrectInformationBinding
import app.events.ReportSelectionEvent
import org.greenrobot.eventbus.EventBus
import app.ids.ViewIds

/**
 * Report a listing - reason 'incorrect information'
 */
@SuppressLint("NonConstantResourceId")
class ReportListingIncorrectInformationFragment : BaseBindingFragment<IncorrectInformationBinding>(),
    View.OnClickListener {
    companion object {
        /**
         * Key for the reported reason type id
         */
        private var REASON_TYPE_KEY = "REPORT_LISTING_INCORRECT_REASON_TYPE"
    }

    /**
     * The reported reason type id
     */
    private var reasonTypeId: Int? = null

    /**
     * Store the reason type of the selected radio button and post it
     */
    private fun selectReasonType(radioButtonId: Int) {
        // Maps view ids to reason numbers; for example, ViewIds.reasonTypeOption29 gives 29. An id
        // outside these six branches leaves reasonTypeId at its previous value, which is null if
        // nothing was ever chosen.
        when (radioButtonId) {
            ViewIds.reasonTypeOption10 -> reasonTypeId = 10

            ViewIds.reasonTypeOption29 -> reasonTypeId = 29

            ViewIds.reasonTypeOption18 -> reasonTypeId = 18

            ViewIds.reasonTypeOption5 -> reasonTypeId = 5

            ViewIds.reasonTypeOption31 -> reasonTypeId = 31

            ViewIds.reasonTypeOption20 -> reasonTypeId = 20
        }
        // Posted after every call, even for an unmatched id, so the event carries whatever
        // reasonTypeId now holds. The first argument is always 4 and no reporter type is sent.
        EventBus.getDefault().post(ReportSelectionEvent(4, reasonTypeId, null))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): IncorrectInformationBinding {
        return IncorrectInformationBinding.inflate(inflater, container, false)
    }

    /**
     * Clear the currently selected radio button
     */
    fun clearSelection() {
        binding.radioGroup.clearCheck()
    }

    /**
     * Listen to changes in selected radio button
     */
    override fun onClick(view: View) {
        // Every view registered in onResume must be an AppCompatRadioButton, or this cast throws.
        val radioButton = view as AppCompatRadioButton

        // Only a button that is checked after the click reaches selectReasonType.
        if (!radioButton.isChecked) {
            return
        }
        selectReasonType(view.getId())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        // A restored Bundle that holds the key brings back the number but posts nothing and checks
        // no button. A fresh creation, with a null Bundle, starts with no button checked.
        if (savedInstanceState != null && savedInstanceState.containsKey(REASON_TYPE_KEY)) {
            reasonTypeId = savedInstanceState.getInt(REASON_TYPE_KEY)
        } else if (savedInstanceState == null) {
            binding.radioGroup.clearCheck()
        }
        return rootView
    }

    /**
     * Remove listeners for selected radio button
     */
    override fun onPause() {
        super.onPause()
        binding.radioOption1.setOnClickListener(null)
        binding.radioOption2.setOnClickListener(null)
        binding.radioOption3.setOnClickListener(null)
        binding.radioOption4.setOnClickListener(null)
        binding.radioOption5.setOnClickListener(null)
        binding.radioOption6.setOnClickListener(null)
    }

    /**
     * Register listeners for selected radio button
     */
    override fun onResume() {
        super.onResume()
        binding.radioOption1.setOnClickListener(this)
        binding.radioOption2.setOnClickListener(this)
        binding.radioOption3.setOnClickListener(this)
        binding.radioOption4.setOnClickListener(this)
        binding.radioOption5.setOnClickListener(this)
        binding.radioOption6.setOnClickListener(this)
    }

    /**
     * Keep the selected reason type
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // With no selection the Bundle gets 0, so after recreation reasonTypeId is 0 rather than
        // null.
        outState.putInt(REASON_TYPE_KEY, reasonTypeId ?: 0)
    }
}
