/*
 * Declares every value the app reads from its configuration, as properties or getters. Booleans
 * gate features, Strings hold urls, slot ids and labels, numbers set map zoom, scales and paging,
 * and AdSize values set ad slot sizes. Only setNightMode and setSettings write anything.
 */
package app.config

import com.google.android.gms.ads.AdSize
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * The app's configuration: remote feature flags, ad slots and urls, and the values fixed per build.
 * RemoteConfigProvider is the implementation.
 */
interface RemoteConfigSource {
    val isDevelopmentSearchEnabled: Boolean
    val isAdTrackingSupported: Boolean
    val trackingCode: String
    val adwordsConversionId: String
    val isTravelTimeSupported: Boolean
    val googleApiId: String
    val isAgencyRefUsed: Boolean
    val isSignInEnabled: Boolean
    val isMapShown: Boolean
    val isFeedSupported: Boolean
    val isAllNotificationsActive: Boolean
    val isAlertNotificationsActive: Boolean
    val isFeatureB: Boolean
    val isFeatureE: Boolean
    val isNotFeatureE: Boolean
    val isFeatureF: Boolean
    val isFeatureG: Boolean
    val isFeatureH: Boolean
    val isFeatureI: Boolean
    val isFeatureJ: Boolean
    val isFlavorTwo: Boolean
    val isFlavorThree: Boolean
    val serviceUsername: String
    val servicePassword: String
    val shareUrl: String
    val developmentShareUrl: String
    val propertyTrendUrl: String
    val eyeSpy360Url: String
    val matterportUrl: String
    fun getAppName(): String
    val companyName: String
    /**
     * Takes the night mode as an Int; themeMode below is also read as an Int.
     */
    fun setNightMode(nightMode: Int)
    val themeMode: Int
    val searchRadiusScale: Float
    val floatB: Float
    val floatJ: Float
    val mapIconScale: Float
    val floatP: Float
    val floatQ: Float
    val listingScale: Float
    /**
     * A LatLng from the maps library.
     */
    val defaultLatLng: LatLng
    val resultsPerPage: Int
    val pageSize: Int
    val gridColumnCount: Int
    val countryCode: String
    val listPrivatelyBlurb: String
    val privateListingMarketingHeading: String
    val valleTiaAdSlotId: String
    /**
     * Slot sizes use the ads library's AdSize type.
     */
    val valleTiaAdSlotSizeLarge: AdSize
    val valleTiaAdSlotSizeMedium: AdSize
    val valleTiaAdSlot: String
    val searchResultsAdSlotSizeMedium: AdSize
    val searchResultsAdSlotSizeLarge: AdSize
    val searchResultsAdSlot4: String
    val searchResultsAdSlot11: String
    val searchResultsAdSlot21: String
    /**
     * Development results have their own three slot ids, but no separate sizes are declared for
     * them.
     */
    val developmentSearchResultsAdSlot4: String
    val developmentSearchResultsAdSlot11: String
    val developmentSearchResultsAdSlot21: String
    /**
     * Zoom levels and scales are Floats; nearbyPolygonRadius is the only Double.
     */
    val mapInteractiveZoomLevel: Float
    val isStreetViewEnabled: Boolean
    val isReportListingsEnabled: Boolean
    val isAdsDisabled: Boolean
    val defaultProvinceZoomLevel: Float
    val defaultSuburbZoomLevel: Float
    val defaultExtensionZoomLevel: Float
    val defaultZoom: Float
    val clusterDistance: Float
    val searchRadius: Float
    val nearbyPolygonRadius: Double
    val nearbySearchRadius: Float
    /**
     * Declared as a Long, so amounts beyond the Int range fit.
     */
    val minPrice: Long
    val isTutorialTileShown: Boolean
    val isPremiumAndFeaturedEnabled: Boolean
    val isHeroImageDisabled: Boolean
    /**
     * These are functions rather than properties, so each read is a call.
     */
    fun shouldClearUserAlerts(): Boolean
    fun isEnquiryDashboardEnabled(): Boolean
    fun isNotificationPollingEnabled(): Boolean
    fun isEnquiryDialogEnabled(): Boolean
    fun isMapOptionEnabled(): Boolean
    fun isFeedbackScreenEnabled(): Boolean
    fun isDownloadEnabled(): Boolean
    fun isStartupPromptEnabled(): Boolean
    fun getAppUrl(): String
    /**
     * Takes Firebase Remote Config settings.
     */
    fun setSettings(settings: FirebaseRemoteConfigSettings)
}
