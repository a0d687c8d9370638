/*
 * Carries an OAuth login request: the provider kind and an access token, which may be null. Gson
 * maps both through the annotated keys.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class LoginOAuthRequest(
        @SerializedName("provider")
        var provider: OAuthRequestType,
        @SerializedName("accessToken")
        var accessToken: String?) : Serializable {

    companion object {
        private val serialVersionUID = 123L
    }
}
