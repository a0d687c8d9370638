package app.events

/**
 * Posted when a saved search has been deleted; carries its id.
 */
class SavedSearchRemovedEvent(val searchIds: Int)
