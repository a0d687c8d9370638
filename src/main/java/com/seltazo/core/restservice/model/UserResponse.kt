/*
 * Holds a Gson-mapped response wrapping analytics data and a User, each left null when its JSON
 * key is absent.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class UserResponse (
    @SerializedName("googleAnalytics")
    var googleAnalytics: GoogleAnalyticsV4? = null,
    @SerializedName("user")
    var user: User? = null
) : Serializable {
    companion object {
        /**
         * Changing this id makes earlier serialized instances fail to deserialize.
         */
        private const val serialVersionUID = 123L
    }
}
