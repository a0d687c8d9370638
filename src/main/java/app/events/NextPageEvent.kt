package app.events

/**
 * Asks a paged list for its next page.
 */
class NextPageEvent
