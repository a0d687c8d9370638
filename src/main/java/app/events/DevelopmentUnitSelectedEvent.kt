package app.events

/**
 * Posted when a development unit is chosen; carries the development id.
 */
class DevelopmentUnitSelectedEvent(val developmentId: Int)
