package app.events

import com.seltazo.core.models.MoveToListingParameters

/**
 * Holds one MoveToListingParameters instance as a read-only property.
 */
class MoveToListingState(val moveToListingParameters: MoveToListingParameters)
