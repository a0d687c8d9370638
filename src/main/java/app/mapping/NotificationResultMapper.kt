/*
 * Maps a rest notification result into the home-feed model. One NotificationMapper is reused per
 * instance to build a batch, and the batch's notifications and latest id are copied into the
 * result with the unread count and converted analytics.
 */
package app.mapping

import io.reactivex.functions.Function
import com.seltazo.core.models.homeFeed.NotificationResult

class NotificationResultMapper : Function<com.seltazo.core.restservice.model.NotificationResult, NotificationResult> {
    private val notificationMapper = NotificationMapper()
    override fun apply(t: com.seltazo.core.restservice.model.NotificationResult): NotificationResult {
        return toNotificationResult(t)
    }

    fun toNotificationResult(notificationResult: com.seltazo.core.restservice.model.NotificationResult): NotificationResult {
        // Both notifications and unreadCount must be non-null, or the force-unwraps throw.
        val batch = notificationMapper.buildBatch(notificationResult.notifications!!)
        return NotificationResult(batch.notifications,
                notificationResult.unreadCount!!,
                batch.latestId,
                notificationResult.googleAnalytics?.let { GoogleAnalyticsMapper().convert(it) })
    }
}
