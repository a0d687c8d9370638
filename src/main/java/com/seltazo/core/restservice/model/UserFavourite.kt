/*
 * Models one favourite entry read from JSON: a date, an id, a listing number, a group id, a
 * primary-in-group flag and comments.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import org.threeten.bp.OffsetDateTime

import com.google.gson.annotations.SerializedName

data class UserFavourite(
        @SerializedName("favouriteDate") var favouriteDate: OffsetDateTime,
        @SerializedName("id") var id: Int? = null,
        @SerializedName("listingNumber") var listingNumber: String? = null,
        @SerializedName("groupId") var groupId: Int? = null,
        @SerializedName("isPrimaryInGroup") var isPrimaryInGroup: Boolean? = null,
        @SerializedName("comments") var comments: String? = null) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
