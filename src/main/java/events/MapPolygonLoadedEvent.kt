package events

/**
 * Posted when the map polygon has loaded.
 */
class MapPolygonLoadedEvent
