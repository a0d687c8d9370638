package app.events

/**
 * Asks for the bond costs to be worked out again; carries the id of the asking view.
 */
class ListingPostEvent(val sourceId: Int)
