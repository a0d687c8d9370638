package app.analytics2

import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsHelper {
    /**
     * Volatile so the unlocked null check sees an instance assigned by another thread inside the
     * lock.
     */
    @Volatile
    private var analytics: FirebaseAnalytics? = null
    private val lock = Any()

    // Creates the shared FirebaseAnalytics instance only once (double-checked locking).
    fun a8.a_2.getAnalytics(): FirebaseAnalytics {
        if (analytics == null) {
            synchronized(lock) {
                if (analytics == null) {
                    analytics = FirebaseAnalytics.getInstance(a8.b_2.a(a8.a_2.a).k())
                }
            }
        }

        return analytics!!
    }
}
