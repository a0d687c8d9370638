/*
 * Wraps either a notification result or an error in the ResultsPayload base, together with a count
 * that stays 0 when built from an error.
 */
package app.account

import com.seltazo.core.models.homeFeed.NotificationResult

class NotificationsResult
: ResultsPayload {
    private var count: Int = 0
    
    constructor(throwable: Throwable) : super(throwable) {
    
    }
    
    constructor(result: NotificationResult, notificationCount: Int)
        : super(result) {
        
        count = notificationCount
    }
    
    fun getCount() : Int {
        return count
    }
}
