package app.events

/**
 * Posted when the save-searches prompt is dismissed.
 */
class SaveSearchesDismissedEvent
