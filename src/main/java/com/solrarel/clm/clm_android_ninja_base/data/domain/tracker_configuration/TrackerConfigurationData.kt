/*
 * Holds three boolean defaults for event tracking, parameter use and logging, all false until a
 * setter changes them, plus an optional JSON extra. Each setter writes one flag and the matching
 * should getter reads it back.
 */
package com.solrarel.clm.clm_android_ninja_base.data.domain.tracker_configuration

import org.json.JSONObject

class TrackerConfigurationData {
    private var useLogs = false
    private var defaultTrackEvent = false
    private var defaultUseParameter = false
    /**
     * Stays null unless assigned, in which case toString prints null for it.
     */
    var extra: JSONObject? = null

    fun defaultTrackEvent(trackEvent: Boolean) {
        defaultTrackEvent = trackEvent
    }

    fun defaultUseParameter(useParameter: Boolean) {
        defaultUseParameter = useParameter
    }

    fun defaultUseLogs(logs: Boolean) {
        useLogs = logs
    }

    fun shouldByDefaultTrackEvent(): Boolean {
        return defaultTrackEvent
    }

    fun shouldByDefaultUseParameter(): Boolean {
        return defaultUseParameter
    }

    fun shouldUseLogs(): Boolean {
        return useLogs
    }

    override fun toString(): String {
        return "TrackerConfigurationData{" +
            "defaultTrackEvent=" + defaultTrackEvent +
            ", defaultUseParameter=" + defaultUseParameter +
            ", useLogs=" + useLogs +
            ", extra=" + extra +
            '}'
    }
}
