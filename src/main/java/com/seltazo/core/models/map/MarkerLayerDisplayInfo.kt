/*
 * Pairs an unmapped property count with the search areas to show.
 */
package com.seltazo.core.models.map

import com.seltazo.core.models.SearchArea

data class MarkerLayerDisplayInfo(val unmappedProperties: Int, val visibleSearchAreas: List<SearchArea>)
