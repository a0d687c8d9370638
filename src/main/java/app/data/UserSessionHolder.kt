/*
 * Holds the user session and watches the app lifecycle to decide whether cached data is cleared
 * when the app comes back to the foreground. onStop records the stop time, and onStart compares
 * the gap with 20 minutes. The session object is a single CredentialsManagerImpl built over the
 * preferences and exposed under several names. logout clears the stored user id and posts
 * LogoutEvent on the default EventBus.
 */
package app.data

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.account2.GeneralRepository
import app.account2.GeneralRepositoryImpl
import app.account2.UserRepository
import app.account2.UserRepositoryImpl
import app.analytics.EventTrackerGroup
import app.events.LogoutEvent
import app.prefs.PreferenceSettings
import app.prefs.SharedPreferencesManager
import app.session.CredentialsManagerImpl
import app.session.UserSession
import app.util.scheduler.AppSchedulerProvider
import app.util.scheduler.SchedulerProvider
import com.seltazo.core.utilities.DateHelper
import org.greenrobot.eventbus.EventBus

class UserSessionHolder(
    private val generalRepository: GeneralRepository,
    private val userRepository: UserRepository,
    private val schedulers: SchedulerProvider?,
    private val preferences: SharedPreferencesManager
) : AppLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * This is null until the first onStop, so the first onStart after creation always clears the
     * cache.
     */
    private var lastStopTimeMillis: Long? = null

    /**
     * After logout this returns an empty string, not null.
     */
    val userToken: String?
        get() = preferences.uniqueUserId

    /**
     * It is created once per holder, and userSession, session and getCurrentUser all return this
     * same object.
     */
    override val eventTracker: UserSession = CredentialsManagerImpl(preferences)

    // Callers read the session under these names too.
    val userSession: UserSession
        get() = eventTracker

    val session: UserSession
        get() = eventTracker

    fun getCurrentUser(): UserSession = eventTracker

    override fun logout() {
        preferences.setUniqueUserId("")
        EventBus.getDefault().post(LogoutEvent())
    }

    /**
     * Starts a new tracking session, empties the hero cache and marks the hero data for refresh.
     */
    private fun clearCachedData() {
        EventTrackerGroup.instance.startSession()
        preferences.clearHeroCache()
        preferences.setHeroRefreshPending()
    }

    override fun onStart(owner: LifecycleOwner) {
        val currentTimeMillis = System.currentTimeMillis()
        DateHelper.formatMillis(currentTimeMillis, "dd/MM/yyyy hh:mm:ss.SSS")
        if (lastStopTimeMillis != null) {
            // For example, stopping at 10:00 and starting at 10:15 gives 900000 ms, which keeps
            // the cache. Starting at 10:25 gives 1500000 ms, which clears it.
            val millis = currentTimeMillis - lastStopTimeMillis!!
            // Cached data is kept when the app was stopped for less than 20 minutes
            if (millis < 1200000L) {
                // super.onStart runs on both paths, whether the cache is kept or cleared.
                super.onStart(owner)
                return
            }
            DateHelper.formatDuration(currentTimeMillis - lastStopTimeMillis!!)
        }
        clearCachedData()
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        // This is overwritten on every stop, so the gap is always measured from the latest stop.
        lastStopTimeMillis = System.currentTimeMillis()
        DateHelper.formatMillis(lastStopTimeMillis!!, "dd/MM/yyyy hh:mm:ss.SSS")
        super.onStop(owner)
    }

    companion object Companion {
        private val className = UserSessionHolder::class.java.name
        private val lazyInstance = lazy { createInstance() }

        @Synchronized
        fun getInstance(): UserSessionHolder = lazyInstance.value

        /**
         * The JVM name avoids a clash between this getter and getInstance(), so Java callers see
         * instance().
         */
        @get:JvmName("instance")
        val instance: UserSessionHolder
            get() = getInstance()

        private fun createInstance(): UserSessionHolder = UserSessionHolder()
    }
    /**
     * The singleton uses the default repository, scheduler and preferences implementations.
     */
    private constructor() : this(GeneralRepositoryImpl(), UserRepositoryImpl(), AppSchedulerProvider.getInstance(), PreferenceSettings())
}
