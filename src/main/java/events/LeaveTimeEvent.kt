package events

/**
 * The leave time TravelTimeLeaveTimeView posts as TravelTimeSelectedEvent: the same event.
 */
typealias LeaveTimeEvent = events.TravelTimeSelectedEvent
