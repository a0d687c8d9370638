package com.solrarel.clm.clm_android_ninja_base.data.api

import com.solrarel.clm.clm_android_ninja_base.utils.JsonUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * The configuration matrix as read from JSON (bundled raw file, saved copy or download). raw keeps
 * the source text so it can be saved as the next default.
 */
class MappingDataEntity @Throws(JSONException::class) constructor(val raw: String) {
    private val json = JSONObject(raw)

    var version: String = if (json.has("version")) json.getString("version") else "default"
    var updateHours: Int = if (json.has("update_hours")) json.getInt("update_hours") else 0
    var trackersIDs: MutableList<String> = JsonUtils.getArrayForKey(json, "trackers")
    var namingMappings: MappingConfiguration? =
        if (json.has("naming_mappings")) MappingConfiguration(json.getJSONObject("naming_mappings")) else null
    var trackersConfigurations: Map<String, TrackerConfigurations>? =
        if (json.has("trackers_configurations")) TrackerConfigurations.getFromJSONObject(json.getJSONObject("trackers_configurations")) else null
    var customMarketConfigurations: Map<String, CustomMarketConfiguration>? =
        if (json.has("custom_market_configurations")) CustomMarketConfiguration.getFromJSONObject(json.getJSONObject("custom_market_configurations")) else null

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun getFromRaw(raw: String): MappingDataEntity {
            return MappingDataEntity(raw)
        }
    }
}
