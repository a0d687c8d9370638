package events

/**
 * Asks for the street map of the listing.
 */
class StreetMapRequestedEvent
