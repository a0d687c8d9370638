package app.events

/**
 * Posted when a report has been sent.
 */
class ReportCompletedEvent
