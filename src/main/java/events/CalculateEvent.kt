package events

import com.seltazo.core.models.listing.ListingValleTiaModel

/**
 * Posted when a bond calculation has been made; carries it.
 */
class CalculateEvent(val calculation: ListingValleTiaModel)
