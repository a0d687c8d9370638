package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

data class UserFavouriteDetail(
        @c_2("favourite") var favourite: UserFavourite? = null,
        @c_2("listing") var listing: ListingSummary? = null) : Serializable {

    /**
     * Changing this value makes earlier serialized instances fail to deserialize.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
