package app.events

/**
 * Asks a paged list for its previous page.
 */
class PreviousPageEvent
