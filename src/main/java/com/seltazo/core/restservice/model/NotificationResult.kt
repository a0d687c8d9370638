/*
 * Holds a list of notifications with an unread count and analytics data. Every field is nullable,
 * so Gson can leave absent JSON fields unset.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class NotificationResult (

    @SerializedName("googleAnalytics")
    var googleAnalytics: GoogleAnalyticsV4? = null,
    @SerializedName("unreadCount")
    var unreadCount: Int? = null,
    @SerializedName("notifications")
    var notifications: List<Notification>? = null
    ) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}
