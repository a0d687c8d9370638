/*
 * Declares five reads of the feed, each returned as an untyped Observable, so callers cast what is
 * emitted.
 */
package app.account2

import io.reactivex.Observable

/**
 * The notification feed; NotificationRepositoryImpl serves it.
 */
interface FeedRepository {
    fun getNotifications(): Observable<*>
    fun getNotificationPage(page: Int, pageSize: Int): Observable<*>
    fun getUnreadCount(): Observable<*>
    fun getFeed(page: Int, pageSize: Int): Observable<*>
    fun getLatest(): Observable<*>
}
