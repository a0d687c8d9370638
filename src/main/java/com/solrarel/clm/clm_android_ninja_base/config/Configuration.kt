/*
 * Reads three optional boolean flags from a JSON object once, at construction, and falls back to
 * defaults (track events true, add parameters true, debug logs false) when the object is null or a
 * key is missing. Reassigning config later does not change the flags.
 */
package com.solrarel.clm.clm_android_ninja_base.config

import org.json.JSONException
import org.json.JSONObject

/**
 * Construction throws JSONException when a key is present but getBoolean cannot read it as a
 * boolean or as the string "true" or "false".
 */
open class Configuration @Throws(JSONException::class) constructor(@JvmField var config: JSONObject?) {

    private var trackEventByDefault = true
    private var addParamByDefault = true
    private var debugLogs = false

    /**
     * This runs after the field initializers above it, so the defaults are set first and only keys
     * present in the JSON overwrite them.
     */
    init {
        config?.let {
            readDefaultTrackEvent()
            readDefaultUseParameter()
            readUseLogs()
        }
    }

    @Throws(JSONException::class)
    private fun readDefaultUseParameter() {
        config?.let {
            if (it.has("default_use_parameter")) {
                addParamByDefault = it.getBoolean("default_use_parameter")
            }
        }
    }

    @Throws(JSONException::class)
    private fun readUseLogs() {
        config?.let {
            if (it.has(USER_LOGS_KEY)) {
                debugLogs = it.getBoolean(USER_LOGS_KEY)
            }
        }
    }

    @Throws(JSONException::class)
    private fun readDefaultTrackEvent() {
        config?.let {
            if (it.has("default_track_event")) {
                trackEventByDefault = it.getBoolean("default_track_event")
            }
        }
    }

    fun shouldAddParamByDefault(): Boolean {
        return addParamByDefault
    }

    fun shouldDebug(): Boolean {
        return debugLogs
    }

    fun shouldTrackEventByDefault(): Boolean {
        return trackEventByDefault
    }

    companion object {
        const val USER_LOGS_KEY = "use_logs"
    }
}
