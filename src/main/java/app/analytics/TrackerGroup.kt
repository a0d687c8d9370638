/*
 * Forwards app lifecycle calls to every registered Tracker in insertion order, through one lazily
 * created shared instance that starts with a GoogleAdsTracker. Each forward reads
 * isAdTrackingSupported from remote config at call time, and when it is false no tracker is
 * called. addTracker appends further trackers after the first.
 */
package app.analytics

import android.content.Context
import app.config.RemoteConfigProvider

class TrackerGroup private constructor() : Tracker {

    private val trackers: MutableList<Tracker> = arrayListOf()

    init {
        addTracker(GoogleAdsTracker())
    }

    /**
     * There is no duplicate check, so a tracker added twice receives each call twice.
     */
    fun addTracker(tracker: Tracker) {
        trackers.add(tracker)
    }

    override fun trackAppStart(context: Context) {
        if (RemoteConfigProvider.obtain().isAdTrackingSupported) {
            trackers.forEach {
                it.trackAppStart(context)
            }
        }
    }

    override fun trackAppResume(context: Context) {
        if (RemoteConfigProvider.obtain().isAdTrackingSupported) {
            trackers.forEach {
                it.trackAppResume(context)
            }
        }
    }

    override fun trackAppLaunch() {
        if (RemoteConfigProvider.obtain().isAdTrackingSupported) {
            trackers.forEach {
                it.trackAppLaunch()
            }
        }
    }

    override fun trackAppPause(context: Context) {
        if (RemoteConfigProvider.obtain().isAdTrackingSupported) {
            trackers.forEach {
                it.trackAppPause(context)
            }
        }
    }

    /**
     * A contact sent from a listing (a message, a WhatsApp chat or a form) is reported like the
     * launch conversion, under the same remote flag.
     */
    fun trackContactSent() = trackAppLaunch()

    fun onWhatsAppCompleted() = trackAppLaunch()

    fun trackFormSubmit() = trackAppLaunch()

    companion object {

        private val lazyInstance = lazy { TrackerGroup() }

        // JvmName lets Java callers use instance(). getInstance and sharedInstance return this
        // same object.
        @get:Synchronized
        @get:JvmName("instance")
        val instance: TrackerGroup by lazyInstance

        // Callers reach the group under these names too.
        fun getInstance(): TrackerGroup = instance

        fun sharedInstance(): TrackerGroup = instance
    }
}
