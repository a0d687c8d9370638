package config

/**
 * The listing views read the server's addresses under this name: PreferenceSettings.
 */
typealias ServerConfig = app.prefs.PreferenceSettings
