package app.events

/**
 * Posted when a paged list starts loading its next page.
 */
class ShowLoadingEvent
