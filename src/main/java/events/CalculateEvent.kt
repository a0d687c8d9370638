package events

/**
 * Posted when a listing's bond calculation has been made (ListingValleTiaViewModel); carries it.
 */
typealias CalculateEvent = app.events.ListingValleTiaState
