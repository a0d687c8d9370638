package events

/**
 * Posted when the saved screen dialog is dismissed.
 */
class DialogDismissedEvent
