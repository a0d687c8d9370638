package app.events

/**
 * Asks the shown report page to submit its report.
 */
class ReportSubmitRequestEvent
