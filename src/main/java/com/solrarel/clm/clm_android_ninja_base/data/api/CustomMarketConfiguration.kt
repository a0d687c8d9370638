/*
 * Parses the matrix object into market configurations keyed by package name. Each holds the shared
 * fields of CustomConfiguration plus optional error and survey paths. When country_configuration
 * is present, each market also holds one CustomConfiguration per country key. Any malformed market
 * or country entry throws JSONException out of getFromJSONObject, so no partial map is returned.
 */
package com.solrarel.clm.clm_android_ninja_base.data.api

import org.json.JSONException
import org.json.JSONObject

/**
 * A market entry of the matrix (keyed by app package), with optional per-country entries.
 */
class CustomMarketConfiguration @Throws(JSONException::class) constructor(extra: JSONObject) : CustomConfiguration(extra) {
    var hydraErrorPath: String? = if (extra.has("hydra_error_path")) extra.getString("hydra_error_path") else null
    var hydraSurveyPath: String? = if (extra.has("hydra_survey_path")) extra.getString("hydra_survey_path") else null
    /**
     * Stays null, not empty, when the entry has no country_configuration key.
     */
    var countryConfiguration: Map<String, CustomConfiguration>? = null

    init {
        if (extra.has("country_configuration")) {
            val countries = extra.getJSONObject("country_configuration")
            val byCountry: MutableMap<String, CustomConfiguration> = HashMap()
            for (country in countries.keys()) {
                // Each country value must itself be an object, and it is parsed with only the
                // shared fields, so error and survey paths are not read at country level.
                byCountry[country] = CustomConfiguration(countries.getJSONObject(country))
            }
            countryConfiguration = byCountry
        }
    }

    companion object {
        @Throws(JSONException::class)
        fun getFromJSONObject(jsonObject: JSONObject): Map<String, CustomMarketConfiguration> {
            val byPackage: MutableMap<String, CustomMarketConfiguration> = HashMap()
            for (packageName in jsonObject.keys()) {
                // Every top-level key must map to an object. For example, {"app.a": {...},
                // "app.b": {...}} gives a map of two entries.
                byPackage[packageName] = CustomMarketConfiguration(jsonObject.getJSONObject(packageName))
            }
            return byPackage
        }
    }
}
