package gc

import android.os.Bundle
import app.analytics2.AnalyticsHelper
import com.google.firebase.Firebase

/**
 * The tracker the alert toggles report to: a named event with the reason the search is not valid
 * for an alert (empty when it is), logged to Firebase as gc.Analytics logs its named events.
 */
class AnalyticsProvider private constructor() {

    fun trackEvent(eventName: String, reason: String?) {
        with(AnalyticsHelper) { Firebase.getAnalytics() }.logEvent(eventName, Bundle().apply { putString("reason", reason) })
    }

    companion object {
        private val shared by lazy { AnalyticsProvider() }

        fun getTracker(): AnalyticsProvider = shared
    }
}
