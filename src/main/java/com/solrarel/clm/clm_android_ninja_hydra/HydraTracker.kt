/*
 * Wraps a HydraClient as a Tracker. start(clientConfig) builds the HydraConfig, the default
 * parameters and the client once. After that, track, trackError, trackSurvey and trackDebug merge
 * default, config and base parameters into each payload before handing it to the client. Tracker
 * configuration arriving through the configuration setter updates the shared HydraConfig in place,
 * then rebuilds the client and carries over whether it was started. The initialized flag gates
 * most public methods, so before start(clientConfig) they do nothing or return empty strings.
 * Install referrers are saved to preferences, and deep-link launches are reported as a "deeplink"
 * event.
 */
package com.solrarel.clm.clm_android_ninja_hydra

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.solrarel.clm.clm_android_ninja_base.ClientConfig
import com.solrarel.clm.clm_android_ninja_base.CountryProvider
import com.solrarel.clm.clm_android_ninja_base.Ninja
import com.solrarel.clm.clm_android_ninja_base.activity_callbacks.NinjaApplicationStateTrackerCallback
import com.solrarel.clm.clm_android_ninja_base.config.Configuration
import com.solrarel.clm.clm_android_ninja_base.config.ConfigurationManager
import com.solrarel.clm.clm_android_ninja_base.data.domain.tracker_configuration.TrackerConfigurationData
import com.solrarel.clm.clm_android_ninja_base.listener.NinjaEvent
import com.solrarel.clm.clm_android_ninja_base.preferences.PreferencesManager
import com.solrarel.clm.clm_android_ninja_base.trackers.Tracker
import com.solrarel.clm.clm_android_ninja_base.utils.Logger
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils
import com.solrarel.clm.clm_android_ninja_hydra.client.HydraClient
import com.solrarel.clm.clm_android_ninja_hydra.client.HydraDefaultParams
import com.solrarel.clm.clm_android_ninja_hydra.config.HydraConfig
import com.solrarel.clm.clm_android_ninja_hydra.config.HydraConfiguration
import java.net.URLDecoder
import java.util.HashMap
import java.util.TreeSet
import org.json.JSONException

class HydraTracker : Tracker(), CountryProvider {
    /**
     * Null until the no-argument setHydraConfig() creates it; each rebuild replaces it with a new
     * instance.
     */
    private var hydraClient: HydraClient? = null
    /**
     * Set only in start(clientConfig); reading it earlier throws
     * UninitializedPropertyAccessException, which the isInitialized() checks in callers avoid.
     */
    private lateinit var hydraDefaultParams: HydraDefaultParams
    private lateinit var hydraConfig: HydraConfig
    /**
     * Sorted copy of the config's known parameter names; track() forwards only event parameters
     * whose key is in this set.
     */
    protected var knownParams: Set<String> = emptySet()

    protected fun setHydraConfig(hydraConfig: HydraConfig) {
        this.hydraConfig = hydraConfig
    }

    /**
     * Runs only once; a second call, even with a different ClientConfig, is ignored because the
     * flag is already true.
     */
    fun start(clientConfig: ClientConfig) {
        if (!isInitialized()) {
            setHydraConfig(clientConfig)
            setHydraDefaultParams(HydraDefaultParams(clientConfig))
            setInitialized(true)
        }
    }

    @Synchronized
    protected fun setHydraConfig(clientConfig: ClientConfig) {
        // Clears the initialized flag while config and client are swapped, so gated methods such
        // as track() skip work during the rebuild, then restores the previous value rather than
        // forcing true.
        val initialized: Boolean = isInitialized()
        setInitialized(false)
        setHydraConfig(HydraConfig(clientConfig))
        setHydraConfig()
        setInitialized(initialized)
    }

    /**
     * The client created during start(clientConfig) is not started then, because no earlier client
     * existed; this call is what starts it.
     */
    override fun start() {
        if (isInitialized()) {
            hydraClient?.start()
        }
    }

    @Synchronized
    protected fun setHydraConfig() {
        // Records whether the old client was running so the replacement is started only in that
        // case; the old one is flushed before it is stopped.
        val wasStarted = hydraClient != null && hydraClient!!.started
        hydraClient?.let {
            hydraClient!!.flush()
            hydraClient!!.stop()
        }

        hydraClient = HydraClient(getHydraConfig())
        // The TreeSet is a copy, so later changes to the config's list are not seen until this
        // method or the configuration setter copies it again.
        knownParams = TreeSet(getHydraConfig().knownParams)

        if (wasStarted) {
            hydraClient?.start()
        }
    }

    /**
     * Prefers the Uri extra, then the referrer-name string parsed as a Uri, and returns an empty
     * string when neither exists or reading the extras throws.
     */
    private fun extractReferrer(intent: Intent): String {
        try {
            val uri = intent.getParcelableExtra<Uri>(EXTRA_REFERRER)
            if (uri != null) {
                return uri.toString()
            }

            val stringExtra = intent.getStringExtra(EXTRA_REFERRER_NAME)
            return stringExtra?.let { Uri.parse(it).toString() } ?: ""

        } catch (exception: Exception) {
            return ""
        }
    }

    /**
     * Default params overlaid with "mv", the configuration manager's matrix version, which is null
     * when getInstance() returns null; callers merge this map last, so its keys win.
     */
    private fun buildBaseParams(): MutableMap<String, Any?> {
        val params = HashMap<String, Any?>()

        getHydraDefaultParams().let {
            params.putAll(it.params)
        }

        val configurationManager = ConfigurationManager.getInstance()
        params["mv"] = configurationManager?.matrixVersion

        return params
    }

    protected fun get_hydraClient(): HydraClient? {
        return hydraClient
    }

    protected fun set_hydraClient(hydraClient: HydraClient?) {
        this.hydraClient = hydraClient
    }

    /**
     * Not gated: before a client exists getHydraClient() throws IllegalStateException instead of
     * returning quietly.
     */
    fun makeNinjaEvent(type: String?, name: String, params: Map<String, Any?>): NinjaEvent {
        return getHydraClient().getFullEvent(type, name, params)
    }

    protected fun getHydraClient(): HydraClient {
        return hydraClient?: throw IllegalStateException("Hydra Client has not been initialized.")
    }

    override val key: String get() {
        return KEY
    }

    override fun getTrackerName(): String {
        return TRACKER
    }

    @Throws(Exception::class)
    override fun track(name: String, event: NinjaEvent) {
        if (isInitialized()) {
            if (isDebug()) {
                Logger.d(TRACKER, "Tracking event [$name] params [$event]")
            }

            try {
                val fullParams = HashMap<String, Any>()

                // Only parameters known to the configuration are forwarded
                for ((key, rawValue) in event.getAllParams()!!) {
                    // Null values are skipped, and a value that StringUtils.getValue fails on is
                    // dropped without failing the rest of the event.
                    if (rawValue != null) {
                        try {
                            val value = StringUtils.getValue(rawValue)
                            if (knownParams.contains(key)) {
                                fullParams[key] = value
                            }
                        } catch (e: Exception) {
                        }

                    }
                }
                // "as" and "rT" are added after the known-parameter filter, so they are sent even
                // when not listed as known.
                fullParams["as"] = NinjaApplicationStateTrackerCallback.appState

                if (getHydraConfig().isEventTriggering(name)) {
                    fullParams["rT"] = 1
                }

                // Liveview sets "rT" to 1 for every event; e.g. an event not in the triggering
                // list still gets rT=1 plus its "nlv" id.
                if (getHydraConfig().isLiveviewOn()) {
                    fullParams["nlv"] = getHydraConfig().getLiveviewId()
                    fullParams["rT"] = 1
                }

                event.setParams(fullParams)
                hydraClient?.trackEvent(name, event)
            } catch (e: Exception) {
                // Any failure above, including the NullPointerException from getAllParams()!! when
                // it returns null, is reported through trackError instead of propagating.
                trackError(StringUtils.getErrorString(e), "HydraTracker:track:name=$name&type=${event.getType()}", "TRACK_ERROR", TRACKER)
            }

        }
    }

    /**
     * Not gated, so it needs start(clientConfig) to have run or the lateinit getters throw; each
     * putAll overrides earlier keys, giving buildBaseParams the last word over config params,
     * basic params and the caller's map.
     */
    fun trackDebug(eventName: String, params: MutableMap<String, Any?>) {
        params["as"] = NinjaApplicationStateTrackerCallback.appState
        params.putAll(getHydraDefaultParams().basicParams)
        params.putAll(getHydraConfig().hydraParams)
        params.putAll(buildBaseParams())
        hydraClient?.trackDebug(eventName, params)
    }

    override fun onAppLaunch(application: Application) {}

    fun shouldInjectGAID() {
        getHydraDefaultParams().shouldInjectGAID()
    }

    override fun flush() {
        if (isInitialized()) {
            hydraClient?.flush()
        }
    }

    override fun stop() {
        if (isInitialized()) {
            hydraClient?.stop()
        }
    }

    fun replaceDefaultParams(updatedParams: Map<String, Any>) {
        getHydraDefaultParams().replaceParams(updatedParams)
    }

    fun updateDefaultParams(updatedParams: Map<String, Any>) {
        getHydraDefaultParams().updateParams(updatedParams)
    }

    fun getEventDefaultParams(): Map<String, Any?> {
        val params = buildBaseParams()
        params.putAll(getHydraDefaultParams().defaultParams)
        return params
    }

    fun trackError(stackTrace: String, method: String, errorName: String, tracker: String) {
        if (isInitialized()) {
            // Later merges override earlier ones; "gaid" and "dt" are removed only after all
            // merges, so none of the sources can put them back into an error event.
            val params = HashMap<String, Any?>(getHydraDefaultParams().getErrorParams(stackTrace, method, tracker))
            params.putAll(getHydraConfig().hydraParams)
            params.putAll(buildBaseParams())

            params.remove("gaid")
            params.remove("dt")
            hydraClient?.trackError(errorName, params)
        }
    }

    /**
     * Same merge and removal order as trackError, but applied to the caller's map in place, so the
     * caller sees the added and removed keys.
     */
    fun trackSurvey(eventName: String, params: MutableMap<String, Any?>) {
        if (isInitialized()) {
            params.putAll(getHydraDefaultParams().basicParams)
            params.putAll(getHydraConfig().hydraParams)
            params.putAll(buildBaseParams())

            params.remove("gaid")
            params.remove("dt")

            hydraClient?.trackSurvey(eventName, params)
        }
    }

    /**
     * The "referrer" extra is URL-decoded as UTF-8 and saved only when non-empty; a decode failure
     * such as a malformed % escape is reported as an INSTALL_REFERRER error.
     */
    override fun onInstallReferrerReceived(context: Context, intent: Intent?) {
        if (isDebug()) {
            Logger.d(TRACKER, "Calling onInstallReferrerReceived")
        }
        var referrer: String? = null

        if (intent != null) {
            try {
                val rawReferrer = intent.getStringExtra("referrer")

                if (rawReferrer != null) {
                    referrer = URLDecoder.decode(rawReferrer, ENCODING)

                    if (isDebug()) {
                        Logger.d(TRACKER, "Found referrer: $referrer")
                    }
                }

                if (referrer != null && referrer != "") {
                    PreferencesManager.saveReferrer(referrer)
                }
            } catch (exception: Exception) {
                trackError(StringUtils.getErrorString(exception), "HydraTracker:onInstallReferrerReceived", "INSTALL_REFERRER", TRACKER)
            }
        }
    }

    /**
     * Runs only when the launch intent carries data; session values are added only when the URL
     * has them, and any failure is logged, not rethrown.
     */
    override fun sendDeepLinkData(activity: Activity) {
        val launchIntent = activity.intent
        if (launchIntent != null && launchIntent.data != null) {
            try {
                val params = HashMap<String, Any?>()
                params["deeplinkAction"] = launchIntent.action
                params["deeplink_url"] = launchIntent.dataString
                params["deeplinkActivity"] = activity::class.java.simpleName
                params["deeplinkSrc"] = extractReferrer(launchIntent)

                val session = DeeplinkSessionExtractor.extractSession(launchIntent.dataString ?: "")
                session.session?.let {
                    params["session_olx"] = it
                }
                session.sessionLong?.let {
                    params["session_long_olx"] = it
                }
                Ninja.trackEvent("deeplink", params)
            } catch (e: Exception) {
                Logger.e(TRACKER, e)
            }

        }
    }

    protected fun getHydraDefaultParams(): HydraDefaultParams {
        return hydraDefaultParams
    }

    protected fun setHydraDefaultParams(hydraDefaultParams: HydraDefaultParams) {
        this.hydraDefaultParams = hydraDefaultParams
    }

    protected fun getHydraConfig(): HydraConfig {
        return hydraConfig
    }

    fun getHydraParams(): Map<String, String> {
        return getHydraConfig().hydraParams
    }

    @Throws(JSONException::class)
    override fun getConfigurationFromDefinition(configurationData: TrackerConfigurationData): Configuration {
        return HydraConfiguration(configurationData.extra)
    }

    // Country Provider
    override fun getCountry(): String {
        // Empty until initialized because the lateinit default params do not exist before
        // start(clientConfig).
        return if (isInitialized()) {
            getHydraDefaultParams().country
        } else {
            ""
        }
    }

    /**
     * Not gated, so reading it before start(clientConfig) throws on the lateinit config.
     */
    val shouldApplyConsent: Boolean
        get() = getHydraConfig().shouldApplyConsent

    /**
     * Read from whichever client is current at call time; empty before initialization.
     */
    override val trackerIdentifier: String get() {
        return if (isInitialized()) {
            getHydraClient().sessionLong
        } else {
            ""
        }
    }

    override var configuration: TrackerConfigurationData?
        get() = super.configuration
        set(configuration) {
        // update turns true as soon as the triggered events are added, so a later failure in this
        // block, such as a null field hitting !!, still rebuilds the client with the partly
        // applied config.
        var update = false

        if (configuration != null) {
            try {
                super.configuration = configuration
                val hydraConfiguration = getConfigurationFromDefinition(configuration) as HydraConfiguration
                getHydraConfig().addTriggeredEvents(hydraConfiguration.triggeredEvents!!)
                update = true

                getHydraConfig().setKnownParams(hydraConfiguration.knownParams!!)
                // Refreshed here as well as in the rebuild, so the filter matches the new list
                // even if a later step throws before the rebuild's own copy.
                knownParams = TreeSet<String>(getHydraConfig().knownParams)
                getHydraConfig().setEventsWithReferrer(hydraConfiguration.eventsWithReferrer!!)

                getHydraConfig().setTriggerTime(hydraConfiguration.triggerTime)
                getHydraConfig().setTriggerQueueSize(hydraConfiguration.triggerQueueSize)
                getHydraConfig().setMaxQueueSize(hydraConfiguration.maxQueueSize)

                getHydraConfig().setErrorStreamName(hydraConfiguration.errorStreamName)
                getHydraConfig().setSurveyStreamName(hydraConfiguration.surveyStreamName)

                val streamName = hydraConfiguration.streamName
                // A null or empty stream name keeps the current stream, while the other values are
                // copied as they come.
                if (!TextUtils.isEmpty(streamName)) {
                    Logger.d(TRACKER, "setting stream to $streamName")
                    getHydraConfig().setStreamName(streamName)
                }
                Logger.w("Adding hydra params: " + StringUtils.mapToString(hydraConfiguration.params))
                getHydraConfig().hydraParams = hydraConfiguration.params
                getHydraConfig().shouldApplyConsent = hydraConfiguration.shouldApplyConsent
            } catch (exception: Exception) {
                trackError(StringUtils.getErrorString(exception), "HydraTracker:setConfiguration", "CONFIGURATION", TRACKER)
            }

        }

        // Rebuilds the client from the updated config, flushing and stopping the old one and
        // restarting the new one if the old was running.
        if (update) {
            setHydraConfig()
        }

    }

    companion object {
        /**
         * Charset passed to URLDecoder when decoding the install referrer.
         */
        const val ENCODING = "UTF-8"
        const val TRACKER = "HydraTracker"
        const val KEY = "H"
        const val EXTRA_REFERRER = "android.intent.extra.REFERRER"
        const val EXTRA_REFERRER_NAME = "android.intent.extra.REFERRER_NAME"
        const val REFERRER_ACTION = "com.android.vending.INSTALL_REFERRER"
    }

}
