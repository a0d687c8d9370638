/*
 * Holds user enquiry details, an optional total result count and the GoogleAnalyticsV4 value
 * IGoogleAnalytics requires.
 */
package com.seltazo.core.models

import com.seltazo.core.models.analytics.GoogleAnalyticsV4
import com.seltazo.core.models.analytics.IGoogleAnalytics

data class UserEnquiryDetailsResponse(
    var userEnquiryDetails: List<UserEnquiryDetail>?,
    override var googleAnalyticsV4: GoogleAnalyticsV4?,
    var totalResults: Int? = null
) : IGoogleAnalytics
