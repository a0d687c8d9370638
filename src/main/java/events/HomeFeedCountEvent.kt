package events

/**
 * Carries the number of new home feed items.
 */
class HomeFeedCountEvent(val count: Int)
