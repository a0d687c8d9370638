/*
 * Answers each ClientConfig query on demand from app-wide sources: the App singleton, version
 * info, remote config, stored preferences and the Firebase tracker. Nothing is cached here.
 */
package app.analytics

import android.content.Context
import android.os.Build
import app.config.RemoteConfigProvider
import app.data.VersionInfo
import app.ids.BooleanResourceIds
import app.prefs.SharedPreferencesManager
import com.solrarel.clm.clm_android_ninja_base.ClientConfig
import com.solrarel.clm.clm_android_ninja_base.Env
import com.seltazo.App

class ClientConfigImpl(private val sharedPreferencesManager: SharedPreferencesManager) : ClientConfig {
    override fun getContext(): Context = App.instance

    override fun getGoogleAdvertisingId(): String? = null

    override fun getAppVersionValue(): String {
        // The SDK level and the version details are joined with a dash, e.g. SDK 34 with details
        // "5.2.0" gives "34-5.2.0".
        val versionDetails = VersionInfo.getInstance().getVersionDetails(App.instance).toString()
        return "${Build.VERSION.SDK_INT}-$versionDetails"
    }

    override fun getDefaultParams(): MutableMap<String, String> {
        // Each call gets a new map built from the login and campaign state at that moment.
        return FirebaseTracker.instance.buildCommonParams()
    }

    override fun getCountryCode(): String = RemoteConfigProvider.obtain().countryCode

    override fun getDeviceToken(): String = sharedPreferencesManager.fcmToken

    override fun getEnvironment(): Env {
        return if (App.getBoolean(BooleanResourceIds.devMode)) Env.DEV else Env.LIVE
    }
}
