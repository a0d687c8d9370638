package com.seltazo.core.adapters.viewHolders

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.seltazo.core.models.homeFeed.NotificationSearchResult

/**
 * Tile of one alert notification in the notifications list; it keeps the notification it was
 * bound to.
 */
class NotificationListingTileView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var notification: NotificationSearchResult? = null
        private set

    fun bindNotification(notification: NotificationSearchResult) {
        this.notification = notification
    }
}
