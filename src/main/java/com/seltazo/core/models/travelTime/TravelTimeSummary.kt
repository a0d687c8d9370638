package com.seltazo.core.models.travelTime

import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.analytics.GoogleAnalyticsV4
import com.seltazo.core.models.analytics.IGoogleAnalytics
import com.seltazo.core.utilities.DateHelper
import com.seltazo.core.utilities.GeoUtils

/**
 * @param distanceInKm the distance in Kilometres
 * @param durationInSeconds the duration in Seconds
 * @param routeDescription The summary of the route
 * @param googleAnalyticsV4 Data and features to help use google analytics
 */
class TravelTimeSummary(override var googleAnalyticsV4: GoogleAnalyticsV4?) : IGoogleAnalytics {

    @JvmField
    var routeDescription: String? = null

    var distanceInKm: Long = 0

    var durationInSeconds: Long = 0
    @JvmField
    var polyline: List<Coordinates>? = null

    @JvmField
    var legs: List<Leg>? = null

    companion object {
        private const val DEFAULT_Distance = "Under 1 km"
        private const val DEFAULT_DURATION = ""
    }

    /**
     * Zero is shown as the fixed "Under 1 km" text. Other values go through
     * GeoUtils.formatDistance.
     */
    val distanceUserFriendly: String
        get() = if (distanceInKm == 0L) DEFAULT_Distance else GeoUtils.formatDistance(distanceInKm.toFloat())

    /**
     * A zero duration yields an empty string. Any other value is rounded by
     * DateHelper.formatDurationRounded.
     */
    val durationUserFriendly: String
        get() = if (durationInSeconds == 0L) DEFAULT_DURATION else DateHelper.formatDurationRounded(durationInSeconds)
}
