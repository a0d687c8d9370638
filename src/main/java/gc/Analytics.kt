package gc

import app.analytics2.AnalyticsHelper
import com.google.firebase.Firebase

/**
 * Logs a named event with no parameters, as FirebaseTracker does for its named events.
 */
class Analytics private constructor() {

    fun trackEvent(eventName: String) {
        with(AnalyticsHelper) { Firebase.getAnalytics() }.logEvent(eventName, null)
    }

    companion object {
        private val shared by lazy { Analytics() }

        fun getInstance(): Analytics = shared
    }
}
