package events

/**
 * Posted when a listing is backed out of: its number and position.
 */
class ListingExitEvent(val listingNumber: String, val listingPosition: Int)
