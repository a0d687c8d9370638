/*
 * Holds an access token and a refresh token, both nullable and defaulting to null, mapped to JSON
 * keys by Gson.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
        @SerializedName("accessToken")
        var accessToken: String? = null,

        @SerializedName("refreshToken")
        var refreshToken: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
