package com.seltazo.core.adapters.viewHolders

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.seltazo.core.models.homeFeed.NotificationSearchResult
import res.R

/**
 * Tile of one alert notification in the notifications list; it keeps the notification it was
 * bound to.
 */
class NotificationListingTileView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var notification: NotificationSearchResult? = null
        private set

    fun bindNotification(notification: NotificationSearchResult) {
        this.notification = notification
        // The alert's text, then the listing's price and area
        findViewById<TextView>(R.id.notificationText).text = notification.notifyText
        findViewById<TextView>(R.id.notificationDetails).text = listOfNotNull(notification.price, notification.area).joinToString(", ")
    }
}
