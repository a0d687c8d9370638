/*
 * Bundles a login's optional user credentials, required tokens, analytics data and optional
 * message, implementing IGoogleAnalytics through googleAnalyticsV4.
 */
package com.seltazo.core.models.authentication

import com.seltazo.core.models.analytics.GoogleAnalyticsV4
import com.seltazo.core.models.analytics.IGoogleAnalytics

/**
 * authenticationResultType defaults to SUCCESS unless a caller passes another code.
 */
data class LoginResult(
    var userCredentials: UserCredentials?,
    var tokens: TokenResult,
    override var googleAnalyticsV4: GoogleAnalyticsV4?,
    var message: String? = null,
    @param:AuthenticationResultType var authenticationResultType: Int = AuthenticationResultType.SUCCESS
) : IGoogleAnalytics
