package events

/**
 * ListingFragment posts it to open the media that ListingMediaFragment shows on ListingMediaEvent: the same event.
 */
typealias OpenMediaEvent = app.events.ListingMediaEvent
