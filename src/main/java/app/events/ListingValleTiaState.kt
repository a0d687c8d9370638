/*
 * Wraps a ListingValleTia model plus a nullable budget kept private to the class.
 */
package app.events

import com.seltazo.core.models.listing.ListingValleTiaModel

class ListingValleTiaState (val listingValleTia: ListingValleTiaModel,private val budget: Int?)
