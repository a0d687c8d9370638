package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so a missing unreadCount stays distinct from zero.
 */
data class NotificationResult (

    @c_2("googleAnalytics")
    var googleAnalytics: GoogleAnalyticsV4? = null,
    @c_2("unreadCount")
    var unreadCount: Int? = null,
    @c_2("notifications")
    var notifications: List<Notification>? = null
    ) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}
