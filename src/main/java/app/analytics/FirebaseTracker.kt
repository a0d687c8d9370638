/*
 * Sends screen views, events and campaign details to Firebase Analytics, each carrying the common
 * parameters from buildCommonParams: app name, live or dev traffic, user id and status, and the
 * current UTM values. The public trackEvent unpacks each V4 event into the private trackEvent,
 * which merges the parameters and then logs them or, while offline, holds them in memory.
 * trackSearch stores a campaign in the companion, so every instance shares it. It then appears in
 * every later parameter map until startSession clears it.
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsHelper
import app.analytics2.AnalyticsParams
import app.config.RemoteConfigProvider
import app.page.AnalyticsTracker
import com.google.firebase.Firebase
import app.logging.AppLogger
import app.prefs.PreferenceSettings
import app.session.CredentialsManagerImpl
import app.session.UserSession
import com.google.firebase.analytics.FirebaseAnalytics
import com.seltazo.core.models.analytics.IGoogleAnalytics
import com.seltazo.core.models.routeInformation.Utm
import com.seltazo.core.restservice.RestEndpoint
import com.seltazo.core.restservice.ServiceConfig
import com.seltazo.core.tracking.Utm.UtmCampaign
import com.seltazo.core.tracking.Utm.UtmMedium
import com.seltazo.core.utilities.AppModeChecker
import com.seltazo.core.utilities.TextFormatter

class FirebaseTracker(
    private val restServiceConfig: ServiceConfig, private val credentialsManager: UserSession
) : AnalyticsTracker {

    private val firebaseAnalytics: FirebaseAnalytics = AnalyticsHelper.run { Firebase.getAnalytics() }
    /**
     * Keyed by event name, so a second offline event with the same name replaces the first. Screen
     * names go into a set, so a repeated name is kept once.
     */
    private val deferredEvents = mutableMapOf<String, Map<String, String?>>()
    private val deferredScreens = mutableSetOf<String>()


    private fun trackEvent(
        eventName: String?,
        eventParams: Map<String, String>?,
        callerParams: Map<String, String>?,
        screen: Screen?
    ) {
        // Null or empty event names are dropped before any parameters are built.
        if (eventName == null || eventName.isEmpty()) {
            return
        }

        val eventBundle = Bundle()
        val params = androidx.collection.ArrayMap<String, String?>()
        // The merge order sets precedence: common params go in first, non-empty event values
        // override them, caller values fill only keys still missing, and the screen template is
        // written last. E.g. event {category:"", action:"tap"} with caller {category:"home",
        // label:"x", user_id:"z"} gives category=home, action=tap and label=x, while user_id keeps
        // its common value.
        params.putAll(buildCommonParams())
        if (eventParams != null) {
            eventParams.forEach {
                if (it.value.isNotEmpty()) {
                    params[it.key] = it.value
                } else {
                    // Empty event values fall back to the caller-supplied parameters
                    if (callerParams != null && callerParams.isNotEmpty() && callerParams.containsKey(it.key)) {
                        params[it.key] = callerParams[it.key]
                    }
                }
            }
        }
        callerParams?.forEach {
            if (!params.containsKey(it.key) && it.value.isNotEmpty()) {
                params[it.key] = it.value
            }
        }
        // Empty screen names and "Unspecified" add no template key.
        screen?.analyticsScreenName?.takeIf { it.isNotEmpty() && it != "Unspecified" }
            ?.let {
                params["template"] = it
            }
        addBundleParams(eventBundle, params)
        if (AppModeChecker.isOffline()) {
            deferredEvents[eventName] = params
        } else {
            firebaseAnalytics.logEvent(eventName, eventBundle)
        }
    }

    private fun addBundleParams(bundle: Bundle, map: Map<String, String?>?) {
        map?.forEach {
            bundle.putString(it.key, it.value)
        }
    }

    constructor() : this(RestEndpoint.fromPreferences(PreferenceSettings()),
        CredentialsManagerImpl())

    /**
     * Registers the common params as Firebase default event parameters once, at construction.
     * Later login or campaign changes reach events only through the params each call adds. A
     * failure here is logged and the tracker stays usable.
     */
    init {
        try {
            val eventBundle = Bundle()
            buildCommonParams().forEach {
                eventBundle.putString(it.key, it.value)
            }
            firebaseAnalytics.setDefaultEventParameters(eventBundle)
        } catch (e: Exception) {
            AppLogger.instance.logError(TAG, e)
        }
    }

    override fun trackScreen(screen: Screen, integer: Int?) {
        // Screens named "Unspecified" are not tracked at all, and while offline only the name is
        // kept.
        if (screen.analyticsScreenName != "Unspecified") {
            screen.analyticsScreenName
            if (AppModeChecker.isOffline()) {
                deferredScreens.add(screen.analyticsScreenName)
            } else {
                val bundle = AnalyticsParams()
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen.analyticsScreenName)
                bundle.putString("template", screen.analyticsScreenName)
                integer?.let {
                    // listing_type is added only when an integer is given, mapped through
                    // ListingTypeMapper.
                    bundle.putString("listing_type",
                        ListingTypeMapper.map(integer))
                }
                buildCommonParams().forEach {
                    bundle.putString(it.key, it.value)
                }
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle.bundle)
            }
        }
    }

    override fun trackEvent(
        googleAnalytics: IGoogleAnalytics,
        map: Map<*, *>?,
        screen: Screen?
    ) {
        val googleAnalyticsV4 = googleAnalytics.googleAnalyticsV4
        // Nothing is logged when the V4 block is missing or reports no events. Each V4 event is
        // tracked separately with the same caller map and screen.
        googleAnalyticsV4?.let { googleAnalytics ->
            if (googleAnalytics.hasEvents) {
                googleAnalyticsV4.events!!.forEach {
                    trackEvent(it.name, it.parameters, map as Map<String, String>?, screen)
                }
            }
        }
    }

    override fun startSession() {
        // Drops the stored UTM campaign, so a new session starts without source, medium or
        // campaign params.
        clearCampaign()
    }

    override fun trackSearch(source: String) {
        if (!TextFormatter.isBlank(source)) {
            val medium: String
            val campaignSource: String
            val campaignName: String
            // "reduced" and "recommendation" report the source "alert", and unknown sources keep
            // their own text with Unspecified campaign and medium. E.g. "reduced" sets source
            // "alert", campaign PortalEmailReduced and medium Email.
            when (source) {
                "alert" -> {
                    campaignName = UtmCampaign.PortalEmailAlerts.toString()
                    medium = UtmMedium.Email.toString()
                    campaignSource = source
                }
                "reduced" -> {
                    campaignName = UtmCampaign.PortalEmailReduced.toString()
                    medium = UtmMedium.Email.toString()
                    campaignSource = "alert"
                }
                "showdayalert" -> {
                    campaignName = UtmCampaign.PortalEmailShowDayAlerts.toString()
                    medium = UtmMedium.Email.toString()
                    campaignSource = source
                }
                "recommendation" -> {
                    campaignName = UtmCampaign.PortalEmailRecommendations.toString()
                    medium = UtmMedium.Email.toString()
                    campaignSource = "alert"
                }
                "suggestedlisting" -> {
                    campaignName = UtmCampaign.LeadContactSuggestedListingView.toString()
                    medium = UtmMedium.Email.toString()
                    campaignSource = source
                }
                else -> {
                    campaignName = UtmCampaign.Unspecified.toString()
                    medium = UtmMedium.Unspecified.toString()
                    campaignSource = source
                }
            }
            setCampaign(campaignSource, campaignName, medium)
        }
    }

    private fun setCampaign(source: String, campaignName: String, medium: String) {
        // The UTM is stored before the params are built, so the campaign_details event already
        // carries the new source, medium and campaign.
        currentUtm = Utm(campaignName, medium, source)

        val eventBundle = AnalyticsParams()
        buildCommonParams().forEach {
            eventBundle.putString(it.key, it.value)
        }

        firebaseAnalytics.logEvent("campaign_details",
            eventBundle.bundle)
    }

    fun buildCommonParams(): MutableMap<String, String> {
        val credentials = credentialsManager.credentials
        // traffic_type is "Live" when the service config is enabled and "Dev" otherwise.
        val param = mutableMapOf<String, String>(Pair("ui_context_name",
            RemoteConfigProvider.obtain().getAppName()),
            Pair("traffic_type",
                if (restServiceConfig.isEnabled) "Live" else "Dev"))
        // A logged-in user sends their user id, plus a status only when it is non-empty. Otherwise
        // the username goes as user_id, with status "NotLoggedIn".
        if (credentialsManager.isLoggedIn) {
            param["user_id"] = credentials!!.userId.toString()
            val status = credentials.userStatus
            if (status?.isNotEmpty() == true) {
                param["user_status"] = status
            }
        } else {
            param["user_id"] = credentialsManager.username
            param["user_status"] = "NotLoggedIn"
        }
        // Each UTM field is added only when it is non-null, so an unset or cleared campaign adds
        // none.
        currentUtm?.let {
            it.source?.let { source ->
                param["source"] = source
            }
            it.medium?.let { medium ->
                param["medium"] = medium
            }
            it.campaign?.let { campaign ->
                param["campaign"] = campaign
            }
        }
        return param
    }

    companion object {
        /**
         * Held in the companion, so every FirebaseTracker instance shares one campaign.
         */
        private var currentUtm: Utm? = null
        private val TAG = FirebaseTracker::class.java.simpleName
        private var queuedEvents: MutableList<Any?> = ArrayList()
        private val cachedParams: HashMap<String, String> = HashMap()

        private val lazyInstance = lazy { createInstance() }

        private fun createInstance() = FirebaseTracker()

        /**
         * Built lazily through the no-arg constructor, which reads endpoint settings from
         * preferences and uses a new CredentialsManagerImpl.
         */
        @get:Synchronized
        val instance: FirebaseTracker by lazyInstance

        fun clearCampaign() {
            currentUtm = null
        }
    }
}
