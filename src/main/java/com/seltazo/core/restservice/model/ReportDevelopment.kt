/*
 * Carries a report with required comments and name plus an optional email address, each mapped by
 * Gson to its same-named JSON key.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ReportDevelopment(
        @SerializedName("comments")
        var comments: String,

        @SerializedName("name")
        var name: String,

        @SerializedName("emailAddress")
        var emailAddress: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
