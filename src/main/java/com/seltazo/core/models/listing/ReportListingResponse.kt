/*
 * Result of a report request: a success flag, a message and optional analytics data required by
 * IGoogleAnalytics.
 */
package com.seltazo.core.models.listing

import com.seltazo.core.models.analytics.GoogleAnalyticsV4
import com.seltazo.core.models.analytics.IGoogleAnalytics

data class ReportListingResponse(var Success: Boolean,
                                 var Message: String,
                                 override var googleAnalyticsV4: GoogleAnalyticsV4?): IGoogleAnalytics
