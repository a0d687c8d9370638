/*
 * Wraps a map pin plus a label, count and URL that callers set after construction.
 */
package app.events

import com.seltazo.core.models.map.IListingMapPin

class MapPinState(val mapPin: IListingMapPin) {
    @JvmField
    var pinLabel: String? = null
    @JvmField
    var pinCount = 0
    @JvmField
    var pinUrl: String? = null
}
