/*
 * Holds a Gson-mapped response carrying analytics data and a nullable list of favourite details.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class UserFavouriteDetailsResponse (
    @SerializedName("googleAnalytics")
    var googleAnalytics: GoogleAnalyticsV4? = null,
    @SerializedName("userFavourites")
    var userFavourites: List<UserFavouriteDetail>? = null
) : Serializable {
    companion object {
        /**
         * Java serialization rejects stored instances whose id differs from this one.
         */
        private const val serialVersionUID = 123L
    }
}
