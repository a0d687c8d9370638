/*
 * Pairs a show-day attendance message with the date range of the show, both set once at
 * construction and read-only from outside.
 */
package app.events

import com.seltazo.core.models.DateRange
import com.seltazo.core.models.listing.ListingAttendShowDayMessage

class ShowDayAttendState(
    showDayAttendMessage: ListingAttendShowDayMessage,
    onShowDate: DateRange
) {
    var showDayAttendMessage: ListingAttendShowDayMessage? = null
        private set
    var onShowDate: DateRange? = null
        private set

    init {
        this.showDayAttendMessage = showDayAttendMessage
        this.onShowDate = onShowDate
    }
}
