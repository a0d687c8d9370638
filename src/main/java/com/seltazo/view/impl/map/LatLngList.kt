/*
 * Converts a list of Coordinates into map LatLng values once, at construction, keeping their
 * order; an empty input gives an empty list.
 */
package com.seltazo.view.impl.map

import com.google.android.gms.maps.model.LatLng
import com.seltazo.core.models.Coordinates

class LatLngList(coordinateList: List<Coordinates>) {
    val latLngs: List<LatLng>

    init {
        val latLngs: MutableList<LatLng> = ArrayList()
        for (coordinates in coordinateList) {
            latLngs.add(coordinates.toLatLng())
        }
        this.latLngs = latLngs
    }
}
