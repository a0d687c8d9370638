/*
 * Gates every notification request on the session's logged-in state and otherwise passes it
 * straight to the REST API. When the user is logged out, the list-style calls complete without
 * emitting anything. The page and unread-count calls instead emit one default value. getFeed and
 * getLatest only forward to the page and latest calls, so the same guards apply to them.
 */
package app.account2

import app.network.PropertyApi
import app.session.CredentialsManagerImpl
import app.session.UserSession
import com.seltazo.core.models.homeFeed.NotificationResult
import com.seltazo.core.restservice.PropertyRestService
import io.reactivex.Observable

class NotificationRepositoryImpl(
    private val mRestServiceManager: PropertyApi = PropertyRestService(),
    private val mCredentialsManager: UserSession = CredentialsManagerImpl()
) : FeedRepository {

    fun getNotificationById(id: Long): Observable<*> {
        if (!mCredentialsManager.isLoggedIn()) {
            // Observable.empty completes at once with no onNext, so a logged-out subscriber sees
            // only onComplete.
            return Observable.empty<Any>()
        }
        return mRestServiceManager.fetchByTimestamp(id)
    }

    override fun getNotifications(): Observable<*> {
        if (!mCredentialsManager.isLoggedIn()) {
            return Observable.empty<Any>()
        }
        return mRestServiceManager.fetchLatest()
    }

    fun markNotificationsAsRead(notificationIds: List<*>): Observable<*> {
        if (!mCredentialsManager.isLoggedIn()) {
            return Observable.empty<Any>()
        }
        // Returns whatever fetchFavouriteIds emits for the given ids. An empty list is passed on
        // unchanged.
        return mRestServiceManager.fetchFavouriteIds(notificationIds)
    }

    override fun getNotificationPage(page: Int, pageSize: Int): Observable<*> {
        if (!mCredentialsManager.isLoggedIn()) {
            // Unlike the list calls, this emits one empty NotificationResult, so a paging
            // subscriber still receives a page while logged out.
            return Observable.just(NotificationResult())
        }
        return mRestServiceManager.fetchFavourites(page, pageSize)
    }

    override fun getUnreadCount(): Observable<*> {
        if (!mCredentialsManager.isLoggedIn()) {
            // Emits 0 rather than completing empty, so a subscriber showing a count always gets a
            // number.
            return Observable.just(0)
        }
        return mRestServiceManager.fetchNotifications()
    }

    override fun getFeed(page: Int, pageSize: Int): Observable<*> = getNotificationPage(page, pageSize)

    override fun getLatest(): Observable<*> = getNotifications()
}
