/*
 * Holds a Gson-mapped response wrapping analytics data and one UserProfileDetails object, either
 * of which stays null when its key is missing.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class UserProfileDetailsResponse (
    @SerializedName("googleAnalytics")
    var googleAnalytics: GoogleAnalyticsV4? = null,
    @SerializedName("userProfileDetails")
    var userProfileDetails: UserProfileDetails? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
