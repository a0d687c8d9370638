package config

import app.config.RemoteConfigProvider
import com.google.android.gms.ads.AdSize

/**
 * The switches the listing and sign-in screens read under these names. The values come from
 * RemoteConfigProvider: lite mode is feature E, which also hides the calculators.
 */
object AppConfig {

    @JvmStatic
    fun getInstance(): AppConfig = this

    @JvmStatic
    fun obtain(): AppConfig = this

    fun isLiteMode(): Boolean = RemoteConfigProvider.obtain().isFeatureE

    fun isValleTiaEnabled(): Boolean = !RemoteConfigProvider.obtain().isFeatureE

    fun isValleTiaAdDisabled(): Boolean = RemoteConfigProvider.obtain().isAdsDisabled

    fun isNotificationPromptEnabled(): Boolean = RemoteConfigProvider.obtain().isAllNotificationsActive

    fun getValleTiaAdUnitId(): String = RemoteConfigProvider.obtain().valleTiaAdSlotId

    fun getValleTiaAdSize(): AdSize = RemoteConfigProvider.obtain().valleTiaAdSlotSizeLarge

    fun getBannerAdSize(): AdSize = RemoteConfigProvider.obtain().valleTiaAdSlotSizeMedium
}
