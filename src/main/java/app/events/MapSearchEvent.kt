package app.events

/**
 * Posted when a map search has been started.
 */
class MapSearchEvent
