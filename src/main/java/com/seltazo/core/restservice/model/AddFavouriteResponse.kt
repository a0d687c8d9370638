/*
 * Holds Gson's reply to adding a favourite: an outcome, favourites, analytics and an error
 * message. Every field is nullable and defaults to null.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class AddFavouriteResponse(
    @SerializedName("googleAnalytics") var googleAnalytics: GoogleAnalyticsV4? = null,
    @SerializedName("result") var result: AddFavouriteResult? = null,
    @SerializedName("userFavourites") var userFavourites: List<UserFavourite>? = null,
    @SerializedName("exceptionMessage") var exceptionMessage: String? = null
) : Serializable {
    /**
     * This fixed id is used by Java serialization; changing it breaks reading earlier serialized
     * instances.
     */
    companion object { private const val serialVersionUID = 123L }
}
