package app.events

/**
 * Asks the results screen to share the current search.
 */
class ShareSearchEvent
