/*
 * Wraps one Status value describing how a travel time destination changed.
 */
package com.seltazo.core.events

class TravelTimeDestinationEvent(val status: Status) {

    enum class Status {
        Added,
        Removed,
        Updated,
        Dismiss
    }
}
