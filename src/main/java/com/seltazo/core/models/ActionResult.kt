/*
 * Result of an action: a success flag, an optional message and a mutable analytics payload
 * required by IGoogleAnalytics.
 */
package com.seltazo.core.models

import com.seltazo.core.models.analytics.GoogleAnalyticsV4
import com.seltazo.core.models.analytics.IGoogleAnalytics

data class ActionResult(
        val success: Boolean,
        val message: String?,
        override var googleAnalyticsV4: GoogleAnalyticsV4?
) : IGoogleAnalytics
