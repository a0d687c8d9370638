package app.data

import app.session.UserSession

/**
 * The session the app's lifecycle observer holds: the current user's session and logout.
 * UserSessionHolder is the implementation.
 */
interface AppLifecycleCallbacks {
    val eventTracker: UserSession

    fun logout()
}
