/*
 * Routes analytics calls from the app to a set of Tracker instances, with a HydraTracker as the
 * required primary tracker. The normal order of calls is: init stores the ClientConfig, creates,
 * starts and registers Hydra, loads the configuration matrix and schedules its update alarm; then
 * come registerTracker calls, then start. trackEvent and trackView add Hydra's default params and
 * pass the event to dispatchEvent, which maps it separately for each tracker through
 * MappingManager and sends it only to trackers listed as available by ConfigurationManager. The
 * shared state is the trackers map, the hydraTracker reference and clientConfig. Most fan-out
 * methods skip trackers that are not initialized and report failures to Hydra through trackError.
 */
package com.solrarel.clm.clm_android_ninja_base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.text.format.DateUtils
import android.webkit.WebSettings
import android.webkit.WebView

import com.solrarel.clm.clm_android_ninja_base.activity_callbacks.NinjaDeeplinkActivityCallback
import com.solrarel.clm.clm_android_ninja_base.activity_callbacks.NinjaLiveviewActivityCallback
import com.solrarel.clm.clm_android_ninja_base.config.ConfigurationManager
import com.solrarel.clm.clm_android_ninja_base.config.ConfigurationMatrixManager
import com.solrarel.clm.clm_android_ninja_base.data.domain.tracker_configuration.TrackerConfigurationData
import com.solrarel.clm.clm_android_ninja_base.listener.NinjaEvent
import com.solrarel.clm.clm_android_ninja_base.listener.OnEventListener
import com.solrarel.clm.clm_android_ninja_base.mappers.MappingManager
import com.solrarel.clm.clm_android_ninja_base.preferences.PreferencesManager
import com.solrarel.clm.clm_android_ninja_base.receiver.NinjaAlarmsManager
import com.solrarel.clm.clm_android_ninja_base.receiver.UpdateMatrixAlarmReceiver
import com.solrarel.clm.clm_android_ninja_base.trackers.Tracker
import com.solrarel.clm.clm_android_ninja_base.utils.Logger
import com.solrarel.clm.clm_android_ninja_base.utils.MapUtils
import com.solrarel.clm.clm_android_ninja_base.utils.NetworkUtils
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils
import com.solrarel.clm.clm_android_ninja_base.webview.NinjaJSInterface
import com.solrarel.clm.clm_android_ninja_hydra.HydraTracker
import com.solrarel.clm.clm_android_ninja_hydra.client.SessionRefreshedListener
import com.solrarel.clm.clm_android_ninja_hydra.client.UserIdentifiers

object Ninja {

    /**
     * Set only by setHydraTracker during init, and cleared by resetHydra. Each tracking path
     * checks both this reference and isInitialized(), so while it is null or not initialized no
     * tracker receives events.
     */
    private var hydraTracker: HydraTracker? = null
    /**
     * Assigned by init before any validation, so a null config or a config without a context is
     * still stored. Context-dependent methods read the context from here and do nothing when it is
     * missing.
     */
    private var clientConfig: ClientConfig? = null
    private var sessionRefreshedListener: SessionRefreshedListener? = null
    /**
     * init points this at the HydraTracker; setCountryProvider can replace it at any time.
     */
    private var countryProvider: CountryProvider? = null

    /**
     * Keyed by Tracker.key and never mutated in place: addTracker and removeTrackers build a new
     * map and swap the reference. A loop already iterating trackers.values therefore keeps
     * iterating the old map even if a tracker is registered during that loop.
     */
    private var trackers: Map<String, Tracker> = HashMap()
    /**
     * Passed to ConfigurationMatrixManager so that matrix loading can report events and errors
     * through Ninja's own tracking and error paths.
     */
    private val eventListener = object: OnEventListener {
        override fun trackEvent(eventName: String) {
            Ninja.trackEvent(eventName)
        }

        override fun trackEvent(event: String, ninjaEvents: Map<String, Any>) {
            // The map is passed through filterOutNullKeys before it reaches trackEvent, which
            // accepts nullable values.
            val eventParams = MapUtils.filterOutNullKeys(ninjaEvents)
            Ninja.trackEvent(event, eventParams)
        }

        override fun trackError(
                stackTrace: String?,
                method: String?,
                errorName: String?,
                tracker: String?
        ) {
            // Ninja.trackError takes only non-null Strings, so if any argument is null the error
            // is dropped with a warning rather than forwarded.
            if (stackTrace == null || method == null || errorName == null || tracker == null)
            {
                Logger.w("Ninja", "Not tracking error due to some of the arguments being null.")
                return
            }

            Ninja.trackError(stackTrace, method, errorName, tracker)
        }
    }

    /**
     * Created once and registered with UserIdentifiers in init. Because it calls
     * notifySessionRefreshed rather than holding the client's listener,
     * setSessionRefreshedListener can swap that listener without registering it again.
     */
    private val sessionRefreshedForwarder = SessionRefreshedListener { this.notifySessionRefreshed() }

    /**
     * Also used as the prefix of the per-tracker debug tags, built as
     * DEBUG_NINJA_LOGS-<tracker.key> in dispatchEvent.
     */
    const val DEBUG_NINJA_LOGS = "DEBUG_NINJA_LOGS"

    /**
     * Copies params so the caller's map is left untouched, then adds Hydra's default params only
     * when Hydra is initialized. The defaults are added last, so they win on a shared key: {"a" to
     * 1} with default {"a" to 2} is sent with a=2. The result comes from dispatchEvent: true only
     * if Hydra's own mapping says the event is tracked.
     */
    @JvmOverloads
    fun trackEvent(eventName: String, params: Map<String, Any?> = HashMap()): Boolean {
        val tempParams = HashMap<String, Any?>(params)
        hydraTracker?.apply {
            if (isInitialized()) {
                tempParams += getEventDefaultParams()
            }
        }
        return dispatchEvent(eventName, tempParams, "trackEvent")
    }

    @JvmOverloads
    fun trackView(pageName: String, params: Map<String, Any?> = HashMap()): Boolean {
        val tempParams = HashMap<String, Any?>(params)
        hydraTracker?.apply {
            if (isInitialized()) {
                tempParams += getEventDefaultParams()
            }
        }
        return dispatchEvent(pageName, tempParams, "trackPage")
    }

    @JvmStatic
    private fun notifySessionRefreshed() {
        Logger.i("Ninja", "Session Value Refreshed. Informing Listener...")
        sessionRefreshedListener?.run {
            try {
                ninjaSessionRefreshed()
                Logger.i(
                    "Ninja",
                    "Session Value Refreshed. Informed to $sessionRefreshedListener..."
                )
            } catch (e: Exception) {
                Logger.e("Ninja", "Error informing listener when session Refreshed...")
                Logger.e("Ninja", e)
            }
        }
    }

    /**
     * Uses the fan-out pattern shared by flush, onAppLaunch, sendDeepLinkData and setGCMSenderId.
     * A tracker that is not initialized is skipped with a warning. An exception from one tracker
     * is reported to Hydra and logged, and the loop then moves on to the next tracker.
     */
    private fun dispatchInstallReferrer(context: Context, intent: Intent) {
        for (tracker in trackers.values) {
            try {
                if (!tracker.isInitialized()) {
                    Logger.w("Ninja", "Tracker ${tracker.getTrackerName()} is not initialized")
                    continue
                }
                tracker.onInstallReferrerReceived(context, intent)
            } catch (e: Exception) {
                tracker.apply {
                    this@Ninja.trackError(
                            StringUtils.getErrorString(e),
                            "Ninja:onInstallReferrerReceived",
                            "INSTALL_REFERRER",
                            getTrackerName()
                    )
                    Logger.e("Ninja", "Error while trying to call onInstallReferrerReceived for tracker: ${getTrackerName()}")
                    Logger.e("Ninja", e)
                }
            }
        }
    }

    /**
     * Copy, insert, swap: a tracker with an existing key silently replaces the earlier one.
     */
    private fun addTracker(tracker: Tracker) {
        val tempTrackers = HashMap(trackers)
        tempTrackers[tracker.key] = tracker
        replaceTrackers(tempTrackers)
    }

    /**
     * Hydra is kept both in hydraTracker, for direct calls, and in trackers, so that it also
     * receives dispatched events and lifecycle calls like any other tracker.
     */
    private fun setHydraTracker(hydra: HydraTracker) {
        hydraTracker = hydra
        addTracker(hydra)
    }

    private fun replaceTrackers(trackers: Map<String, Tracker>) {
        Ninja.trackers = trackers
    }

    private fun dispatchEvent(eventName: String, paramsToTrack: Map<String, Any?>, trackType: String): Boolean {
        // Check if Hydra is initialized
        if (hydraTracker == null || !hydraTracker!!.isInitialized()) {
            Logger.i("DEBUG_NINJA_LOGS", "Hydra not initialized. [eventName=" + eventName + "] will be skipped.")
            return false
        }
        // Log before mapping
        try {
            // Logs the params as name=value& pairs before mapping. For example, eventName "open"
            // with {"x" to 1} logs "eventName=open&x=1&". The try block keeps a failing toString
            // on a value from stopping the dispatch.
            val fullLogBuilder = StringBuilder()
            for ((paramName, value) in paramsToTrack) {
                fullLogBuilder.append("${paramName}=$value&")
            }
            Logger.i("DEBUG_NINJA_LOGS-BEFORE", " Before Mapping [eventName=$eventName&$fullLogBuilder]")
        } catch (ignore: Exception) {
            // Ignore exception
        }
        // Create the NinjaEvent
        hydraTracker?.let { hydraTr ->
            val mappedNinjaEvent: NinjaEvent = hydraTr.makeNinjaEvent(
                if ("trackPage" == trackType) "p" else "e",
                eventName,
                paramsToTrack)
            // The NinjaEvent is built once per dispatch, and each tracker then gets its own merged
            // params map and mapping lookup.
            for (tracker in trackers.values) {
                val trackerName = tracker.getTrackerName()
                // Create a common params map for all trackers and filtering of null keys
                val mappedParams = HashMap<String, Any?>(paramsToTrack)
                mappedParams.putAll(hydraTr.getHydraParams())
                mappedParams.putAll(mappedNinjaEvent.getNonDefaults())
                try {
                    if (!tracker.isInitialized()) {
                        Logger.w("DEBUG_NINJA_LOGS", "Tracker $trackerName is not initialized")
                        continue
                    }
                    // Only the filtered copy is used for the mapping lookup; mappedParams keeps
                    // its entries and serves the "eN" entry and the debug log below.
                    val filteredParams = MapUtils.filterOutNullKeys(mappedParams)
                    // Get mapping information
                    val trackingInfo = MappingManager.getInstance()?.getTrackingInfo(
                        trackType, tracker, eventName, filteredParams
                    )
                    // Check if the event should be tracked
                    if (trackingInfo != null && isTrackerOn(tracker) && trackingInfo.shouldTrack()) {
                        val trackName = trackingInfo.name // mapped name
                        // A null mapped name skips this tracker only; the loop continues with the
                        // remaining trackers.
                        if (trackName == null) {
                            Logger.i("Won't track event, event name can't be null.")
                            continue
                        }
                        // Update the NinjaEvent with mapped values
                        mappedNinjaEvent.setParams(trackingInfo.params)
                        mappedNinjaEvent.eventName = trackName
                        // "eN" is written only into mappedParams, which is used afterwards only by
                        // the debug line that follows.
                        mappedParams["eN"] = trackingInfo.name
                        Logger.d("$trackingInfo Tracker [$trackerName] raw event [$eventName]  mapped params [$mappedParams]")
                        // tracking for each tracker specific params
                        tracker.track(trackName, mappedNinjaEvent)
                        if (isDebug()) {
                            val prefix = String.format("%s-%s", DEBUG_NINJA_LOGS, tracker.key)
                            Logger.i(
                                    prefix,
                                    StringUtils.getEventPrettyPrint(trackName, mappedNinjaEvent.params)
                            )
                        }
                    } else {
                        Logger.i("DEBUG_NINJA_LOGS", "Tracker [$trackerName] won't track raw event [$eventName]")
                    }
                } catch (e: Exception) {
                    Logger.e(
                            "Ninja",
                            "Error with tracker [$trackerName] while trying to track name: $eventName"
                    )
                    Logger.e("Ninja", e)
                    tracker.apply {
                        this@Ninja.trackError(
                                StringUtils.getErrorString(e),
                                "Ninja:track",
                                "TRACK_ERROR",
                                trackerName
                        )
                    }
                }
            }
            // The result is whether Hydra's own mapping tracks the event
            val mappedParamsHydra = HashMap(paramsToTrack)
            // The return value is computed apart from the loop: Hydra's mapping is looked up on
            // the caller's params alone, without the Hydra params or non-default values merged
            // above. It is false when there is no MappingManager, whatever the other trackers did.
            val filteredParamsHYDRA = MapUtils.filterOutNullKeys(mappedParamsHydra)
            val trackingInfoHYDRA = MappingManager.getInstance()?.getTrackingInfo(
                trackType, hydraTr, eventName, filteredParamsHYDRA
            )
            return trackingInfoHYDRA?.shouldTrack() ?: false
        }
        // Reached only if hydraTracker is cleared between the check at the top of the method and
        // the let call.
        Logger.i("DEBUG_NINJA_LOGS", "Hydra not initialized. [eventName=$eventName] will be skipped.")
        return false
    }

    /**
     * Returns false and logs an error when there is no context; otherwise it returns the
     * PreferencesManager result.
     */
    private fun saveTrackEventsSetting(trackEvents: Boolean): Boolean {
        val context: Context? = clientConfig?.context
        val saved = context?.run {
            PreferencesManager.setShouldTrackEventsEnabledSetting(this, trackEvents)
        } ?: false

        if (!saved) {
            Logger.e("Ninja", "Preferences not saved: could not set default track event to $trackEvents")
        }
        return saved
    }

    /**
     * nextUpdate is in hours and the comparison is strict. For example, with nextUpdate = 24 the
     * update is due once more than 86,400,000 ms have passed since lastUpdate.
     */
    private fun isMatrixUpdateDue(): Boolean {
        val lastUpdateTime = PreferencesManager.lastUpdate
        val timePassedSinceLastUpdate = System.currentTimeMillis() - lastUpdateTime
        val hoursToMilliseconds = PreferencesManager.nextUpdate * DateUtils.HOUR_IN_MILLIS
        return timePassedSinceLastUpdate > hoursToMilliseconds
    }

    /**
     * If ConfigurationManager has no instance, the list is empty, so every tracker, Hydra
     * included, counts as off.
     */
    private fun isTrackerOn(tracker: Tracker): Boolean {
        val available = ConfigurationManager.getInstance()?.availableTrackers ?: emptyList()
        val trackerKey = tracker.key
        val isOn = available.contains(trackerKey)
        Logger.d("isTrackerOn: $trackerKey: $isOn, available: ${StringUtils.listToString(available)}")
        return isOn
    }

    /**
     * Needs an init whose context has an Application as its applicationContext. Each call
     * registers a new callback, so calling this twice registers two callbacks.
     */
    fun autoTrackDeepLinks() {
        val context = clientConfig?.context?.applicationContext
        if (context is Application) {
            val activityCallback = NinjaDeeplinkActivityCallback()
            context.registerActivityLifecycleCallbacks(activityCallback)
        } else {
            Logger.e("NinjaInternalLog", "Cannot get application instance, activity callbacks will not work")
        }
    }


    fun flush() {
        for (tracker in trackers.values) {
            try {
                if (!tracker.isInitialized()) {
                    Logger.w("Ninja", "Tracker ${tracker.getTrackerName()} is not initialized")
                    continue
                }
                tracker.flush()
            } catch (e: Exception) {
                tracker.apply {
                    this@Ninja.trackError(
                            StringUtils.getErrorString(e),
                            "Ninja:flush",
                            "FLUSH",
                            getTrackerName()
                    )
                    Logger.e("Ninja", "Error while trying to call flush for tracker: ${getTrackerName()}")
                    Logger.e("Ninja", e)
                }
            }
        }
    }

    /**
     * Clears the stored last-update time and runs the matrix setup again. That setup still
     * requests a new matrix only if isMatrixUpdateDue passes and the device has connectivity. Does
     * nothing when there is no context.
     */
    fun forceUpdateMatrix() {
        clientConfig
                ?.context
                ?.run {
                    PreferencesManager.clearLastUpdate()
                    setUpConfigurationMatrix(this)
                }
    }

    /**
     * Returns the consent categories known to [ConsentManager].
     * @return List[String] of categories
     */
    fun getConsentCategories(): List<String> = ConsentManager.getConsents()

    /**
     * Returns an empty string when no provider is set; otherwise it returns the provider's
     * country.
     */
    fun getCurrentCountry(): String {
        countryProvider?.run {
            return country
        }

        return ""
    }

    /**
     * Returns an empty map when Hydra is missing or not initialized.
     */
    fun getHydraEventDefaultParams(): Map<String, Any?> {
        hydraTracker?.takeIf { it.isInitialized() }
                ?.run {
                    return getEventDefaultParams()
                }

        return mapOf()
    }

    /**
     * Returns an empty string when MappingManager has no instance; otherwise it looks up the name
     * with the tracker key passed first.
     */
    fun getMappedEventName(name: String, trackerKey: String): String {
        val mapping = MappingManager.getInstance()

        if (mapping == null) {
            Logger.e("Mapping instance is null: error at initializing Ninja. Returning.")
            return ""
        }

        return mapping.getMappedName(trackerKey, name)
    }

    fun getMappedParamName(name: String, trackerKey: String): String {
        val mapping = MappingManager.getInstance()
        if (mapping == null) {
            Logger.e("Mapping instance is null: error at initializing Ninja. Returning.")
            return ""
        }

        return mapping.getMappedName(trackerKey, name)
    }

    /**
     * Falls back to true when there is no context.
     */
    fun getShouldTrackAdvertisingIdEnabled(): Boolean =
            clientConfig?.context?.run {
                PreferencesManager.getShouldTrackAdvertisingIdEnabled(this)
            } ?: true // Default, return should track

    /**
     * Unlike the advertising-ID getter, this reads PreferencesManager without a context argument.
     */
    fun getShouldTrackEventsEnabled(): Boolean = PreferencesManager.shouldTrackEventsEnabled

    /**
     * The result is keyed by tracker name rather than by key. Null or empty identifiers are left
     * out, and if two trackers share a name, whichever is iterated later wins.
     */
    fun getTrackerIdentities(): Map<String, String> {
        val trackerIdentifiers = HashMap<String, String>()

        for (trackerKey in trackers.keys) {
            trackers[trackerKey]?.apply {
                val trackerIdentifier = trackerIdentifier ?: return@apply
                if (!TextUtils.isEmpty(trackerIdentifier)) {
                    trackerIdentifiers[getTrackerName()] = trackerIdentifier
                }
            }
        }

        return trackerIdentifiers
    }

    /**
     * Returns a copy, so callers cannot change the registry through it.
     */
    fun getTrackers(): Map<String, Tracker> = HashMap(trackers)

    /**
     * The order of steps matters: PreferencesManager gets its context first, because matrix setup
     * reads lastUpdate and nextUpdate from it. Hydra is registered before the matrix setup, and
     * its configuration is fetched only after the matrix is loaded. An exception is reported
     * through trackError, but if it happens before setHydraTracker the report is dropped, because
     * trackError needs hydraTracker.
     */
    fun init(clientConfig: ClientConfig?) {
        Logger.d("Ninja", "Init Ninja")
        this.clientConfig = clientConfig

        // Check if ClientConfig is null
        if (clientConfig == null) {
            Logger.e("Ninja", "Client config is null, Ninja cannot go on!")
            return
        }

        // Check if Context is null
        if (clientConfig.context == null) {
            Logger.e("Ninja", "Context is null, Ninja cannot go on!")
            return
        }

        // Initialize Context-specific components
        try {
            // Check for null values in critical components
            PreferencesManager.setContext(requireNotNull(clientConfig.context))
            UserIdentifiers.getInstance().setSessionChangeListener(sessionRefreshedForwarder)

            // Create and start HydraTracker
            val hydraTr = HydraTracker()
            // Hydra serves as the country provider until setCountryProvider replaces it.
            countryProvider = hydraTr
            hydraTr.start(clientConfig)
            setHydraTracker(hydraTr)

            // Configuration loading
            setUpConfigurationMatrix(requireNotNull(clientConfig.context))

            // Setting up the alarm
            NinjaAlarmsManager.setMatrixUpdateAlarm(clientConfig.context, PreferencesManager.nextUpdate)

            // Logging and setting configuration
            val hydraConfig = ConfigurationManager.getInstance()?.getConfigurationForTracker(hydraTr)
            Logger.d("Ninja", "Hydra Configuration: $hydraConfig")
            hydraConfig?.let {
                hydraTr.configuration = it
            }

        } catch (e: Exception) {
            Logger.e("Ninja", "Error while Initializing Ninja: ${e.message}")
            Logger.e("Ninja", e)
            trackError(StringUtils.getErrorString(e), "Ninja:init", "NINJA_INIT", "HydraTracker")
        }
    }


    fun isDebug(): Boolean = Logger.debug

    /**
     * Same skip-and-report loop as dispatchInstallReferrer.
     */
    fun onAppLaunch(application: Application) {
        for (tracker in trackers.values) {
            try {
                if (!tracker.isInitialized()) {
                    Logger.w("Ninja", "Tracker ${tracker.getTrackerName()} is not initialized")
                    continue
                }
                tracker.onAppLaunch(application)
            } catch (e: Exception) {
                tracker.apply {
                    this@Ninja.trackError(
                            StringUtils.getErrorString(e),
                            "Ninja:onAppLaunch",
                            "APP_LAUNCH",
                            getTrackerName()
                    )
                    Logger.e("Ninja", "Error while trying to call onAppLaunch for tracker: ${getTrackerName()}")
                    Logger.e("Ninja", e)
                }
            }
        }
    }


    /**
     * The return inside apply exits the whole function, so the error log runs only when
     * clientConfig is null. A config without a context returns silently.
     */
    fun onInstallReferrerReceived(intent: Intent) {
        clientConfig?.apply {
            context?.let {
                dispatchInstallReferrer(it, intent)
            }

            return
        }

        Logger.e("Ninja", "Ninja is not initialzied")
    }

    /**
     * Rejects a tracker that is null, has a null key, has the same key as Hydra, or is not in
     * ConfigurationManager's available list. Registering before init has loaded the configuration
     * therefore drops the tracker. An accepted tracker gets its configuration first and is then
     * added, replacing any tracker with the same key.
     */
    fun registerTracker(tracker: Tracker?) {
        if (tracker == null || tracker.key == null) {
            Logger.e("Ninja", "Tracker and its key cannot be null.")
            return
        }

        hydraTracker?.let {
            if (tracker.key == it.key) {
                Logger.e("Ninja", "Tracker: ${tracker.getTrackerName()} can't be added - overlaps keys with Hydra")
                return
            }
        }

        if (!isTrackerOn(tracker)) {
            Logger.d("Ninja", "Tracker: ${tracker.getTrackerName()} is off, so the registration is ignored")
            return
        }

        val configuration = ConfigurationManager.getInstance()
                ?.getConfigurationForTracker(tracker)
        Logger.d(
            "Ninja",
            "Configuration for tracker when registering it ${tracker.getTrackerName()} is: $configuration"
        )
        configuration?.let {
            tracker.configuration = it
        }

        addTracker(tracker)
    }

    /**
     * Turns on JavaScript for the WebView and exposes a NinjaJSInterface to page scripts under the
     * name "NinjaAndroid".
     */
    fun registerWebView(webView: WebView){
        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webView.addJavascriptInterface(NinjaJSInterface(), "NinjaAndroid")
    }

    /**
     * Stops each initialized tracker and reports any failure to Hydra, then swaps in an empty map.
     * The Hydra entry is removed along with the rest, but the hydraTracker field stays set, so
     * tracking calls still pass the Hydra gate with no tracker left to receive them.
     */
    fun removeTrackers() {
        for ((_, tracker) in trackers) {
            tracker?.apply {
                if (isInitialized()) {
                    try {
                        stop()
                    } catch (e: Exception) {
                        tracker.apply {
                            this@Ninja.trackError(
                                    StringUtils.getErrorString(e),
                                    "Ninja:stop",
                                    "STOP",
                                    getTrackerName()
                            )
                            Logger.e("Ninja", "Error while trying to call stop for tracker: ${getTrackerName()}")
                            Logger.e("Ninja", e)
                        }
                    }
                }
            }
        }

        replaceTrackers(HashMap())
    }

    /**
     * Unlike updateDefaultParams, this passes the map through filterOutNullKeys before handing it
     * to Hydra.
     */
    fun replaceDefaultParams(updatedParams: Map<String, Any>?) {
        hydraTracker ?: run {
            Logger.e("Ninja", "Hydra is not initialized")
            return@replaceDefaultParams
        }

        updatedParams ?: run {
            Logger.e("Ninja", "updatedParams is null")
            return@replaceDefaultParams
        }

        val filteredUpdatedParams = MapUtils.filterOutNullKeys(updatedParams)
        hydraTracker?.replaceDefaultParams(filteredUpdatedParams)
        Logger.d("Ninja", "Replace default params")
    }

    /**
     * Clears only the field; any Hydra entry in trackers stays there until removeTrackers is
     * called.
     */
    fun resetHydra() {
        hydraTracker = null
    }

    fun sendDeepLinkData(activity: Activity) {
        for (tracker in trackers.values) {
            try {
                if (!tracker.isInitialized()) {
                    Logger.w("Ninja", "Tracker ${tracker.getTrackerName()} is not initialized")
                    continue
                }
                tracker.sendDeepLinkData(activity)
            } catch (e: Exception) {
                tracker.apply {
                    this@Ninja.trackError(
                            StringUtils.getErrorString(e),
                            "Ninja:sendDeepLinkData",
                            "SEND_DEEPLINK",
                            getTrackerName()
                    )
                    Logger.e("Ninja", "Error while trying to call sendDeepLinkData for tracker: ${getTrackerName()}")
                    Logger.e("Ninja", e)
                }
            }
        }
    }

    /**
     * An unknown key is ignored, and a null conf is assigned to the tracker as given.
     */
    fun setConfiguration(
            trackerKey: String,
            conf: TrackerConfigurationData?
    ) {
        if (TextUtils.isEmpty(trackerKey)) {
            Logger.e("Ninja", "Tracker key is empty or null")
            return
        }

        if (trackers.containsKey(trackerKey)) {
            val tracker = trackers[trackerKey]
            Logger.d("Ninja", "Setting configuration for tracker: ${tracker?.getTrackerName()}")
            tracker?.configuration = conf
        }
    }

    /**
     * Approval is computed from the raw list, and the processed consents are always pushed as the
     * "consent" default param. The tracking switch is then changed only when Hydra's
     * shouldApplyConsent is true or when there is no Hydra at all, in which case the run block is
     * skipped.
     */
    fun setConsentCategories(consentCategories: List<String>?) {
        Logger.d("Calling consentCategories with $consentCategories")

        consentCategories ?: run {
            Logger.e("Argument consentCategories must not be null.")
            return
        }

        val consentApproved = ConsentManager.isConsentApproved(consentCategories)

        clientConfig?.context ?: run {
            Logger.e("Application context can't be null.")
            return
        }

        val context = clientConfig!!.context
        val consentsProcessed = ConsentManager.processCategories(context!!, consentCategories)

        // apply them as default params
        val defaultConsentParams = mapOf("consent" to consentsProcessed)
        updateDefaultParams(defaultConsentParams)

        // setting of default track event will be done only if eprivacy_scope is enabled
        hydraTracker?.run {
            if (!shouldApplyConsent) {
                Logger.e("It won't apply consent - eprivacy_scope not enabled.")
                return
            }
        }

        setShouldTrackEventsEnabled(consentApproved)
    }

    fun setCountryProvider(provider: CountryProvider?) {
        countryProvider = provider
    }

    fun setDebug(shouldDebug: Boolean) {
        Logger.debug = shouldDebug
    }

    fun setGCMSenderId(gcmSenderId: String?) {
        for (tracker in trackers.values) {
            try {
                if (!tracker.isInitialized()) {
                    Logger.w("Ninja", "Tracker ${tracker.getTrackerName()} is not initialized")
                    continue
                }
                tracker.setGCMSenderId(gcmSenderId)
            } catch (e: Exception) {
                tracker.apply {
                    this@Ninja.trackError(
                            StringUtils.getErrorString(e),
                            "Ninja:setGCMSenderId",
                            "SET_GCMSENDERID_ERROR_NAME",
                            getTrackerName()
                    )
                    Logger.e("Ninja", "Error while trying to call setGCMSenderId for tracker: ${getTrackerName()}")
                    Logger.e("Ninja", e)
                }
            }
        }
    }

    fun setLiveviewId(liveviewId: String): Boolean {
        val result = PreferencesManager.setIsLiveviewOn(true, liveviewId)
        if (!result) {
            Logger.e("Ninja", "Error saving liveview ID - liveview is OFF.")
        } else {
            Logger.d("Ninja", "Turning liveview ON...")
        }

        return result
    }

    fun setSessionRefreshedListener(sessionRefreshedListener: SessionRefreshedListener?) {
        this.sessionRefreshedListener = sessionRefreshedListener
    }

    /**
     * Applied to every tracker, including ones that are not initialized, with no try/catch, unlike
     * the lifecycle loops. The status is then saved and Hydra is asked to update its advertising
     * ID handling.
     */
    fun setShouldTrackAdvertisingIdEnabled(status: Boolean) {
        clientConfig?.context?.run {
            for (tracker in trackers.values) {
                tracker.shouldTrackAdvertisingId(status)
            }
            PreferencesManager.setShouldTrackAdvertisingIdEnabled(this, status)

            // Lets Hydra update whether the advertising ID is injected
            hydraTracker?.shouldInjectGAID()
            return
        }

        Logger.w("Ninja", "Context is null. Skipping setShouldTrackAdvertisingIdEnabled.")
    }

    /**
     * Tells every tracker first, then returns only whether the setting was saved.
     */
    fun setShouldTrackEventsEnabled(value: Boolean): Boolean {
        for (tracker in trackers.values) {
            tracker.shouldTrackEvents(value)
        }

        return saveTrackEventsSetting(value)
    }

    /**
     * Runs the matrix setup only when a non-null Secure instance is passed; with null it does
     * nothing.
     */
    fun setUpConfigurationMatrix(context: Context, secure: UpdateMatrixAlarmReceiver.Secure?) {
        if (secure != null) {
            setUpConfigurationMatrix(context)
        }
    }

    /**
     * The default mapping is loaded whenever the manager has no data, whether or not an update is
     * due. A remote request is made only when an update is due and the device has connectivity;
     * without connectivity the request is skipped without logging.
     */
    internal fun setUpConfigurationMatrix(context: Context) {
        val configurationMatrixManager = ConfigurationMatrixManager.getInstance(context, eventListener)

        if (!configurationMatrixManager.hasData()) {
            configurationMatrixManager.loadDefaultMapping()
        }

        if (!isMatrixUpdateDue()) {
            Logger.d("Ninja", "Not enough time had passed, so the matrix should not be retrieved")
            return
        }

        if (NetworkUtils.hasConnectivity(context)) {
            Logger.d("Ninja", "Request Matrix")
            configurationMatrixManager.setUpMapping()
        }
    }

    /**
     * Should follow init and the registerTracker calls. When eprivacy_scope applies, the tracking
     * flag is saved as false before any tracker starts. Each initialized tracker gets the current
     * advertising-ID setting and is then started; a failure is logged and reported.
     */
    fun start() {
        // Forces tracking off if eprivacy_scope is on
        hydraTracker?.run {
            if (shouldApplyConsent) {
                Logger.i("Configuration eprivacy_scope value provided: Ninja won't track until consent is set")
                saveTrackEventsSetting(false)
            }
        }

        for (tracker in trackers.values) {
            try {
                if (!tracker.isInitialized()) {
                    Logger.w("Ninja", "Tracker ${tracker.getTrackerName()} is not initialized")
                    continue
                }
                tracker.shouldTrackAdvertisingId(getShouldTrackAdvertisingIdEnabled())
                tracker.start()
            } catch (e: Exception) {
                Logger.e("Ninja", "Error while trying to call start for tracker: ${tracker.getTrackerName()}")
                Logger.e("Ninja", e)
                tracker.apply {
                    val errorString = StringUtils.getErrorString(e)
                    println("start $errorString")
                    this@Ninja.trackError(
                            errorString,
                            "Ninja:start",
                            "START",
                            getTrackerName()
                    )
                }
            }
        }
    }

    /**
     * Only calls Hydra when it is initialized, passing a copy of params; otherwise it just logs.
     */
    fun trackDebug(eventName: String, params: Map<String, Any> = HashMap()) {
                hydraTracker?.apply {
                    if (isInitialized()) {
                        val tempParams = HashMap<String, Any>(params)
                        hydraTracker?.apply {
                            trackDebug(eventName, tempParams)
                        }
                        return
                    }
                }
                Logger.i(DEBUG_NINJA_LOGS, "Hydra not initialized. [eventName=$eventName] will be skipped.")
    }

    /**
     * Errors go only to Hydra and are dropped silently when hydraTracker is null; the dispatch and
     * lifecycle loops report their tracker failures through here as well.
     */
    fun trackError(
            stackTrace: String,
            method: String,
            errorName: String,
            tracker: String
    ) {
        hydraTracker?.apply {
            trackError(stackTrace, method, errorName, tracker)
        }
    }

    /**
     * Same registration rules as autoTrackDeepLinks, using the liveview callback instead.
     */
    fun trackLiveviewDeepLinks() {
        val context = clientConfig?.context?.applicationContext
        if (context is Application) {
            val activityCallback = NinjaLiveviewActivityCallback()
            context.registerActivityLifecycleCallbacks(activityCallback)
        } else {
            Logger.e("NinjaInternalLog", "Cannot get application instance, activity callbacks will not work")
        }
    }

    /**
     * When Hydra is missing or not initialized the survey is dropped, with no log and no return
     * value.
     */
    fun trackSurvey(eventName: String, params: Map<String, Any>) {
        val tempParams: MutableMap<String, Any?> = HashMap(params)
        hydraTracker?.let {
            if (it.isInitialized()) {
                it.trackSurvey(eventName, tempParams)
            }
        }
    }

    /**
     * Passes the map to Hydra unfiltered; logs an error and returns when Hydra is missing or the
     * map is null.
     */
    fun updateDefaultParams(updatedParams: Map<String, Any>?) {
        if (hydraTracker == null) {
            Logger.e("Ninja", "Hydra is not initialized")
            return
        }

        updatedParams ?: run {
            Logger.e("Ninja", "updatedParams is null")
            return
        }

        hydraTracker?.updateDefaultParams(updatedParams)
        Logger.d("Ninja", "Updated default params")
    }
}
