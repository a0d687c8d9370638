/*
 * Singleton that keeps settings in four SharedPreferences files: hydra (consent, tracking toggles,
 * update interval, etag), session (cookie, referrer), matrix file (saved mapping, last update
 * time) and Liveview (flag, id, expiry). setContext opens all four once. Before that, the getters
 * return fixed fallbacks and the writers do nothing, except the consent, track-events and
 * advertising-id methods, which open the hydra file themselves from the Context they are given.
 * Most writes use apply; the track-events and Liveview setters use commit and return its result.
 * Timestamps come from a replaceable TimeProvider.
 */
package com.solrarel.clm.clm_android_ninja_base.preferences

import android.content.Context
import android.content.SharedPreferences
import com.solrarel.clm.clm_android_ninja_base.utils.Logger
import com.solrarel.clm.clm_android_ninja_hydra.client.util.TimeProvider
import java.util.concurrent.TimeUnit

object PreferencesManager {
    const val HYDRA_PREFERENCES = "hydra_preferences"
    const val HYDRA_SESSION_PREFERENCES = "hydra-session"

    const val LAST_UPDATE = "last_matrix_update"
    const val REFERRER = "referrer"
    const val SHOULD_TRACK_GAID = "should_track_gaid"
    private var hydraPreferences: SharedPreferences? = null
    private var sessionPreferences: SharedPreferences? = null
    private var matrixFilePreferences: SharedPreferences? = null
    private var liveviewPreferences: SharedPreferences? = null
    /**
     * Set only by setContext, so its first call decides which files are used and later calls are
     * ignored.
     */
    private var contextInitialized = false
    const val DEFAULT_MAPPING = "no_mapping"
    const val DEFAULT_UPDATE_HOURS = 24
    const val SHOULD_TRACK_EVENTS_DEFAULT_VALUE = true
    private var timeProvider = TimeProvider()

    val consentCategories: String
        get() {
            if (hydraPreferences == null) {
                Logger.e("NinjaInternalLog", "Preferences are not initialized: returning empty.")
                // Uninitialized preferences and a missing key both produce the string "null", not
                // an empty string, and DefaultParams sends it as-is.
                return "null"
            }
            return hydraPreferences!!.getString("consent_categories","null") ?: "null"
        }

    fun setConsentCategories(c: Context, consentCategories: String?) {
        if (hydraPreferences == null) {
            // Mode 0 is Context.MODE_PRIVATE. Opening the file here lets consent be saved before
            // setContext has run.
            hydraPreferences = c.getSharedPreferences(HYDRA_PREFERENCES, 0)
        }
        val editor = if (hydraPreferences != null) hydraPreferences!!.edit() else null
        if (editor == null) {
            Logger.w("SharedPreferences Editor could not be fetched and is null: consent categories could not be saved.")
            return
        }
        // In SharedPreferences, a null value removes the key, so the getter then returns "null".
        editor.putString("consent_categories", consentCategories)
        editor.apply()
    }

    @JvmStatic
    val shouldTrackEventsEnabled: Boolean
        get() {
            if (hydraPreferences == null) {
                Logger.e(
                    "NinjaInternalLog",
                    "Preferences are not initialized: ShouldTrackEvents toggle OFF."
                )
                // Returns false before initialization, even though the stored default is true.
                return false
            }
            return hydraPreferences!!.getBoolean("should_track_events", SHOULD_TRACK_EVENTS_DEFAULT_VALUE)
        }

    @JvmStatic
    fun setShouldTrackEventsEnabledSetting(c: Context, status: Boolean): Boolean {
        if (hydraPreferences == null) {
            hydraPreferences = c.getSharedPreferences(HYDRA_PREFERENCES, 0)
        }
        val editor = if (hydraPreferences != null) hydraPreferences!!.edit() else null
        if (editor == null) {
            Logger.w("SharedPreferences Editor could not be fetched and is null: can't enable ShouldTrackEvents.")
            return false
        }
        Logger.i("NinjaInternalLog", "Turning shouldTrackEventsEnabled to $status")
        editor.putBoolean("should_track_events", status)
        // commit writes synchronously, so the caller learns whether the toggle was persisted.
        return editor.commit()
    }

    @JvmStatic
    fun getShouldTrackAdvertisingIdEnabled(c: Context): Boolean {
        if (hydraPreferences == null) {
            hydraPreferences = c.getSharedPreferences(HYDRA_PREFERENCES, 0)
        }
        return if (hydraPreferences != null) {
            hydraPreferences!!.getBoolean(SHOULD_TRACK_GAID, true)
        } else {
          // Advertising-id tracking defaults to enabled both when the key is absent and when no
          // file could be opened.
          true
        }
    }

    @JvmStatic
    fun setShouldTrackAdvertisingIdEnabled(c: Context, status: Boolean) {
        if (hydraPreferences == null) {
            hydraPreferences = c.getSharedPreferences(
                HYDRA_PREFERENCES,
                0
            )
        }
        val editor = if (hydraPreferences != null) hydraPreferences!!.edit() else null
        if (editor != null) {
            editor.putBoolean(SHOULD_TRACK_GAID, status)
        }
        editor?.apply()
    }

    @JvmStatic
    val nextUpdate: Int
        get() {
            val updateHours = if (hydraPreferences != null) hydraPreferences!!.getInt("update_hours", DEFAULT_UPDATE_HOURS) else DEFAULT_UPDATE_HOURS
            // Zero or negative stored values fall back to 24. For example, setNextUpdate(0) or
            // setNextUpdate(-5) both read back as 24, while 12 reads back as 12.
            return if (updateHours > 0) {
                updateHours
            } else {
                DEFAULT_UPDATE_HOURS
            }
        }

    @JvmStatic
    val lastUpdate: Long
        get() {
            // 0 covers three cases: never set, removed by clearLastUpdate, or preferences not yet
            // opened.
            return if (matrixFilePreferences != null) matrixFilePreferences!!.getLong(LAST_UPDATE, 0) else 0
        }

    val referrer: String?
        get() {
            return if (sessionPreferences != null) sessionPreferences!!.getString(REFERRER, null) else null
        }

    @JvmStatic
    val lastEtag: String
        get() = if (hydraPreferences != null) hydraPreferences!!.getString("last_etag", "") ?: "" else ""

    val sessionValue: String
        get() = if (sessionPreferences != null) sessionPreferences!!.getString(
            "onap",
            ""
        ) ?: "" else ""

    val defaultMapping: String
        get() = if (matrixFilePreferences != null) matrixFilePreferences!!.getString(
            "saved_matrix",
            DEFAULT_MAPPING
        ) ?: (DEFAULT_MAPPING) else DEFAULT_MAPPING

    /**
     * Before setContext, sessionPreferences is null, so the cookie is dropped with only a warning.
     */
    fun saveCookie(cookieValue: String?) {
        val editor = if (sessionPreferences != null) sessionPreferences!!.edit() else null
        if (editor == null) {
            Logger.w("SharedPreferences Editor could not be fetched and is null: onap cookie won't be saved.")
        }
        if (editor != null) {
            editor.putString("onap", cookieValue)
        }
        editor?.apply()
    }

    fun saveMapping(jsonString: String?) {
        val editor = if (matrixFilePreferences != null) matrixFilePreferences!!.edit() else null
        if (editor != null) {
            editor.putString("saved_matrix", jsonString)
        }
        editor?.apply()
    }

    fun setLastUpdate() {
        val editor = if (matrixFilePreferences != null) matrixFilePreferences!!.edit() else null
        if (editor != null) {
            // The stamp comes from timeProvider, so a provider swapped in with setTimeProvider
            // changes what lastUpdate later returns.
            editor.putLong(LAST_UPDATE, timeProvider.getCurrentTimeInMillis())
        }
        editor?.apply()
    }

    @JvmStatic
    fun clearLastUpdate() {
        val editor = if (matrixFilePreferences != null) matrixFilePreferences!!.edit() else null
        // Removing the key makes lastUpdate read 0 again.
        val putLong = editor?.remove(LAST_UPDATE)
        putLong?.apply()
    }

    @JvmStatic
    fun setNextUpdate(updateHours: Int) {
        val editor = if (hydraPreferences != null) hydraPreferences!!.edit() else null
        editor?.putInt("update_hours", updateHours)
        editor?.apply()
    }

    fun saveReferrer(referrer: String?) {
        val editor = if (sessionPreferences != null) sessionPreferences!!.edit() else null
        editor?.putString(REFERRER, referrer)
        editor?.apply()
    }

    @JvmStatic
    fun saveLastEtag(etag: String?) {
        val editor = if (hydraPreferences != null) hydraPreferences!!.edit() else null
        editor?.putString("last_etag", etag)
        editor?.apply()
    }

    @JvmStatic
    fun setContext(c: Context) {
        if (!contextInitialized) {
            hydraPreferences = c.getSharedPreferences(HYDRA_PREFERENCES, 0)
            sessionPreferences = c.getSharedPreferences(HYDRA_SESSION_PREFERENCES, 0)
            matrixFilePreferences = c.getSharedPreferences("matrix_file_key", 0)
            liveviewPreferences = c.getSharedPreferences("liveview_preferences", 0)
            contextInitialized = true
        }
    }

    @JvmStatic
    fun setIsLiveviewOn(isLiveviewOn: Boolean, liveviewId: String): Boolean {
        // Unlike the hydra setters, this one cannot open its file itself and needs setContext to
        // have run.
        if (liveviewPreferences == null) {
            Logger.d("Liveview", "Could not set Liveview ON: Preference Manager is not initialized.")
            return false
        }
        val editor = liveviewPreferences!!.edit()
        if (editor == null) {
            Logger.w("SharedPreferences Editor could not be fetched and is null: can't enable Liveview.")
            return false
        }
        if (isLiveviewOn) {
            // Expiry is now + 28,800,000 ms (eight hours). isLiveviewOn compares against it on
            // every read.
            val eightHoursExpiryTimestamp = TimeUnit.HOURS.toMillis(8)
            editor.putLong("liveviewExpiresAt", timeProvider.getCurrentTimeInMillis() + eightHoursExpiryTimestamp)
            editor.remove("liveviewId")
            editor.putString("liveviewId", liveviewId)
            Logger.d("Liveview", "Setting liveviewId=$liveviewId")
            Logger.i("Liveview", "Liveview was turned ON!")
        } else {
            // Turning off clears both expiry and id, so getLiveviewId returns "" afterwards.
            editor.remove("liveviewExpiresAt")
            editor.remove("liveviewId")
            Logger.i("Liveview", "Liveview was turned OFF!")
        }
        // Written in both branches, so the flag always matches the last call.
        editor.putBoolean("isLiveviewOn", isLiveviewOn)
        return editor.commit()
    }

    fun getLiveviewPreferences (): SharedPreferences? {
        return liveviewPreferences
    }

    val isLiveviewOn: Boolean
        get() {
            if (liveviewPreferences == null) {
                Logger.d("Liveview", "Liveview preferences are not initialized. Returning.")
                return false
            }

            val isLiveviewEnabled = liveviewPreferences!!.getBoolean("isLiveviewOn", false)
            if (!isLiveviewEnabled) {
                return false
            } else {
                // A set flag without a stored expiry reads 0, which counts as already expired.
                val expiryTime = liveviewPreferences?.getLong("liveviewExpiresAt", 0L) ?: 0L
                // Uses >=, so at exactly the expiry time Liveview already counts as off. The
                // getter then commits the off state, so the read also writes to disk.
                if (isLiveviewEnabled && timeProvider.getCurrentTimeInMillis() >= expiryTime) {
                    Logger.d("Liveview", "Liveview is expired, turning it OFF...")
                    setIsLiveviewOn(false, "")
                    return false
                }
                return isLiveviewEnabled
            }
        }

    fun getLiveviewId(): String {
        if (liveviewPreferences == null) {
            Logger.d("Liveview", "Could not retrieve liveviewId. Preferences not initialized.")
            return ""
        }
        // Returns "" both when no id is stored and after Liveview was turned off.
        return liveviewPreferences!!.getString("liveviewId", "") ?: ""
    }

    /**
     * Replaces the time source used for the matrix update and Liveview expiry timestamps.
     */
    fun setTimeProvider(provider: TimeProvider) {
        // Affects setLastUpdate stamps and Liveview expiry checks made after the swap; values
        // already stored stay as they are.
        timeProvider = provider
    }
}
