package events

/**
 * Posted when a leave time is chosen: the hour of the day, or null for now.
 */
class TravelTimeSelectedEvent(val leaveTime: Int?)
