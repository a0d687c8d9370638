package events

/**
 * Asks for the listing location map.
 */
class ViewMapEvent
