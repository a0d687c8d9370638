/*
 * Holds one page of home-feed notifications with an unread count, the highest new id, and an
 * analytics object it exposes through IGoogleAnalytics.
 */
package com.seltazo.core.models.homeFeed

import com.seltazo.core.models.analytics.GoogleAnalyticsV4
import com.seltazo.core.models.analytics.IGoogleAnalytics

open class NotificationResult : IGoogleAnalytics {
    val notifications: List<NotificationSearchResult>
    val unreadCount: Int
    val maxNewId: Long?
    override var googleAnalyticsV4: GoogleAnalyticsV4? = null


    constructor(notifications: List<NotificationSearchResult>, unreadCount: Int, maxNewId: Long?, googleAnalyticsV4: GoogleAnalyticsV4?) {
        this.notifications = notifications
        this.unreadCount = unreadCount
        this.maxNewId = maxNewId
        this.googleAnalyticsV4 = googleAnalyticsV4
    }

    /**
     * Empty result: an empty list, zero unread and a null maxNewId, while googleAnalyticsV4 keeps
     * its null initializer.
     */
    constructor(){
        this.notifications = ArrayList()
        this.unreadCount = 0
        this.maxNewId = null
    }
}
