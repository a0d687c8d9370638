package events

import com.seltazo.core.models.DateRange
import com.seltazo.core.models.listing.ListingAttendShowDayMessage

/**
 * Posted when attending a show day is asked for; carries the message and the show-day dates.
 */
class AttendShowDayEvent(val contactMessage: ListingAttendShowDayMessage, val dateRange: DateRange)
