package com.seltazo.core.models.map

import com.google.android.gms.maps.model.LatLng

/**
 * A pin on the results map: a single listing, a group of listings or a development.
 */
interface IListingMapPin {
    val key: Int
    val identifiers: ArrayList<String>?
    val inAreas: Boolean
    val latLong: LatLng?
    val isFavourited: Boolean
    val isViewed: Boolean
    val isMultiple: Boolean
    fun isEnquiredListing(): Boolean?
    fun markAsViewed()
    fun setIsViewed()
}
