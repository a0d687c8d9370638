package com.seltazo.core.restservice.model

import java.io.Serializable

import org.threeten.bp.OffsetDateTime

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor.
 */
data class UserEnquiry(
        @c_2("id") var id: Int? = null,
        @c_2("date") var date: OffsetDateTime? = null,
        @c_2("listingNumber") var listingNumber: String? = null,
        @c_2("groupId") var groupId: Int? = null,
        @c_2("comments") var comments: String? = null) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
