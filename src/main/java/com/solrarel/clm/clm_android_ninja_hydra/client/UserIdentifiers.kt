/*
 * Keeps one in-memory session state for the process: a long-lived hash and its counter, and a
 * short session hash with its counter and an expiry time. The state is stored in
 * PreferencesManager as one dash-joined string. The first getInstance call parses the stored
 * string, or creates and saves fresh values if it can't. Each onEventOccurred call either extends
 * the current session or starts a new one, saves the result, and notifies the listener when a new
 * session starts.
 */
package com.solrarel.clm.clm_android_ninja_hydra.client

import android.text.TextUtils

import com.solrarel.clm.clm_android_ninja_base.preferences.PreferencesManager
import com.solrarel.clm.clm_android_ninja_base.utils.Logger
import com.solrarel.clm.clm_android_ninja_hydra.client.util.Providers
import com.solrarel.clm.clm_android_ninja_hydra.client.util.SessionHashProvider
import com.solrarel.clm.clm_android_ninja_hydra.client.util.SessionValues
import com.solrarel.clm.clm_android_ninja_hydra.client.util.TimeProvider

import java.util.Objects
import java.util.regex.Pattern

/**
 *  Class to save session and sessionLong values and counters.
 *  In addition, also keep the time evaluating if is expired
 *  or still valid.
 */
class UserIdentifiers private constructor() {

    companion object {

        /**
         * Ten minutes in milliseconds (600000). Each event moves the expiry this far past the time
         * of the event.
         */
        const val SESSION_EXPIRATION = 10 * 60 * 1000

        private var instance: UserIdentifiers? = null
        /**
         * Reads sessionLong-sessionLongCounter-session-sessionCounter-expiration, ignoring any
         * extra dash suffix. For example, "ab12-3-cd34-5-1000" gives ab12, 3, cd34, 5 and 1000.
         */
        private val sessionPattern = Pattern.compile("([a-z0-9]+)-([0-9]+)-([a-z0-9]+)-([0-9]+)-([0-9]+)(-.*)?")

        @JvmStatic
        fun getInstance(): UserIdentifiers {
            if (instance == null) {
                instance = UserIdentifiers()
            }
            return requireNotNull(instance)
        }

    }

    private val timeProvider: TimeProvider = Providers.timeProvider

    private val sessionHashProvider: SessionHashProvider = Providers.sessionHashProvider

    private val sessionValues: SessionValues

    private var sessionChangeListener: SessionRefreshedListener? = null

    /**
     * Returns null when nothing is stored, the stored value is empty, or it doesn't match the
     * pattern, so the caller creates new values.
     */
    private fun loadSessionValues(): SessionValues? {
        var sessionValues: SessionValues? = null
        val cookieValue = PreferencesManager.sessionValue

        if (cookieValue != null && !TextUtils.isEmpty(cookieValue)) {
            val m = sessionPattern.matcher(cookieValue)
            if (m.matches()) {
                val sessionLong = m.group(1)
                val sessionLongCounter = java.lang.Long.parseLong(Objects.requireNonNull(m.group(2)))
                val session = m.group(3)
                val sessionCounter = java.lang.Long.parseLong(Objects.requireNonNull(m.group(4)))
                val sessionExpiration = java.lang.Long.parseLong(Objects.requireNonNull(m.group(5)))
                if (sessionLong == null || sessionLong.isEmpty() || session == null || session.isEmpty()) {
                    Logger.w("NinjaUserIdentifiers", "SessionLong or Session are null or empty: generating new...")
                } else {
                    sessionValues = SessionValues(sessionLong, sessionLongCounter, session, sessionCounter, sessionExpiration)
                }
            }
        }

        return sessionValues
    }

    /**
     * Uses one hash for both the long and the short session. The long counter starts at 1 and the
     * session counter at 0. For example, currentTime 1000 gives an expiry of 601000.
     */
    private fun createSessionValues(currentTime: Long): SessionValues {
        val sessionHash = sessionHashProvider.getSessionLongHash()
        return SessionValues(
                sessionHash,
                1L,
                sessionHash,
                0L,
                currentTime + SESSION_EXPIRATION
        )
    }

    private fun saveSessionValues(sessionValues: SessionValues) {
        // The fields are written in the same order the pattern reads them back, for example
        // "ab12-1-ab12-0-601000".
        val sessionAsCookie = sessionValues.sessionLong + "-" +
                sessionValues.sessionLongCounter + "-" +
                sessionValues.session + "-" +
                sessionValues.sessionCounter + "-" +
                sessionValues.sessionExpiration

        PreferencesManager.saveCookie(sessionAsCookie)
    }

    /**
     * Function to set up the initial session values. Loads the stored values,
     * or calls [createSessionValues] and saves the new values when none are stored.
     * @return
     */
    private fun resolveSessionValues(): SessionValues {
        val currentTime = timeProvider.getCurrentTimeInMillis()

        // Only newly created values are saved here. Loaded values are kept even if their expiry
        // has passed, and the next onEventOccurred call handles that.
        return loadSessionValues() ?: createSessionValues(currentTime).also { saveSessionValues(it) }
    }

    init {
        sessionValues = resolveSessionValues()
    }

    fun getSession(): String {
        return sessionValues.session
    }

    fun getSessionCounter(): Long {
        return sessionValues.sessionCounter
    }

    fun getSessionLong(): String {
        return sessionValues.sessionLong
    }

    fun getSessionLongCounter(): Long {
        return sessionValues.sessionLongCounter
    }

    /**
     * Method responsible to provide new session values when the session expire.
     * WARNING: sessionValues gonna be updated only the method is called
     */
    fun onEventOccurred() {
        val currentTime = timeProvider.getCurrentTimeInMillis()
        val sessionExpired: Boolean

        // An expiry equal to the current time counts as expired. With expiry 601000, an event at
        // 600000 increments the counter, while an event at 601000 starts a new session.
        if (sessionValues.sessionExpiration > currentTime) {
            // Session still valid: just increment count
            sessionValues.sessionCounter++
            sessionExpired = false
        } else {
            // Create session with new hash and counter
            sessionValues.sessionLongCounter++
            sessionValues.session = sessionHashProvider.getSessionHash()
            // After the first event, both paths give a session counter of 1, because fresh values
            // start at 0 and are then incremented.
            sessionValues.sessionCounter = 1

            sessionExpired = true
        }

        // Set in both branches, so the session stays alive while events arrive less than ten
        // minutes apart.
        sessionValues.sessionExpiration = currentTime + SESSION_EXPIRATION

        // Update session
        saveSessionValues(sessionValues)

        if (sessionExpired) {
            // Called only after saving, and only when a new session has started.
            sessionChangeListener?.ninjaSessionRefreshed()
        }
    }

    /**
     * Object to handle session refresh
     * @param sessionChangeListener
     */
    fun setSessionChangeListener(sessionChangeListener: SessionRefreshedListener?) {
        this.sessionChangeListener = sessionChangeListener
    }

}
