/*
 * Reads tracker settings from the config JSON held by the base Configuration: custom params, the
 * path, error path and survey path names, and a consent flag. The init block runs each reader once
 * at construction, and only when config is non-null; otherwise the properties keep their defaults.
 * The companion constants are the JSON key names, and ConfigurationMatrixManager writes the same
 * keys.
 */
package com.solrarel.clm.clm_android_ninja_base.config

import com.solrarel.clm.clm_android_ninja_base.utils.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * Any JSONException thrown by a reader, such as when params is not a JSON object, escapes from the
 * constructor.
 */
open class CustomConfiguration @Throws(JSONException::class) constructor(value: JSONObject?) : Configuration(value) {

    /**
     * A mutable backing map that subclasses can change, exposed read-only through params.
     */
    protected var _params: MutableMap<String, String> = HashMap()
    val params: Map<String, String>
        get() = _params
    var streamName = ""
        protected set
    var errorStreamName = ""
        protected set
    var surveyStreamName = ""
        protected set
    /**
     * The default of true holds only when config is null, because readConsentFlag overwrites it
     * otherwise.
     */
    var shouldApplyConsent = true
        protected set

    @Throws(JSONException::class)
    private fun readErrorPath() {
        config?.let {
            if (it.has(ERROR_PATH)) {
                errorStreamName = it.getString(ERROR_PATH)
            }
        }
    }

    @Throws(JSONException::class)
    private fun readParams() {
        config?.let {
            if (it.has(PARAMS)) {
                Logger.d("CustomConfiguration", "Updating params")
                val osJsonObject = it.getJSONObject(PARAMS)
                val keys: Iterator<String> = osJsonObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // Each value is read with getString, so values that are not strings are stored
                    // as their string form. Repeated reads overwrite existing keys.
                    val value = osJsonObject.getString(key)
                    Logger.d("CustomConfiguration", "Tracker custom param added, key: $key -  value: $value")
                    _params[key] = value
                }
            }
        }
    }

    @Throws(JSONException::class)
    private fun readStreamName() {
        config?.let {
            if (it.has(PATH)) {
                streamName = it.getString(PATH)
            }
        }
    }

    private fun readConsentFlag() {
        // Only whether the key is present matters: {"eprivacy_scope": false} still gives true, and
        // a missing key gives false.
        shouldApplyConsent = config?.has(APPLY_CONSENT) == true
        Logger.d("CustomConfiguration", "Updating consent should apply to $shouldApplyConsent")
    }

    @Throws(JSONException::class)
    private fun readSurveyStreamName() {
        config?.let {
            if (it.has(SURVEY_PATH)) {
                surveyStreamName = it.getString(SURVEY_PATH)
            }
        }
    }

    companion object {
        const val PATH = "path"
        const val ERROR_PATH = "error_path"
        const val PARAMS = "params"
        const val APPLY_CONSENT = "eprivacy_scope"
        const val SURVEY_PATH = "survey_path"
    }

    /**
     * This block is declared after the property initializers and so runs after them; placed above
     * them, the defaults would overwrite the values read here.
     */
    init {
        config?.let {
            readParams()
            readStreamName()
            readErrorPath()
            readSurveyStreamName()
            readConsentFlag()
        }
    }
}
