/*
 * Abstract base for map pins. Subclasses supply key, identifiers and type, while position,
 * favourite and viewed state are derived from the shared coordinates and identifiers.
 */
package com.seltazo.core.models.map

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.seltazo.core.models.Coordinates
import app.data.FavouritesManager
import app.data.RecentListings
import com.google.gson.annotations.SerializedName

abstract class ListingMapPin(
    coordinates: Coordinates? = null,
    inAreas: Boolean = false
) : IListingMapPin, Parcelable {

    /**
     * Gson maps these fields to the JSON keys baseCoordinates and baseInAreas.
     */
    @field:SerializedName("baseCoordinates")
    open var coordinates: Coordinates? = coordinates
    @field:SerializedName("baseInAreas")
    override var inAreas: Boolean = inAreas
    abstract override val key: Int
    abstract override val identifiers: ArrayList<String>?
    abstract var type: String

    /**
     * Null without coordinates; otherwise a LatLng built from their latitude and longitude.
     */
    override val latLong: LatLng?
        get() = if (coordinates != null) LatLng(coordinates!!.latitude, coordinates!!.longitude) else null


    /**
     * A null identifiers list is passed as an empty list to FavouritesManager here and to
     * RecentListings in isViewed.
     */
    override val isFavourited: Boolean
        get() = FavouritesManager.instance
            .hasAllListings(this.identifiers ?: ArrayList())

    override val isViewed: Boolean
        get() = RecentListings.instance.containsAny(this.identifiers ?: ArrayList())

}
