/*
 * Tracks whether the app has any started activity and whether the foreground one is paused, and
 * publishes the result as a string code in the companion's appState. Started and stopped adjust a
 * counter, while resumed and paused flip a flag. Most callbacks recompute the code, but a stop
 * only sets "2" once the count reaches zero. The shared instance from getInstance sees callbacks
 * only after it is registered with the Application.
 */
package com.solrarel.clm.clm_android_ninja_base.activity_callbacks

import android.app.Activity
import android.app.Application
import android.os.Bundle

class NinjaApplicationStateTrackerCallback : Application.ActivityLifecycleCallbacks {

    /**
     * Incremented on each start and decremented on each stop, so it counts activities currently
     * between those two callbacks.
     */
    private var startedActivityCount = 0
    private var paused = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivityCount++
        paused = false
        updateAppState()
    }

    override fun onActivityResumed(activity: Activity) {
        paused = false
        updateAppState()
    }

    override fun onActivityPaused(activity: Activity) {
        paused = true
        updateAppState()
    }

    override fun onActivityStopped(activity: Activity) {
        // The code is not recomputed here unless the count hits zero. For example, when activity A
        // opens B, B starts (count 2) and A stops (count 1), and appState keeps whatever B's start
        // and resume set.
        startedActivityCount--
        if (startedActivityCount == 0) {
            appState = "2"
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    // "2": no started activity, "1": started but paused, "0": started and not paused
    private fun updateAppState() {
        if (startedActivityCount > 0) {
            appState = if (paused) "1" else "0"
        } else {
            appState = "2"
        }
    }

    companion object {

        /**
         * This is readable from anywhere but written only by this class, and it reads "2" before
         * any activity has started.
         */
        var appState = "2"
            private set

        private var instance: NinjaApplicationStateTrackerCallback? = null

        /**
         * Synchronized, so two threads calling at once on first use still get the same single
         * instance.
         */
        @Synchronized
        fun getInstance(): NinjaApplicationStateTrackerCallback {
            if (instance == null) {
                instance = NinjaApplicationStateTrackerCallback()
            }
            return instance!!
        }
    }
}
