/*
 * Polygon outline kept in two parallel forms, map LatLng points and Coordinates, plus nested hole
 * polygons. Each constructor builds one form from the other in the same order, so both lists match
 * point for point.
 */
package com.seltazo.core.models

import com.google.android.gms.maps.model.LatLng

class Polygon {
    @JvmField
    var latLngs: ArrayList<LatLng>? = null
    var coordinates: List<Coordinates>
    var holes: List<Polygon>

    /**
     * Both constructors set latLngs, so this is false only if the public field is later set to
     * null.
     */
    val isValid: Boolean
        get() = latLngs != null

    @JvmOverloads
    constructor(coordinates: List<Coordinates>, holes: List<Polygon> = mutableListOf()) {
        this.coordinates = coordinates
        latLngs = ArrayList()

        coordinates.forEach {
            latLngs?.add(LatLng(it.latitude, it.longitude))
        }
        this.holes = holes
    }

    constructor(latLngs: ArrayList<LatLng>) {
        this.latLngs = latLngs
        coordinates = mutableListOf<Coordinates>().also {
            it.addAll(latLngs.map { Coordinates.fromLatLng(it)})
        }
        holes = mutableListOf()
    }

    // Falls back to an empty list when the polygon has no points
    fun getLatLngs(): ArrayList<LatLng> = latLngs ?: ArrayList()
}
