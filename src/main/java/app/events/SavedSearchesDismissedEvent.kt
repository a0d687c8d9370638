package app.events

/**
 * Posted when the saved searches screen is dismissed.
 */
class SavedSearchesDismissedEvent
