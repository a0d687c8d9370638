/*
 * Pairs an OAuth provider type code with its access token.
 */
package com.seltazo.core.models.authentication

data class OAuthLoginCredentials(
    @OAuthType val oAuthType: Int,
    val oauthAccessToken: String
)
