package events

/**
 * Posted when attending a show day is asked for (DateRangeView): the message and the show-day dates.
 */
typealias AttendShowDayEvent = app.events.ShowDayAttendState
