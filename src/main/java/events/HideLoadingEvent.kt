package events

/**
 * Posted when a paged list has finished loading.
 */
class HideLoadingEvent
