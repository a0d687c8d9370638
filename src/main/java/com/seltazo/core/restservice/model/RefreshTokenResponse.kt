package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both tokens default to null, so an empty instance can be built.
 */
data class RefreshTokenResponse(
        @c_2("accessToken")
        var accessToken: String? = null,

        @c_2("refreshToken")
        var refreshToken: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
