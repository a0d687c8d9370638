/*
 * Pairs one favourite with its listing summary, either of which may be null.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class UserFavouriteDetail(
        @SerializedName("favourite") var favourite: UserFavourite? = null,
        @SerializedName("listing") var listing: ListingSummary? = null) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
