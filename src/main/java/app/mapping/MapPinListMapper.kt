/*
 * Converts raw map pins into core pin models in input order, choosing listing, development or
 * cluster builders by each pin's type. Cluster pins are expanded one level: their items go through
 * the same listing and development builders. Any other type throws NotSupportedException, which
 * aborts the whole list. The builders force-unwrap location, inAreas, developmentId and
 * clusterItems, so these must be present for the pin types that use them.
 */
package app.mapping

import io.reactivex.functions.Function
import com.seltazo.core.exceptions.NotSupportedException
import com.seltazo.core.models.map.DevelopmentMapPinDetail
import com.seltazo.core.models.map.IListingMapPin
import com.seltazo.core.models.map.ListingMapPin
import com.seltazo.core.models.map.ListingMapPinCluster
import com.seltazo.core.models.map.ListingMapPinDetail
import com.seltazo.core.restservice.model.MapPin
import com.seltazo.core.restservice.model.MapPinType

/**
 * The output mixes listing, development and cluster pins in input order, so the element type is
 * IListingMapPin.
 */
class MapPinListMapper : Function<List<MapPin>, List<IListingMapPin>> {
    private fun toListingPin(pin: MapPin): ListingMapPinDetail {
        // The group listing numbers are copied. When the duplicate details or their numbers are
        // absent, the group list is empty.
        val fellowListings = if (pin.duplicateGroupDetails?.listingNumbers == null) {
            mutableListOf()
        } else {
            pin.duplicateGroupDetails?.listingNumbers!!.toMutableList()
        }

        return ListingMapPinDetail(mGroupListingNumbers = ArrayList(fellowListings),
                listingNumber = pin.listingNumber,
                coordinates = GeoLatLongMapper().mapCoordinates(pin.location!!),
                inAreas = pin.inAreas!!)
    }

    private fun toDevelopmentPin(pin: MapPin): DevelopmentMapPinDetail {
        return DevelopmentMapPinDetail(developmentId = pin.developmentId!!,
                coordinates = GeoLatLongMapper().mapCoordinates(pin.location!!))
    }

    /**
     * The cluster's inAreas flag is true if at least one listing child has inAreas true, and
     * development children do not affect it. For example, children [listing false, development,
     * listing true] give true. A nested cluster, or any other type among the items, throws.
     */
    private fun toClusterPin(pin: MapPin): ListingMapPinCluster {
        var hasInAreas = false
        val items = ArrayList<ListingMapPin>()

        pin.clusterItems!!.forEach {
            if (MapPinType.Listing == it.mapPinType) {
                items.add(toListingPin(it))
                // Once the flag is true it stays true, but every later listing child still needs a
                // non-null inAreas.
                if (!hasInAreas) hasInAreas = it.inAreas!!
            } else if (MapPinType.Development == it.mapPinType) {
                items.add(toDevelopmentPin(it))
            } else {
                throw NotSupportedException("List map pin of type not supported")
            }
        }
        return ListingMapPinCluster(coordinates = GeoLatLongMapper().mapCoordinates(pin.location!!),
                listings = items,
                inAreas = hasInAreas)
    }

    override fun apply(t: List<MapPin>): List<IListingMapPin> {
        return toMapPins(t)
    }

    fun toMapPins(listingMapPins: List<MapPin>): List<IListingMapPin> {
        val coreMapPins = mutableListOf<IListingMapPin>()

        listingMapPins.forEach {
            if (MapPinType.Listing == it.mapPinType) {
                coreMapPins.add(toListingPin(it))
            } else if (MapPinType.Development == it.mapPinType) {
                coreMapPins.add(toDevelopmentPin(it))
            } else if (MapPinType.Cluster == it.mapPinType) {
                coreMapPins.add(toClusterPin(it))
            } else {
                // A null mapPinType reaches this branch and fails on the force-unwrap before the
                // exception message is built.
                throw NotSupportedException("No mapper specified for type ${it.mapPinType!!.value}")
            }
        }

        return coreMapPins
    }
}
