package com.seltazo.core.models.analytics

/**
 * A result that carries analytics events to be tracked once it arrives.
 */
interface IGoogleAnalytics {
    var googleAnalyticsV4: GoogleAnalyticsV4?
}
