/*
 * Wraps a single map marker result as one read-only value.
 */
package app.events

import com.seltazo.core.models.map.MapMarkerResult

class MapMarkerState(val mapMarkerResult: MapMarkerResult)
