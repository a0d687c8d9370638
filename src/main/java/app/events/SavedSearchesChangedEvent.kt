package app.events

/**
 * Posted when the saved searches have changed.
 */
class SavedSearchesChangedEvent
