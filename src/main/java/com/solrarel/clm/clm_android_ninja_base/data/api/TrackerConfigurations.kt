/*
 * Reads per-tracker settings from org.json objects: getFromJSONObject treats each key of the outer
 * object as a tracker id and builds one TrackerConfigurations from its value, whose constructor
 * reads three optional booleans and keeps the raw object as extra.
 */
package com.solrarel.clm.clm_android_ninja_base.data.api

import org.json.JSONException
import org.json.JSONObject

class TrackerConfigurations @Throws(JSONException::class) constructor(extra: JSONObject) {
    /**
     * Missing keys default to true for both default flags and false for logs, so {"use_logs":true}
     * yields true, true, true; a non-boolean value makes getBoolean throw JSONException.
     */
    var isDefaultTrackEvent: Boolean = if (extra.has("default_track_event")) extra.getBoolean("default_track_event") else true
    var isDefaultUseParameter: Boolean = if (extra.has("default_use_parameter")) extra.getBoolean("default_use_parameter") else true
    var isUseLogs: Boolean = if (extra.has("use_logs")) extra.getBoolean("use_logs") else false
    var extra: JSONObject = extra

    companion object {
        @Throws(JSONException::class)
        fun getFromJSONObject(jsonObject: JSONObject): Map<String, TrackerConfigurations> {
            val mapIdsTrackerConfig: MutableMap<String, TrackerConfigurations> = HashMap()

            for (idTrackerKey in jsonObject.keys()) {
                // A value that is not a JSON object fails this cast with ClassCastException.
                val trackerConfig = jsonObject.get(idTrackerKey) as JSONObject
                mapIdsTrackerConfig[idTrackerKey] = TrackerConfigurations(trackerConfig)
            }

            return mapIdsTrackerConfig
        }
    }

    override fun toString(): String {
        return """
             TrackerConfigurations{
             defaultTrackEvent=$isDefaultTrackEvent
             , defaultUseParameter=$isDefaultUseParameter
             , useLogs=$isUseLogs
             , extra=$extra
             }
             """.trimIndent()
    }
}
