/*
 * Shows one show-day slot with its date, a time range and an attend button. setData formats the
 * range into the two text views and keeps the range and the message. A button tap then posts both
 * to the default EventBus as an AttendShowDayEvent. The click listener is set on attach and
 * removed in doCleanup.
 */
package com.seltazo.view.impl.listing

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import org.greenrobot.eventbus.EventBus
import com.seltazo.core.models.DateRange
import com.seltazo.core.models.listing.ListingAttendShowDayMessage
import com.seltazo.view.impl.LifecycleAwareLinearLayout
import databinding.ListingShowDayViewBinding
import events.AttendShowDayEvent
import com.seltazo.core.utilities.DateHelper

@SuppressLint("NonConstantResourceId")
class ListingShowDayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LifecycleAwareLinearLayout<ListingShowDayViewBinding>(context, attrs, defStyleAttr) {

    private var dateRange: DateRange? = null
    private var message: ListingAttendShowDayMessage? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = ListingShowDayViewBinding.inflate(inflater, this, true)
    }

    override fun doCleanup() {
        binding!!.attendButton.setOnClickListener(null)
        super.doCleanup()
    }

    /**
     * Throws if setData has not supplied a non-null message and range before the button is tapped.
     */
    fun publishShowDay() {
        EventBus.getDefault()
            .post(AttendShowDayEvent(message!!, dateRange!!))
    }

    fun formatFromDate(dateRange: DateRange?): String {
        return DateHelper.formatDate(dateRange!!.fromDate)
    }

    fun formatDateRange(dateRange: DateRange?): String {
        // Yields the two formatted times joined by " - "; toDate must not be null.
        return DateHelper.formatTime(dateRange!!.fromDate)
            .toString() + " - " + DateHelper.formatTime(dateRange.toDate!!)
    }

    fun setData(dateRange: DateRange?, message: ListingAttendShowDayMessage?) {
        this.dateRange = dateRange
        // A null range throws here, before message is stored.
        binding!!.showDayDate.text = formatFromDate(this.dateRange)
        binding!!.showDayTime.text = formatDateRange(this.dateRange)
        this.message = message
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding!!.attendButton.setOnClickListener { _: View? -> publishShowDay() }
    }
}
