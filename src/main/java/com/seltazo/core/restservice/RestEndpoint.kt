/*
 * Holds the base URL and version of a REST service, chosen from stored preferences and remote
 * configuration. It reports itself as enabled only when that URL is the default https address
 * built from the configured company name.
 */
package com.seltazo.core.restservice

import app.config.RemoteConfigProvider
import app.ids.ResourceIds
import app.prefs.SharedPreferencesManager
import com.seltazo.App
import java.net.URI
import java.net.URISyntaxException
import java.util.Locale

class RestEndpoint(baseUrl: String, override val version: Int) : ServiceConfig {
    /**
     * A malformed base URL makes construction fail with a RuntimeException that wraps the
     * URISyntaxException.
     */
    private var uri: URI =
        try {
            URI(baseUrl)
        } catch (e: URISyntaxException) {
            throw RuntimeException(e)
        }

    private val usesDefaultUrl: Boolean

    override val isEnabled: Boolean
        get() = usesDefaultUrl

    override val url: String
        get() = uri.toString()

    init {
        usesDefaultUrl = baseUrl == formatHttpsUrl(RemoteConfigProvider.obtain().companyName)
    }

    companion object {
        private fun formatHttpsUrl(companyName: String): String {
            return String.format(Locale.getDefault(), "https://%s", companyName)
        }

        private fun resolveBaseUrl(preferencesManager: SharedPreferencesManager): String {
            // Environment codes 1-3 pick a host; 4 returns a complete URL as is
            val companyName = when (preferencesManager.searchEnvironment) {
                1 -> App.getInstance().resources.getString(ResourceIds.stagingHost)
                2 -> App.getInstance().resources.getString(ResourceIds.developmentHost)
                3 -> preferencesManager.getSearchHost()
                4 -> return preferencesManager.getSearchUrl()
                else -> RemoteConfigProvider.obtain().companyName
            }

            return formatHttpsUrl(companyName)
        }

        fun fromPreferences(preferencesManager: SharedPreferencesManager): RestEndpoint {
            val baseUrl = resolveBaseUrl(preferencesManager)
            val version = RemoteConfigProvider.obtain().gridColumnCount
            return RestEndpoint(baseUrl, version)
        }
    }
}
