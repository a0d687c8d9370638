/*
 * Holds a login result as Gson reads it from JSON: the user's identity and contact fields,
 * analytics settings, the access and refresh tokens, and a status string. Every field is nullable
 * and defaults to null, so a response that lacks any key still builds an object.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class LoginResponse(
        @SerializedName("googleAnalytics")
        var googleAnalytics: GoogleAnalyticsV4? = null,
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("firstName")
        var firstName: String? = null,
        @SerializedName("lastName")
        var lastName: String? = null,
        @SerializedName("friendlyName")
        var friendlyName: String? = null,
        @SerializedName("mobileNumber")
        var mobileNumber: String? = null,
        @SerializedName("username")
        var username: String? = null,
        @SerializedName("accessToken")
        var accessToken: String? = null,
        @SerializedName("refreshToken")
        var refreshToken: String? = null,
        @SerializedName("userStatus")
        var userStatus: String? = null) : Serializable {

    companion object {
        private val serialVersionUID = 123L
    }
}
