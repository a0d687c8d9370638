package com.seltazo.core.utilities

/**
 * The map fragment builds the marker description for its info window offset under this name:
 * PricePoint(size, zoom, icon).
 */
typealias MarkerOffset = PricePoint
