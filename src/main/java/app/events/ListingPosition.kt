/*
 * Pairs a listing number with an integer index for that listing.
 */
package app.events

class ListingPosition(val listingNumber: String, val index: Int)
