package events

/**
 * Posted when the home feed has changed.
 */
class HomeFeedChangedEvent
