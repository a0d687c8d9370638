package app.events

/**
 * Posted once the area presenters have loaded their areas.
 */
class AreasLoadedEvent
