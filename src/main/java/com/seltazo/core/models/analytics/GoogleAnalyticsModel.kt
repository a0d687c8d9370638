package com.seltazo.core.models.analytics

/**
 * Wraps analytics events so they can be tracked on their own or with a response value.
 */
open class GoogleAnalyticsModel(
    override var googleAnalyticsV4: GoogleAnalyticsV4?
) : IGoogleAnalytics
