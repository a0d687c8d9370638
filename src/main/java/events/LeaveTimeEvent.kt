package events

/**
 * The chosen departure hour (0 to 23), or null for leave now.
 */
class LeaveTimeEvent(val leaveTime: Int?)
