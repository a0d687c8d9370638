package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

data class UserResult(

    @c_2("googleAnalytics")
    var googleAnalytics: GoogleAnalyticsV4? = null,

    @c_2("errorMessage")
    var errorMessage: String? = null,

    @c_2("result")
    var result: UserResultType? = null

): Serializable {
    companion object {
        /**
         * Changing this value stops instances serialized under the old one from deserializing.
         */
        private const val serialVersionUID: Long = 123
    }
}
