package com.solrarel.clm.clm_android_ninja_base.data.api

import org.json.JSONException
import org.json.JSONObject

/**
 * Name mappings: for each event or param name, the name each tracker key uses for it.
 */
class MappingConfiguration @Throws(JSONException::class) constructor(jsonObject: JSONObject) {
    val _mappingByTracker: MutableMap<String, Map<String, String>> = HashMap()

    init {
        for (name in jsonObject.keys()) {
            val byTracker = jsonObject.getJSONObject(name)
            val names: MutableMap<String, String> = HashMap()
            for (trackerKey in byTracker.keys()) {
                names[trackerKey] = byTracker.getString(trackerKey)
            }
            _mappingByTracker[name] = names
        }
    }
}
