package com.seltazo.core.models.travelTime

/**
 * Represents a Leg meaning every section between each wayPoint along the route.
 */
data class Leg(val duration: Long, val distance: Long, val steps: List<Step>?)
