package events

/**
 * Carries the updated notification count.
 */
class UpdatedCountEvent(val count: Int)
