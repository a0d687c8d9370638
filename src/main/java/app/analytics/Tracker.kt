package app.analytics

import android.content.Context

/**
 * An app-lifecycle tracker (ads conversion reporting); TrackerGroup sends each call to every one.
 */
interface Tracker {
    fun trackAppStart(context: Context)

    fun trackAppResume(context: Context)

    fun trackAppLaunch()

    fun trackAppPause(context: Context)
}
