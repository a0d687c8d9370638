package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * isSuccess has no default, so every construction must pass it explicitly.
 */
data class UserUpdateResult(

    @c_2("isSuccess")
    var isSuccess: Boolean,

    @c_2("googleAnalytics")
    var googleAnalytics: GoogleAnalyticsV4? = null,

    @c_2("message")
    var message: String? = null

): Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
