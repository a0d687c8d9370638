package events

/**
 * Posted when a prompt card is dismissed.
 */
class PromptDismissedEvent
