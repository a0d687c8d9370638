package app.events

/**
 * Posted when an open listing is closed.
 */
class ListingClosedEvent
