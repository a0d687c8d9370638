package com.seltazo.core.models.travelTime

import com.seltazo.core.models.Coordinates

/**
 * A step along the route, given by its start and end location
 */
data class Step(val startLocation: Coordinates, val endLocation: Coordinates)
