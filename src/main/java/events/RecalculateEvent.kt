package events

/**
 * The recalculation ListingBondCostFragment posts as ListingPostEvent: the same event.
 */
typealias RecalculateEvent = app.events.ListingPostEvent
