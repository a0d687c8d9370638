/*
 * Holds an optional search area, a polygon list and analytics data, and reports whether they are
 * usable for area selection.
 */
package com.seltazo.core.models.map

import com.seltazo.core.models.Polygon
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.analytics.GoogleAnalyticsV4
import com.seltazo.core.models.analytics.IGoogleAnalytics
import com.seltazo.core.utilities.CollectionUtils

class AreaInformation(
    val searchArea: SearchArea? = null,
    val polygons: List<Polygon>? = null,
    override var googleAnalyticsV4: GoogleAnalyticsV4?
) : IGoogleAnalytics {

    /**
     * True only when searchArea is non-null with isValidForAreaSelect set, and CollectionUtils
     * reports polygons as neither null nor empty.
     */
    val isValid: Boolean
        get() = this.searchArea != null && this.searchArea.isValidForAreaSelect && !CollectionUtils.isNullOrEmpty(polygons)
}
