/*
 * Holds a refresh token and an optional integrity request, mapped to JSON by Gson and serializable
 * by Java.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(
        @SerializedName("refreshToken")
        var refreshToken: String?,

        @SerializedName("integrityRequest")
        var integrityRequest: IntegrityRequest? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
