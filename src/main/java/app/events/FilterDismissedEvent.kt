package app.events

/**
 * Posted when the filter dialog is dismissed.
 */
class FilterDismissedEvent
