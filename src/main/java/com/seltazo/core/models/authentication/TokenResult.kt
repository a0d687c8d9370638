/*
 * Holds an access token and a refresh token; nullObject returns a new instance with both set to
 * empty.
 */
package com.seltazo.core.models.authentication

data class TokenResult(
    var accessToken: String,
    var refreshToken: String) {

    companion object {
        fun nullObject(): TokenResult {
            return TokenResult("", "")
        }
    }
}
