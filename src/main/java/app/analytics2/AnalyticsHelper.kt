/*
 * Lazily creates one process-wide FirebaseAnalytics instance from the default Firebase app's
 * application context and returns it to every caller.
 */
package app.analytics2

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.app

object AnalyticsHelper {
    /**
     * Volatile so that a thread skipping the lock sees the fully published instance.
     */
    @Volatile
    private var analytics: FirebaseAnalytics? = null
    private val lock = Any()

    // Creates the shared FirebaseAnalytics instance only once (double-checked locking).
    fun Firebase.getAnalytics(): FirebaseAnalytics {
        if (analytics == null) {
            synchronized(lock) {
                if (analytics == null) {
                    analytics = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
                }
            }
        }

        return analytics!!
    }
}
