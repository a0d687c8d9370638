/*
 * Reads one configuration entry from a JSONObject. hydra_path falls back to null, hydra_params to
 * an empty map, and eprivacy_scope to DefaultValues.SHOULD_APPLY_CONSENT. trackers comes from
 * JsonUtils.getArrayForKey. A present key of the wrong type throws JSONException from the
 * constructor.
 */
package com.solrarel.clm.clm_android_ninja_base.data.api

import com.solrarel.clm.clm_android_ninja_base.utils.JsonUtils
import com.solrarel.clm.clm_android_ninja_hydra.config.DefaultValues
import org.json.JSONException
import org.json.JSONObject

/**
 * Hydra path, params, trackers and consent flag of one market or country entry of the matrix.
 */
open class CustomConfiguration @Throws(JSONException::class) constructor(extra: JSONObject) {
    var hydraPath: String? = if (extra.has("hydra_path")) extra.getString("hydra_path") else null
    var hydraParams: MutableMap<String, String> = HashMap()
    var trackers: MutableList<String> = JsonUtils.getArrayForKey(extra, "trackers")
    var shouldApplyConsent: Boolean =
        if (extra.has("eprivacy_scope")) extra.getBoolean("eprivacy_scope") else DefaultValues.SHOULD_APPLY_CONSENT

    init {
        if (extra.has("hydra_params")) {
            val params = extra.getJSONObject("hydra_params")
            for (key in params.keys()) {
                // getString coerces the value to text, so {"v": 2} stores "2". Later keys
                // overwrite nothing, since JSON object keys are distinct.
                hydraParams[key] = params.getString(key)
            }
        }
    }
}
