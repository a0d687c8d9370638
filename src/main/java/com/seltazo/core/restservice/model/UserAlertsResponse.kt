package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Serializing this throws unless the GoogleAnalyticsV4 and UserAlert values are Serializable too.
 */
data class UserAlertsResponse(
        @c_2("googleAnalytics") var googleAnalytics: GoogleAnalyticsV4? = null,
        @c_2("userAlerts") var userAlerts: List<UserAlert>? = null) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
