/*
 * Gson-mapped response carrying an optional analytics payload, an error message and a
 * UserResultType result; every field defaults to null, so absent JSON keys stay null.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class UserResult(

    @SerializedName("googleAnalytics")
    var googleAnalytics: GoogleAnalyticsV4? = null,

    @SerializedName("errorMessage")
    var errorMessage: String? = null,

    @SerializedName("result")
    var result: UserResultType? = null

): Serializable {
    companion object {
        /**
         * Fixed so that serialized instances stay readable after recompiling, as long as the
         * fields stay compatible.
         */
        private const val serialVersionUID: Long = 123
    }
}
