/*
 * Pairs a response value of type T with optional analytics data, which starts as the instance
 * passed to the constructor.
 */
package com.seltazo.core.models.analytics

class ResponseWithGoogleAnalytics<T>(
    var value: T? = null,
    initialGoogleAnalyticsV4: GoogleAnalyticsV4?
) : GoogleAnalyticsModel(initialGoogleAnalyticsV4) {
    override var googleAnalyticsV4: GoogleAnalyticsV4? = initialGoogleAnalyticsV4
}
