package app.prefs

/**
 * The report tutorial tile builds its settings under this name: PreferenceSettings.
 */
typealias DefaultPreferenceSettings = PreferenceSettings
