/*
 * Loads a tracker mapping JSON and pushes what it contains into ConfigurationManager and
 * MappingManager. The JSON can come from three places. setUpMapping fetches it over the network,
 * and on success it is applied and saved to preferences. loadDefaultMapping reuses the saved copy.
 * loadFromRawResource reads a bundled asset or raw resource. Every source ends in
 * applyMappingData, which merges the values in layers: the base values first, then the entry for
 * the app's package, then that package's entry for the current country. The single instance from
 * getInstance keeps the context and listener given on the first call.
 */
package com.solrarel.clm.clm_android_ninja_base.config

import android.content.Context
import android.text.TextUtils
import com.solrarel.clm.clm_android_ninja_base.Ninja
import com.solrarel.clm.clm_android_ninja_base.R
import com.solrarel.clm.clm_android_ninja_base.common.Callback
import com.solrarel.clm.clm_android_ninja_base.data.api.MappingDataEntity
import com.solrarel.clm.clm_android_ninja_base.data.domain.MappingData
import com.solrarel.clm.clm_android_ninja_base.data.domain.mapper.MappingDataMapper
import com.solrarel.clm.clm_android_ninja_base.data.network.requests.MappingDataEntityRequest
import com.solrarel.clm.clm_android_ninja_base.listener.OnEventListener
import com.solrarel.clm.clm_android_ninja_base.mappers.MappingManager
import com.solrarel.clm.clm_android_ninja_base.preferences.PreferencesManager
import com.solrarel.clm.clm_android_ninja_base.utils.Logger
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils
import com.solrarel.clm.clm_android_ninja_hydra.config.DefaultValues
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.StringWriter
import java.io.Writer
import java.nio.charset.StandardCharsets

/**
 * The constructor is private, so instances come only from getInstance; context may be null, in
 * which case loading from resources and setUpMapping give up early.
 */
class ConfigurationMatrixManager private constructor(
    private val context: Context?,
    private val listener: OnEventListener?
) {
    /**
     * Set to false at the start of every applyMappingData and to true only on its last line, so a
     * null mapping or an exception part way through leaves it false.
     */
    private var dataLoaded: Boolean

    /**
     * Read from Ninja on every access, so the country used is the one current at apply time.
     */
    private val currentCountry: String
        get() = Ninja.getCurrentCountry()

    private fun applyMappingDataEntity(
        mappingDataEntity: MappingDataEntity,
    ) {
        applyMappingData(MappingDataMapper.toDomainEntity(mappingDataEntity))
    }

    /**
     * Merge order is base, then package, then country, and later layers win. Tracker lists and
     * paths override only when non-empty. For example, base trackers [A,B], package trackers [C]
     * and an empty country list give [C]. Params merge key by key instead.
     */
    private fun applyMappingData(
        mappingData: MappingData?
    ) {
        var hydraPath = ""
        var hydraErrorPath = ""
        var hydraSurveyPath = ""
        // Starts as an empty map and is replaced only when a package entry exists, so params come
        // only from package and country entries.
        var hydraParams: MutableMap<String, String>? = mutableMapOf()
        dataLoaded = false

        if (mappingData == null) {
            Logger.w("Mapping data is null, mapping objects can't be created, exiting...")
            return
        }

        val configurationManager = ConfigurationManager.getInstance()
        // Snapshot taken before availableTrackers is overwritten, so that findRemovedTrackers can
        // compare old against new below.
        val oldTrackers = ArrayList(configurationManager?.availableTrackers)

        configurationManager?.matrixVersion = mappingData.matrixVersion
        PreferencesManager.setNextUpdate(mappingData.nextUpdateHour)

        // Tracker configurations are added before the "H" lookup further down, so that lookup sees
        // the configuration from this mapping.
        for ((key, value) in mappingData.trackerConfigurations.entries) {
            Logger.d(DEBUGGING_REFACTOR, "Adding tracker configuration: $key, $value")
            configurationManager?.addConfiguration(key, value)
        }

        // The base list, or an empty list when the mapping has none; later layers may replace it.
        var availableTrackers = mappingData.availableTrackers ?: mutableListOf()
        var shouldApplyConsent = DefaultValues.SHOULD_APPLY_CONSENT

        // Custom Configuration
        val packageName: String = appPackageName
        val countryCode: String = currentCountry

        if (mappingData.customMarketConfigurations.containsKey(packageName)) {
            val customMarketConfiguration = mappingData.customMarketConfigurations[packageName]

            // A null or empty package list keeps the base list instead of clearing it.
            if (customMarketConfiguration?.trackers != null && customMarketConfiguration.trackers.isNotEmpty())
                availableTrackers = customMarketConfiguration.trackers
            if (customMarketConfiguration != null) {
                hydraParams = customMarketConfiguration.hydraParams.toMutableMap()
            }
            // Blank paths are ignored, so only a non-empty value replaces the empty default.
            if (customMarketConfiguration?.hydraPath != null && customMarketConfiguration.hydraPath!!.isNotEmpty()) {
                hydraPath =  customMarketConfiguration.hydraPath!!
            }
            if (customMarketConfiguration?.hydraErrorPath != null && customMarketConfiguration.hydraErrorPath!!.isNotEmpty()) {
                hydraErrorPath =  customMarketConfiguration.hydraErrorPath!!
            }
            if (customMarketConfiguration?.hydraSurveyPath != null && customMarketConfiguration.hydraSurveyPath!!.isNotEmpty()) {
                hydraSurveyPath =  customMarketConfiguration.hydraSurveyPath!!
            }

            // Configuration for country
            if (customMarketConfiguration?.containsCountryConfiguration(countryCode) == true) {
                val countryConfiguration = customMarketConfiguration.getCountryConfiguration(countryCode)

                if (countryConfiguration?.trackers != null && countryConfiguration.trackers.isNotEmpty())
                    availableTrackers = countryConfiguration.trackers
                if (countryConfiguration != null) {
                    // Country params are added on top of the package params, overwriting shared
                    // keys: package {a=1,b=2} plus country {b=3} gives {a=1,b=3}.
                    if (hydraParams != null)
                        hydraParams.putAll(countryConfiguration.hydraParams)
                    else
                        hydraParams = countryConfiguration.hydraParams.toMutableMap()
                }
                if (countryConfiguration?.hydraPath != null && countryConfiguration.hydraPath!!.isNotEmpty()) {
                    hydraPath =  countryConfiguration.hydraPath!!
                }
                if (countryConfiguration?.hydraErrorPath != null && countryConfiguration.hydraErrorPath!!.isNotEmpty()) {
                    hydraErrorPath =  countryConfiguration.hydraErrorPath!!
                }
                if (countryConfiguration?.hydraSurveyPath != null && countryConfiguration.hydraSurveyPath!!.isNotEmpty()) {
                    hydraSurveyPath =  countryConfiguration.hydraSurveyPath!!
                }
            }
            // The consent flag comes only from the package entry, never from the country entry,
            // and falls back to the default when that value is null.
            shouldApplyConsent = customMarketConfiguration?.shouldApplyConsent ?: DefaultValues.SHOULD_APPLY_CONSENT
        }

        // The merged params, paths and consent flag are written into the extra JSON of the "H"
        // configuration, under the key names CustomConfiguration reads. Nothing here runs when no
        // "H" configuration exists.
        val trackerConfiguration = configurationManager?.getConfigurationForTracker("H")
        if (trackerConfiguration != null) {
            try {
                // Empty params and empty paths are skipped, so nothing is written for those keys.
                // The consent flag below is written every time.
                if (!hydraParams.isNullOrEmpty()) {
                    trackerConfiguration.extra?.put(CustomConfiguration.PARAMS, JSONObject(hydraParams))
                }
                if (hydraPath.isNotEmpty()) {
                    trackerConfiguration.extra?.put(CustomConfiguration.PATH, hydraPath)
                }
                if (hydraErrorPath != "") {
                    trackerConfiguration.extra?.put(CustomConfiguration.ERROR_PATH, hydraErrorPath)
                }
                if (hydraSurveyPath != "") {
                    trackerConfiguration.extra?.put(CustomConfiguration.SURVEY_PATH, hydraSurveyPath)
                }
                trackerConfiguration.extra?.put(CustomConfiguration.APPLY_CONSENT, shouldApplyConsent)
            } catch (exception: JSONException) {
                Logger.e("ConfMatrixManager", exception)
            }

            // The changed configuration is stored again under the same key.
            configurationManager?.addConfiguration(
                "H",
                trackerConfiguration
            )
        }

        Logger.d(DEBUGGING_REFACTOR, "Available trackers: ${StringUtils.listToString(availableTrackers)}")
        configurationManager?.availableTrackers(availableTrackers as MutableList<String>)
        // Removed means old minus new: old [A,B,C] and new [B,D] give [A,C]. Trackers that were
        // added are not reported.
        val removedTrackers = findRemovedTrackers(oldTrackers, availableTrackers)
        configurationManager?.cleanUnusedTrackers(removedTrackers)

        // Name mappings are set last, and only after this does hasData report true.
        MappingManager.getInstance().setMappings(mappingData.nameMappings)
        dataLoaded = true
    }

    /**
     * Scans the old list with contains on the new one. An old tracker listed twice is reported
     * twice. An empty old list gives an empty result.
     */
    private fun findRemovedTrackers(
        oldTrackers: List<String>,
        newTrackers: List<String>,
    ): MutableList<String> {
        val removedTrackers: MutableList<String> = ArrayList()

        for (oldTracker in oldTrackers)
            if (!newTrackers.contains(oldTracker))
                removedTrackers.add(oldTracker)

        return removedTrackers
    }

    /**
     * Empty when there is no context; this value picks the package entry in applyMappingData.
     */
    private val appPackageName: String
        get() = context?.packageName ?: ""

    /**
     * Tries the asset matrix_config.json first and falls back to the bundled raw resource when
     * opening it fails. The whole stream is read as UTF-8 text. Read failures are reported as
     * LOAD_RAW and parse or apply failures as LOAD_DATA. Neither kind is thrown to the caller.
     */
    private fun loadFromRawResource() {
        Logger.d("ConfMatrixManager", "Load mapping for raw")

        if (context == null) {
            listener?.trackError(
                "Context is null in ConfigurationMatrixManager: exiting...",
                "loadFromRaw",
                "Context is null",
                "HydraTracker"
            )
            Logger.e("ConfMatrixManager", "Error while trying to load json config: context is null")
            return
        }

        var inputStream: InputStream? = null
        val writer: Writer = StringWriter()
        val buffer = CharArray(1024)
        try {
            // The exception is caught and only logged, so inputStream stays null and the raw
            // resource below is used.
            inputStream = context.assets.open("matrix_config.json")
        } catch (e: Exception) {
            Logger.e("ConfMatrixManager", "For Ninja to work properly. Please create an assets folder under src/main and add the script to your gradle described in the docs.")
            Logger.e("ConfMatrixManager", e.localizedMessage)
        }
        try {
            // fallback to static resource
            if (inputStream == null) {
                Logger.d("ConfMatrixManager", "Loading from ")
                inputStream = context.resources.openRawResource(R.raw.matrix_config)
            }
            // use closes the stream whether or not reading throws.
            inputStream.use { stream ->
                val reader: Reader = BufferedReader(
                    InputStreamReader(
                        stream,
                        StandardCharsets.UTF_8
                    )
                )
                var n: Int
                // read returns the number of chars it filled, or -1 at end of stream; only those n
                // chars are copied each pass.
                while (reader.read(buffer).also { n = it } != -1) {
                    writer.write(buffer, 0, n)
                }
            }
        } catch (exception: Exception) {
            listener?.trackError(
                StringUtils.getErrorString(exception),
                "ConfigurationMatrixManager:loadFromRaw",
                "LOAD_RAW",
                "HydraTracker"
            )
            Logger.e("ConfMatrixManager", "Error while trying to load json config")
            Logger.e("ConfMatrixManager", exception)
            // Returning here keeps partly read text from being parsed.
            return
        }
        val jsonString = writer.toString()

        try {
            getDataEntityFromRaw(jsonString)
        } catch (exception: Exception) {
            listener?.trackError(
                StringUtils.getErrorString(exception),
                "MappingDataEntity.getFromRaw",
                "LOAD_DATA",
                "HydraTracker"
            )
            Logger.e("ConfMatrixManager", "Error loading data from JSON")
            Logger.e(exception)
        }
    }

    /**
     * Exceptions from parsing or applying reach the caller; the callers in this class wrap it in
     * try.
     */
    fun getDataEntityFromRaw(jsonString: String) {
        val mappingDataEntity = MappingDataEntity.getFromRaw(jsonString)
        applyMappingDataEntity(mappingDataEntity)
    }

    fun hasData(): Boolean {
        return dataLoaded
    }

    /**
     * The value "no_mapping" means nothing has been saved, so the bundled file is used. Saved JSON
     * that fails to parse or apply is reported as LOAD_DEFAULT and then replaced by the bundled
     * file.
     */
    fun loadDefaultMapping() {
        Logger.d("ConfMatrixManager", "Try to load default mapping or last one saved in a the device")
        val defaultJson = PreferencesManager.defaultMapping
        if ("no_mapping" == defaultJson) {
            loadFromRawResource()
            return
        }
        try {
            Logger.d("loadDefaultMapping from saved $defaultJson")
            getDataEntityFromRaw(defaultJson)
        } catch (exception: Exception) {
            listener?.trackError(
                StringUtils.getErrorString(exception),
                "ConfigurationMatrixManager:loadDefaultMapping",
                "LOAD_DEFAULT",
                "HydraTracker"
            )
            loadFromRawResource()
            Logger.e("ConfMatrixManager", exception)
        }
    }

    /**
     * Returns without doing anything when there is no URL or no context. Otherwise it sends a
     * fetching_matrix event with aid_uc (1 or 0) and the install referrer when one is stored, then
     * starts the request.
     */
    fun setUpMapping() {
        if (TextUtils.isEmpty(MATRIX_URL)) {
            Logger.d("ConfMatrixManager", "No matrix url defined")
            return
        }
        if (context == null) {
            Logger.d("ConfMatrixManager", "Context is null")
            return
        }
        Logger.d("ConfMatrixManager", "Setting Up Mapping")
        val referrer = PreferencesManager.referrer
        val aidEnabled = if (PreferencesManager.getShouldTrackAdvertisingIdEnabled(context)) 1 else 0

        val params = HashMap<String, Any>()
        params["aid_uc"] = aidEnabled
        Logger.d("fetching_matrix", aidEnabled.toString())
        if (referrer != null) {
            params["install_referrer"] = referrer
            Logger.d("fetching_matrix", referrer)
        }
        listener?.trackEvent("fetching_matrix", params)

        val mappingDataEntityRequest = MappingDataEntityRequest()
        mappingDataEntityRequest.setCallback(createMappingCallback())
        mappingDataEntityRequest.execute(MATRIX_URL)
        // The last-update time is recorded here, so it does not depend on what the request's
        // callback reports.
        PreferencesManager.setLastUpdate()
    }

    /**
     * Callback for the network request. On success the mapping is applied and then saved. Because
     * the save comes after the apply, a mapping that throws while applying is never saved for
     * loadDefaultMapping.
     */
    private fun createMappingCallback(): Callback<MappingDataEntity> = object : Callback<MappingDataEntity> {

        override fun onSuccess(mappingDataEntity: MappingDataEntity) {
                try {
                    applyMappingDataEntity(mappingDataEntity)
                    // For logging only: newlines become spaces and runs of spaces collapse to one.
                    val prettyJson = mappingDataEntity.raw.replace("\n", " ").replace("( )+".toRegex(), " ")
                    Logger.d("loadFromRaw $prettyJson")
                    saveDefaultJson(mappingDataEntity.raw)
                } catch (exception: Exception) {
                    listener?.trackError(
                        StringUtils.getErrorString(exception),
                        "ConfigurationMatrixManager:onSuccess",
                        "LOAD_DATA",
                        "HydraTracker"
                    )
                    Logger.e("ConfMatrixManager", "Error loading data from JSON")
                    Logger.e("ConfMatrixManager", exception)
                }
        }

        // Only reports the failure; the configuration applied before stays in place and dataLoaded
        // is unchanged.
        override fun onError(e: Exception?) {
            val errorDetails = "errorMessage=${e?.message}"
            Logger.e("ConfMatrixManager", "Error retrieving mapping")
            Logger.e("ConfMatrixManager", "errorDetails: $errorDetails, method: ConfigurationMatrixManager:onError, errorName: MAPPING")
            listener?.trackError(
                errorDetails,
                "ConfigurationMatrixManager:onError",
                "MAPPING",
                "HydraTracker"
            )
        }
    }

    /**
     * The saved string is what loadDefaultMapping later reads back through
     * PreferencesManager.defaultMapping.
     */
    private fun saveDefaultJson(jsonString: String) {
        Logger.d("ConfMatrixManager", "Save Default Json")
        PreferencesManager.saveMapping(jsonString)
    }

    companion object {

        private var instance: ConfigurationMatrixManager? = null
        private const val MATRIX_URL = "https://matrix.example/config-android.json"
        const val DEBUGGING_REFACTOR = "debugging-refactor"

        /**
         * Lazily creates the single instance. Later calls return it unchanged and ignore their
         * context and listener arguments.
         */
        @JvmStatic
        fun getInstance(context: Context, listener: OnEventListener?): ConfigurationMatrixManager {
            if (instance == null)
                instance = ConfigurationMatrixManager(context, listener)

            return requireNotNull(instance)
        }
    }

    init {
        dataLoaded = false
    }
}
