package events

/**
 * The media tab click MediaTabsFragment posts as MediaTabSelectedEvent: the same event.
 */
typealias MediaTabClickEvent = app.events.MediaTabSelectedEvent
