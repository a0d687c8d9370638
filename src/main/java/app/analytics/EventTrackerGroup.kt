/*
 * Forwards every AnalyticsTracker call, in list order, to the trackers held by one lazily created
 * shared instance. The list is fixed when that instance is built: FirebaseTracker comes first,
 * then NinjaAnalyticsTracker is added only if the remote isFeatureE flag is false at that moment.
 * Later changes to the flag do not alter the list.
 */
package app.analytics

import app.config.RemoteConfigProvider
import app.page.AnalyticsTracker
import com.seltazo.core.models.analytics.IGoogleAnalytics

class EventTrackerGroup private constructor() : AnalyticsTracker {

    private val trackers: MutableList<AnalyticsTracker> = arrayListOf()

    init {
        trackers.add(FirebaseTracker.instance)
        if (!RemoteConfigProvider.obtain().isFeatureE) {
            trackers.add(NinjaAnalyticsTracker.instance)
        }
    }

    override fun trackScreen(screen: Screen, integer: Int?) {
        screen.analyticsScreenName
        trackers.forEach {
            it.trackScreen(screen, integer)
        }
    }

    override fun trackEvent(
        googleAnalytics: IGoogleAnalytics,
        map: Map<*, *>?,
        screen: Screen?
    ) {
        trackers.forEach {
            it.trackEvent(googleAnalytics, map, screen)
        }
    }

    override fun startSession() {
        trackers.forEach {
            it.startSession()
        }
    }

    override fun trackSearch(source: String) {
        trackers.forEach {
            it.trackSearch(source)
        }
    }

    companion object {
        private val lazyInstance = lazy { EventTrackerGroup() }

        /**
         * JvmName lets Java callers use instance(), and getInstance returns this same object.
         */
        @get:Synchronized
        @get:JvmName("instance")
        val instance: AnalyticsTracker by lazyInstance

        // Callers reach it in the call form too.
        fun getInstance(): AnalyticsTracker = instance
    }
}
