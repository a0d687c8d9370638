package events

/**
 * Posted when the area browser results have changed.
 */
class AreaBrowserResultsEvent
