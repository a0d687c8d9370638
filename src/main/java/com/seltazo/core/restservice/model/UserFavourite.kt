package com.seltazo.core.restservice.model

import java.io.Serializable

import org.threeten.bp.OffsetDateTime

import com.google.gson.annotations.SerializedName as c_2

/**
 * favouriteDate is non-null and has no default, so callers must always supply it and no
 * no-argument constructor is generated.
 */
data class UserFavourite(
        @c_2("favouriteDate") var favouriteDate: OffsetDateTime,
        @c_2("id") var id: Int? = null,
        @c_2("listingNumber") var listingNumber: String? = null,
        @c_2("groupId") var groupId: Int? = null,
        @c_2("isPrimaryInGroup") var isPrimaryInGroup: Boolean? = null,
        @c_2("comments") var comments: String? = null) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
