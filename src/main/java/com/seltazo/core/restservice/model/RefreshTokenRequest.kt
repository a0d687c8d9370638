package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * integrityRequest defaults to null, so a request can carry the refresh token alone.
 */
data class RefreshTokenRequest(
        @c_2("refreshToken")
        var refreshToken: String?,

        @c_2("integrityRequest")
        var integrityRequest: IntegrityRequest? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
