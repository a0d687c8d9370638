package events

/**
 * Posted when the feedback prompt is closed.
 */
class FeedbackPromptClosedEvent
