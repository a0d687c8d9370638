package app.events

/**
 * Posted when a media tab is clicked; carries the tab type.
 */
class MediaTabSelectedEvent(val tab: Int)
