/*
 * Builds the key-value maps sent with tracking requests from a ClientConfig. The constructor
 * rejects a config that is null or lacks a context or environment, then copies the config's
 * defaultParams into one map. It fills a second map with fixed entries: lowercased country, a
 * library version string, "env" outside Env.LIVE, app version and the stored consent categories.
 * Last, it calls the trackerExtra hook. After construction only updateParams and replaceParams
 * change state, and only the defaults map; basicParams and getErrorParams build new maps on each
 * call.
 */
package com.solrarel.clm.clm_android_ninja_base.params

import com.solrarel.clm.clm_android_ninja_base.ClientConfig
import com.solrarel.clm.clm_android_ninja_base.Env
import com.solrarel.clm.clm_android_ninja_base.preferences.PreferencesManager
import java.util.HashMap

open class DefaultParams(clientConfig: ClientConfig?) {
    protected var _params: MutableMap<String, Any> = HashMap()

    protected var _defaultParams: MutableMap<String, Any> = HashMap()

    protected var countryCode: String? = null

    protected var clientConfig: ClientConfig

    val params: MutableMap<String, Any>
        get() = _params

    val defaultParams: MutableMap<String, Any>
        get() = _defaultParams

    init {
        if (clientConfig == null) {
            throw RuntimeException("ClientConfig can't be null.")
        }

        countryCode = clientConfig.countryCode

        if (clientConfig.context == null) {
            throw RuntimeException("ClientConfig#getContext() can't be null.")
        }

        if (clientConfig.environment == null) {
            throw RuntimeException("ClientConfig#getEnvironment() can't be null.")
        }
        this.clientConfig = clientConfig
        if (this.clientConfig.defaultParams != null) {
            _defaultParams.putAll(this.clientConfig.defaultParams)
        }
        // Null and empty codes both leave "cC" out of the map, while basicParams always sets it,
        // possibly to "". For example, "DE" is stored as "de".
        if (this.countryCode != null && this.countryCode != "") {
            _params["cC"] = this.countryCode!!.lowercase()
        }
        _params["ninjaVer"] = "2.28.1"
        if (this.clientConfig.environment != Env.LIVE) {
            _params["env"] = "dev"
        }
        val appVersionValue = this.clientConfig.appVersionValue
        if (appVersionValue != null) {
            _params["v"] = appVersionValue
        }
        // Read once at construction, so consent changed later is not reflected here. Before
        // PreferencesManager is initialized this is the literal string "null".
        _params["consent"] = PreferencesManager.consentCategories

        // Runs inside the base constructor, so an override executes before the subclass's own
        // property initializers have run.
        trackerExtra(clientConfig)
    }

    fun updateParams(updatedParams: Map<String, Any>) {
        // Merges into the current defaults: keys in updatedParams overwrite existing ones and all
        // other keys stay.
        _defaultParams.putAll(updatedParams)
    }

    fun replaceParams(updatedParams: Map<String, Any>) {
        // Keeps a copy, so updateParams can add to it even when the caller passed a read-only map.
        _defaultParams = HashMap(updatedParams)
    }

    open fun trackerExtra(clientConfig: ClientConfig) {
        // This method is intentionally left empty, to be implemented by subclasses if needed
    }

    val basicParams: MutableMap<String, Any>
        get() {
            val basicParams: MutableMap<String, Any> = HashMap()
            basicParams["cC"] = this.country.lowercase()
            basicParams["cH"] = "a"
            return basicParams
        }

    val country: String
        get() = if (countryCode == null) "" else countryCode!!

    fun getErrorParams(stackTrace: String, method: String, tracker: String): Map<String, Any> {
        // basicParams returns a new map on every read, so the error keys added here never leak
        // into later calls.
        val errorParams = basicParams
        errorParams["method"] = method
        errorParams["info"] = stackTrace
        errorParams["tracker"] = tracker
        return errorParams
    }
}
