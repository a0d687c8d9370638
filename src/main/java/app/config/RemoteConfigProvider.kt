/*
 * Serves the app's configuration from Firebase Remote Config and local resources, behind the
 * RemoteConfigSource interface. Construction is reachable only through the companion's obtain. It
 * makes sure a Firebase instance exists, sets a 12-hour fetch interval and XML defaults, and
 * starts one fetch-and-activate if the device is online. Every remote getter reads the live value
 * on each call without caching, so values switch from defaults to fetched ones once activation
 * completes. Build flags, dimensions, strings and integers come from resources instead, and the
 * night-mode pair converts between theme ids and AppCompatDelegate modes.
 */
package app.config

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import app.ids.IntegerResourceIds
import app.ids.ResourceIds
import app.logging.AppLogger
import com.google.android.gms.ads.AdSize
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.seltazo.App
import com.seltazo.R
import com.seltazo.core.utilities.NetworkUtils2
import java.util.concurrent.TimeUnit

open class RemoteConfigProvider private constructor() : RemoteConfigSource {

    /**
     * Kotlin runs this initializer before the init block, so createRemoteConfig has initialized
     * Firebase if needed by the time init calls getInstance again. The field stays nullable but is
     * non-null once construction ends, which every !! read below relies on.
     */
    private var remoteConfig: FirebaseRemoteConfig? = createRemoteConfig()

    init {
        remoteConfig = FirebaseRemoteConfig.getInstance()

        // 12 hours is 43,200 seconds; fetches requested within that window after the last one are
        // not sent to the server.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(12))
            .build()

        remoteConfig!!.setConfigSettingsAsync(configSettings)
        // Defaults are registered before any fetch, so each getter below returns the XML value
        // until fetched values are activated. A key missing from both falls back to the library's
        // static default: false, empty string or zero.
        remoteConfig!!.setDefaultsAsync(R.xml.remote_config_defaults)

        // When offline at construction, no fetch is started and this class never retries, so the
        // process keeps whatever values are already active.
        if (NetworkUtils2.isOnline(App.getContext())) {
            // Both listeners are attached. On failure the completion listener also runs but logs
            // nothing, because the task is unsuccessful, and the reporting is left to
            // onFetchFailed.
            remoteConfig!!.fetchAndActivate()
                .addOnCompleteListener { task -> onFetchComplete(task) }
                .addOnFailureListener { exception -> onFetchFailed(exception) }
        }
    }

    /**
     * Runs for every completion but logs only successful ones. It does so whether or not
     * activation changed any values, since the task's Boolean result is not inspected.
     */
    private fun onFetchComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            AppLogger.getLogger().logWithContext(
                "FirebaseRemoteConfig.fetchAndActivate Succeeded", RemoteConfigProvider::class.java.name, App.getContext()
            )

        }
    }

    /**
     * Throttling is expected when fetches come faster than the configured interval allows, so only
     * other errors reach the logger.
     */
    private fun onFetchFailed(exception: Exception?) {
        // ignore throttled fetches
        if (exception is FirebaseRemoteConfigFetchThrottledException) {
            return
        }
        AppLogger.getLogger().logException(exception!!)
    }

    override val isDevelopmentSearchEnabled: Boolean
        get() = remoteConfig!!.getBoolean("ENABLE_DEVELOPMENT_SEARCH")

    override val isAdTrackingSupported: Boolean
        get() = remoteConfig!!.getBoolean("SUPPORTS_AD_TRACKING_KEY")

    override val trackingCode: String
        get() = remoteConfig!!.getString("TRACKING_CODE_KEY")

    override val adwordsConversionId: String
        get() = remoteConfig!!.getString("ADWORDS_CONVERSION_ID_KEY")

    override val isTravelTimeSupported: Boolean
        get() = remoteConfig!!.getBoolean("SUPPORTS_TRAVELTIME")

    override val googleApiId: String
        get() = remoteConfig!!.getString("GOOGLE_API_ID_KEY")

    override val isAgencyRefUsed: Boolean
        get() = remoteConfig!!.getBoolean("USE_AGENCY_REF")

    override val isSignInEnabled: Boolean
        get() = remoteConfig!!.getBoolean("ENABLE_SIGN_IN")

    override val isMapShown: Boolean
        get() = remoteConfig!!.getBoolean("SHOW_MAP")

    override val isFeedSupported: Boolean
        get() = remoteConfig!!.getBoolean("SUPPORTS_FEED")

    override val isAllNotificationsActive: Boolean
        get() = remoteConfig!!.getBoolean("ALL_NOTIFICATIONS_ACTIVE_KEY")

    override val isAlertNotificationsActive: Boolean
        get() = remoteConfig!!.getBoolean("ALERT_NOTIFICATIONS_ACTIVE_KEY")

    /**
     * Feature flags in this group come from boolean resources fixed at build time, so remote
     * config cannot change them.
     */
    override val isFeatureB: Boolean
        get() = App.getBoolean(R.bool.FeatureB)

    override val isFeatureE: Boolean
        get() = App.getBoolean(R.bool.FeatureE)

    override val isNotFeatureE: Boolean
        get() = !isFeatureE

    override val isFeatureF: Boolean
        get() = App.getBoolean(R.bool.FeatureF)

    override val isFeatureG: Boolean
        get() = App.getBoolean(R.bool.FeatureG)

    override val isFeatureH: Boolean
        get() = App.getBoolean(R.bool.FeatureH)

    override val isFeatureI: Boolean
        get() = App.getBoolean(R.bool.FeatureI)

    override val isFeatureJ: Boolean
        get() = App.getBoolean(R.bool.FeatureJ)

    /**
     * Derived from flavorId, so both are false for flavor one and for any unrecognised package.
     */
    override val isFlavorTwo: Boolean
        get() = flavorId == 2

    override val isFlavorThree: Boolean
        get() = flavorId == 3

    override val serviceUsername: String
        get() = remoteConfig!!.getString("SERVICE_USERNAME_KEY")

    override val servicePassword: String
        get() = remoteConfig!!.getString("SERVICE_PASSWORD_KEY")

    override val shareUrl: String
        get() = remoteConfig!!.getString("SHARE_URL")

    override val developmentShareUrl: String
        get() = remoteConfig!!.getString("DEVELOPMENT_SHARE_URL")

    override val propertyTrendUrl: String
        get() = remoteConfig!!.getString("PROPERTY_TREND_URL_KEY")

    override val eyeSpy360Url: String
        get() = remoteConfig!!.getString("EYE_SPY_360_URL_KEY")

    override val matterportUrl: String
        get() = remoteConfig!!.getString("MATTERPORT_URL_KEY")

    override fun getAppName(): String {
        return App.getContext().getString(R.string.app_name)
    }

    override val companyName: String
        get() = App.getContext().getString(R.string.company_name)

    /**
     * The package name is matched against three string resources in order, and the first equal one
     * wins. For example, a package equal to flavor_three_package gives 3, and any other package
     * falls back to 1. Being open, this can be overridden, which also changes the isFlavor checks.
     */
    open val flavorId: Int
        get() {
            val packageName = App.getContext().packageName
            return when (packageName) {
                App.getStringRes(R.string.flavor_one_package) -> 1
                App.getStringRes(R.string.flavor_two_package) -> 2
                App.getStringRes(R.string.flavor_three_package) -> 3
                else -> 1
            }
        }

    /**
     * Takes a theme string id rather than an AppCompatDelegate mode. Any id other than light or dark,
     * including night_mode_auto_battery, follows the system on API 28+ and battery saver below it.
     */
    override fun setNightMode(nightMode: Int) {
        when (nightMode) {
            ResourceIds.themeLight -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            ResourceIds.themeDark -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
            }
        }
    }

    /**
     * Maps the current default mode back to a theme id. Follow-system, auto-battery and
     * unspecified all collapse to themeSystemDefault, so setNightMode with any id other than light
     * or dark reads back as themeSystemDefault.
     */
    override val themeMode: Int
        get() {
            return when (AppCompatDelegate.getDefaultNightMode()) {
                AppCompatDelegate.MODE_NIGHT_YES -> ResourceIds.themeDark
                AppCompatDelegate.MODE_NIGHT_NO -> ResourceIds.themeLight
                else -> ResourceIds.themeSystemDefault
            }
        }

    /**
     * These scales are read from dimension resources rather than remote config.
     */
    override val searchRadiusScale: Float
        get() = App.getFloatDimension(R.dimen.c)

    override val floatB: Float
        get() = App.getFloatDimension(R.dimen.b)

    override val floatJ: Float
        get() = App.getFloatDimension(R.dimen.j)

    override val mapIconScale: Float
        get() = App.getFloatDimension(R.dimen.k)

    override val floatP: Float
        get() = App.getFloatDimension(R.dimen.p)

    override val floatQ: Float
        get() = App.getFloatDimension(R.dimen.q)

    override val listingScale: Float
        get() = App.getFloatDimension(R.dimen.i)

    override val defaultLatLng: LatLng
        get() {
            val latLng = App.getStringRes(R.string.defaultLatLng).split(",")
            if (latLng.size < 2) {
                return LatLng(-26.1714537, 27.8999389)
            }
            return LatLng(latLng[0].toDouble(), latLng[1].toDouble())
        }

    override val resultsPerPage: Int
        get() = App.getIntegerRes(IntegerResourceIds.resultsPerPage)

    override val pageSize: Int
        get() = App.getIntegerRes(IntegerResourceIds.pageSize)

    override val gridColumnCount: Int
        get() = App.getContext().resources.getInteger(IntegerResourceIds.gridColumnCount)

    override val countryCode: String
        get() = App.getStringRes(R.string.country_code)

    override val listPrivatelyBlurb: String
        get() = remoteConfig!!.getString("LIST_PRIVATELY_BLURB")

    override val privateListingMarketingHeading: String
        get() = remoteConfig!!.getString("PRIVATE_LISTING_MARKETING_HEADING")

    override val valleTiaAdSlotId: String
        get() = remoteConfig!!.getString("BOND_CALCULATOR_AD_SLOT")

    override val valleTiaAdSlotSizeLarge: AdSize
        get() {
            // The value must be two integers separated by a comma; for example, "300,250" becomes
            // AdSize(300, 250). Unlike defaultLatLng there is no fallback, so a value without a
            // comma or with non-numeric parts throws here. The other AdSize getters parse the same
            // way.
            val split = remoteConfig!!.getString("LISTING_BOND_CALCULATOR_AD_SLOT_SIZE_LARGE").split(",")
            return AdSize(split[0].toInt(), split[1].toInt())
        }

    override val valleTiaAdSlotSizeMedium: AdSize
        get() {
            val split = remoteConfig!!.getString("LISTING_BOND_CALCULATOR_AD_SLOT_SIZE_MEDIUM").split(",")
            return AdSize(split[0].toInt(), split[1].toInt())
        }

    override val valleTiaAdSlot: String
        get() = remoteConfig!!.getString("LISTING_BOND_CALCULATOR_AD_SLOT")

    override val searchResultsAdSlotSizeMedium: AdSize
        get() {
            val split = remoteConfig!!.getString("SEARCH_RESULTS_AD_SLOT_SIZE_MEDIUM").split(",")
            return AdSize(split[0].toInt(), split[1].toInt())
        }

    override val searchResultsAdSlotSizeLarge: AdSize
        get() {
            val split = remoteConfig!!.getString("SEARCH_RESULTS_AD_SLOT_SIZE_LARGE").split(",")
            return AdSize(split[0].toInt(), split[1].toInt())
        }

    override val searchResultsAdSlot4: String
        get() = remoteConfig!!.getString("SEARCH_RESULTS_AD_SLOT_4")

    override val searchResultsAdSlot11: String
        get() = remoteConfig!!.getString("SEARCH_RESULTS_AD_SLOT_11")

    override val searchResultsAdSlot21: String
        get() = remoteConfig!!.getString("SEARCH_RESULTS_AD_SLOT_21")

    override val developmentSearchResultsAdSlot4: String
        get() = remoteConfig!!.getString("DEVELOPMENT_SEARCH_RESULTS_AD_SLOT_4")

    override val developmentSearchResultsAdSlot11: String
        get() = remoteConfig!!.getString("DEVELOPMENT_SEARCH_RESULTS_AD_SLOT_11")

    override val developmentSearchResultsAdSlot21: String
        get() = remoteConfig!!.getString("DEVELOPMENT_SEARCH_RESULTS_AD_SLOT_21")

    /**
     * Remote numbers are read as Double and narrowed to Float, as with the zoom, distance and
     * radius values below.
     */
    override val mapInteractiveZoomLevel: Float
        get() = remoteConfig!!.getDouble("MAP_SEARCH_INERACTIVE_ZOOM_LEVEL").toFloat()

    /**
     * The build flag is checked first. With FeatureE set, street view stays off whatever the
     * remote key says, and the remote value is not read.
     */
    override val isStreetViewEnabled: Boolean
        get() = !isFeatureE && remoteConfig!!.getBoolean("ENABLE_STREET_VIEW")

    override val isReportListingsEnabled: Boolean
        get() = remoteConfig!!.getBoolean("ENABLE_REPORT_LISTINGS")

    override val isAdsDisabled: Boolean
        get() = remoteConfig!!.getBoolean("DISABLE_ADS")

    /**
     * Map zoom levels used until the server's initialization data has stored its own per area
     * type (PreferenceSettings.saveZoomLevels).
     */
    override val defaultProvinceZoomLevel: Float
        get() = remoteConfig!!.getDouble("PROVINCE_ZOOM_LEVEL").toFloat()

    override val defaultSuburbZoomLevel: Float
        get() = remoteConfig!!.getDouble("SUBURB_ZOOM_LEVEL").toFloat()

    override val defaultExtensionZoomLevel: Float
        get() = remoteConfig!!.getDouble("EXTENSION_ZOOM_LEVEL").toFloat()

    /**
     * The values below are read by the map, search, navigation and listing screens; their keys
     * have defaults in remote_config_defaults.xml.
     */
    override val defaultZoom: Float
        get() = remoteConfig!!.getDouble("DEFAULT_ZOOM_LEVEL").toFloat()

    override val clusterDistance: Float
        get() = remoteConfig!!.getDouble("CLUSTER_DISTANCE").toFloat()

    override val searchRadius: Float
        get() = remoteConfig!!.getDouble("SEARCH_RADIUS").toFloat()

    override val nearbyPolygonRadius: Double
        get() = remoteConfig!!.getDouble("NEARBY_POLYGON_RADIUS")

    override val nearbySearchRadius: Float
        get() = remoteConfig!!.getDouble("NEARBY_SEARCH_RADIUS").toFloat()

    override val minPrice: Long
        get() = remoteConfig!!.getLong("MIN_PRICE")

    override val isTutorialTileShown: Boolean
        get() = remoteConfig!!.getBoolean("SHOW_TUTORIAL_TILE")

    override val isPremiumAndFeaturedEnabled: Boolean
        get() = remoteConfig!!.getBoolean("ENABLE_PREMIUM_AND_FEATURED")

    override val isHeroImageDisabled: Boolean
        get() = remoteConfig!!.getBoolean("DISABLE_HERO_IMAGE")

    /**
     * These are functions rather than properties, but they read remote values the same way, live
     * on every call.
     */
    override fun shouldClearUserAlerts(): Boolean = remoteConfig!!.getBoolean("CLEAR_USER_ALERTS")

    override fun isEnquiryDashboardEnabled(): Boolean = remoteConfig!!.getBoolean("ENABLE_ENQUIRY_DASHBOARD")

    override fun isNotificationPollingEnabled(): Boolean = remoteConfig!!.getBoolean("ENABLE_NOTIFICATION_POLLING")

    override fun isEnquiryDialogEnabled(): Boolean = remoteConfig!!.getBoolean("ENABLE_ENQUIRY_DIALOG")

    override fun isMapOptionEnabled(): Boolean = remoteConfig!!.getBoolean("ENABLE_MAP_OPTION")

    override fun isFeedbackScreenEnabled(): Boolean = remoteConfig!!.getBoolean("ENABLE_FEEDBACK_SCREEN")

    override fun isDownloadEnabled(): Boolean = remoteConfig!!.getBoolean("ENABLE_DOWNLOAD")

    override fun isStartupPromptEnabled(): Boolean = remoteConfig!!.getBoolean("ENABLE_STARTUP_PROMPT")

    override fun getAppUrl(): String = remoteConfig!!.getString("APP_URL")

    /**
     * Replaces the settings applied in init, such as the 12-hour interval. The constructor's fetch
     * has already been started, so only fetches begun afterwards use the new settings.
     */
    override fun setSettings(settings: FirebaseRemoteConfigSettings) {
        remoteConfig!!.setConfigSettingsAsync(settings)
    }

    // Initializes Firebase first when no instance can be obtained yet
    fun createRemoteConfig(): FirebaseRemoteConfig? {
        // getInstance throws IllegalStateException when no default FirebaseApp is initialized. In
        // that case the app is initialized from the application context and the lookup is retried;
        // a second failure propagates to the caller.
        var remoteConfig: FirebaseRemoteConfig? = null
        var gotInstance = false
        try {
            remoteConfig = FirebaseRemoteConfig.getInstance()
            gotInstance = true
        } catch (e: IllegalStateException) {
            remoteConfig = null
        }

        if (!gotInstance) {
            FirebaseApp.initializeApp(App.getContext())
            remoteConfig = FirebaseRemoteConfig.getInstance()
        }

        return remoteConfig
    }

    companion object Factory {
        /**
         * Held as the interface type. It is created on the first obtain and never cleared, so
         * Firebase setup and the startup fetch happen once per process.
         */
        private var instance: RemoteConfigSource? = null

        private val TAG = RemoteConfigProvider::class.java.simpleName

        /**
         * Synchronized so that concurrent first calls build one provider only. The constructor is
         * private, so obtain is the only way to get an instance.
         */
        // Callers reach the provider under these names too.
        fun getInstance(): RemoteConfigSource = obtain()

        /**
         * Returns the companion itself, so callers can hold the factory and call obtain on it.
         */
        val factory: Factory
            get() = this

        /**
         * The null check and assignment run under the companion's lock. The first call pays for
         * construction, including Firebase setup, the online check and starting the fetch.
         */
        @Synchronized
        fun obtain(): RemoteConfigSource {
            if (instance == null) {
                instance = RemoteConfigProvider()
            }

            return instance!!
        }
    }
}
