/*
 * Update response: isSuccess is a non-null Boolean with no default and must be supplied, while the
 * analytics payload and message are optional.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class UserUpdateResult(

    @SerializedName("isSuccess")
    var isSuccess: Boolean,

    @SerializedName("googleAnalytics")
    var googleAnalytics: GoogleAnalyticsV4? = null,

    @SerializedName("message")
    var message: String? = null

): Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
