package events

/**
 * Posted when the results list no longer waits for a page, so the loading row can go.
 */
class HideLoadingEvent
