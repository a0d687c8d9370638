/*
 * Holds a Gson-mapped response carrying analytics data and a nullable list of favourites; an
 * absent JSON key leaves a field null.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class UserFavouritesResponse (
    @SerializedName("googleAnalytics")
    var googleAnalytics: GoogleAnalyticsV4? = null,
    @SerializedName("userFavourites")
    var userFavourites: List<UserFavourite>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
