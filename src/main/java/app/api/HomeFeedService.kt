/*
 * Declares the home feed notification endpoints: an undelivered count, a paged list with its
 * count, and PUT calls that change read state.
 */
package app.api

import com.seltazo.core.restservice.model.GoogleAnalyticsV4
import com.seltazo.core.restservice.model.NotificationResult
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface HomeFeedService {
    /**
     * The response body must parse as a bare integer for the Single to emit.
     */
    @GET("mobile/v23/homefeed/undelivered-count")
    fun getUndeliveredCount(): Single<Int>

    @PUT("mobile/v23/homefeed/notifications")
    fun getNotifications(@Body requestBody: List<Long>): Single<GoogleAnalyticsV4>

    @PUT("mobile/v23/homefeed/markallnotificationsread")
    fun markAllNotificationsRead(): Single<GoogleAnalyticsV4>

    @PUT("mobile/v23/homefeed/marknotificationsunread")
    fun markNotificationUnread(@Query("notificationId") notificationId: Long?): Single<GoogleAnalyticsV4>

    /**
     * startIndex and pageSize are both optional, and a null one is omitted from the query.
     */
    @GET("mobile/v23/homefeed/notificationswithcount")
    fun getNotificationsWithCount(
        @Query("startIndex") startIndex: Int?,
        @Query("pageSize") pageSize: Int?
    ): Single<NotificationResult>
}
