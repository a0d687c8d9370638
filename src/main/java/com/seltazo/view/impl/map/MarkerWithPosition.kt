package com.seltazo.view.impl.map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

/**
 * Pairs a marker with its position recorded at creation.
 */
class MarkerWithPosition(val marker: Marker, val position: LatLng)
