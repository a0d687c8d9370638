/*
 * Models one user enquiry by its JSON keys (an id, a date, a listing number, a group id and
 * comments), each nullable and defaulting to null.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import org.threeten.bp.OffsetDateTime

import com.google.gson.annotations.SerializedName

data class UserEnquiry(
        @SerializedName("id") var id: Int? = null,
        @SerializedName("date") var date: OffsetDateTime? = null,
        @SerializedName("listingNumber") var listingNumber: String? = null,
        @SerializedName("groupId") var groupId: Int? = null,
        @SerializedName("comments") var comments: String? = null) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
