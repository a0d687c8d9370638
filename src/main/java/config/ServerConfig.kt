package config

import app.prefs.PreferenceSettings
import com.seltazo.core.restservice.RestEndpoint

/**
 * The server the app talks to, as the chosen environment gives it. Listing key-feature icons are
 * paths under its address.
 */
class ServerConfig {

    fun imageBaseUrl(): String = RestEndpoint.fromPreferences(PreferenceSettings()).url
}
