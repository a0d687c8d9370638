package app.events

/**
 * Posted when the map toolbar asks for the results to be refreshed.
 */
class MapRefreshEvent
