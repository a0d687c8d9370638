package events

import com.seltazo.core.models.MoveToListingParameters

/**
 * Asks to move to another listing.
 */
class MoveToListingEvent(val moveToListingParameters: MoveToListingParameters)
