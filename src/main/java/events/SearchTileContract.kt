package events

/**
 * The location permission event LocationService posts: the same event.
 */
typealias SearchTileContract = app.events.SearchTileContract
