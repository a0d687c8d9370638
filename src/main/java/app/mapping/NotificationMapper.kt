/*
 * Converts a list of Notification service models into a NotificationBatch for use as an RxJava
 * Function. apply casts its argument and hands it to buildBatch. buildBatch maps each notification
 * to a NotificationSearchResult, records the highest id as latestId and sorts the results in
 * reverse natural order.
 */
package app.mapping

import com.seltazo.core.models.homeFeed.NotificationSearchResult
import com.seltazo.core.restservice.model.Notification
import io.reactivex.functions.Function
import java.util.Collections

class NotificationMapper : Function<Any?, Any?> {

    override fun apply(o: Any?): NotificationBatch {
        // The cast is unchecked: an argument that is not a list throws ClassCastException here,
        // while wrong element types fail only when buildBatch reads them.
        return buildBatch(o as List<Notification>)
    }

    /**
     * Null bedroom and bathroom counts become 0.0, and a null id throws NullPointerException.
     */
    private fun toSearchResult(model: Notification) = NotificationSearchResult(
            id = model.id!!,
            listingNumber = model.listingNumber,
            alertId = model.alertId,
            read = model.read,
            delivered = model.delivered,
            url = model.url,
            imageUrl = model.imageUrl,
            beds = model.bedrooms?.toDouble() ?: 0.0,
            bathrooms = model.bathrooms?.toDouble() ?: 0.0,
            price = model.price,
            area = model.area,
            notifyText = model.notifyText,
            created = ModelConverter.toDate(model.createdDate),
            mReason = ModelCodeMapper.notificationReasonCode(model.notificationReason)
        )

    /**
     * Example: ids 3, 7 and 5 give latestId 7. An empty list, or one whose ids are all zero or
     * below, leaves latestId null. Any null id throws.
     */
    fun buildBatch(notifications: List<Notification>): NotificationBatch {
        val batch = NotificationBatch()
        var latestId = 0L
        val list = notifications.mapIndexed {
            index, value ->
            val result = toSearchResult(value)
            if (latestId < notifications[index].id!!) {
                latestId = notifications[index].id!!
            }
            result
        }
        if (latestId > 0L) {
            batch.latestId = latestId
        }
        // Sorting uses NotificationSearchResult's natural ordering, reversed, so the first element
        // is the greatest under that ordering.
        Collections.sort(list, Collections.reverseOrder())
        batch.notifications = list
        return batch
    }

    inner class NotificationBatch {
        /**
         * Stays null unless buildBatch saw an id greater than zero.
         */
        var latestId: Long? = null
        var notifications: List<NotificationSearchResult> = ArrayList<NotificationSearchResult>()
    }


}
