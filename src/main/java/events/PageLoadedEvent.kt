package events

/**
 * Posted when a page of listings has loaded.
 */
class PageLoadedEvent
