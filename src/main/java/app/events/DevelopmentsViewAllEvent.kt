package app.events

/**
 * Posted when every development is asked for from a showcased tile.
 */
class DevelopmentsViewAllEvent
