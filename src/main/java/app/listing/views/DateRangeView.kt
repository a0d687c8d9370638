/*
 * Row showing one date range as a day-and-date line plus a "from - to" time line, with a button
 * that posts the range and its show-day message as a ShowDayAttendState on the default EventBus.
 * setData must run with a non-null range before anything is shown. The click listener is set on
 * attach and removed in doCleanup.
 */
package app.listing.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.events.ShowDayAttendState
import app.ui.binding.ButtonTextBinding
import com.seltazo.core.models.DateRange
import com.seltazo.core.models.listing.ListingAttendShowDayMessage
import com.seltazo.core.utilities.DateHelper
import com.seltazo.view.impl.BindingLinearLayout
import org.greenrobot.eventbus.EventBus

class DateRangeView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BindingLinearLayout<ButtonTextBinding>(context, attrs, defStyle) {

    private var dateRange: DateRange? = null
    private var message: ListingAttendShowDayMessage? = null

    init {
        binding = ButtonTextBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Both message and dateRange must be non-null, so a click before setData with real values
     * throws.
     */
    fun postSelection() {
        EventBus.getDefault().post(ShowDayAttendState(message!!, dateRange!!))
    }

    fun formatFromDate(range: DateRange?): String {
        return DateHelper.formatDayAndDate(range!!.fromDate)
    }

    /**
     * Throws when the range or its toDate is null; otherwise it prints the from and to times
     * joined by " - ".
     */
    fun formatDateRange(range: DateRange?): String {
        return DateHelper.formatTime(range!!.fromDate) + " - " + DateHelper.formatTime(range.toDate!!)
    }

    override fun doCleanup() {
        binding.actionButton.setOnClickListener(null)
        super.doCleanup()
    }

    /**
     * The range is formatted before message is assigned, so a null range throws and leaves message
     * unchanged.
     */
    fun setData(range: DateRange?, message: ListingAttendShowDayMessage?) {
        dateRange = range
        binding.primaryText.text = formatFromDate(range)
        binding.secondaryText.text = formatDateRange(range)
        this.message = message
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.actionButton.setOnClickListener { postSelection() }
    }
}
