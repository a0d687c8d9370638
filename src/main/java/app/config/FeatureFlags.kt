package app.config

/**
 * The menu and price code read the remote flags under this name: RemoteConfigProvider.
 */
typealias FeatureFlags = RemoteConfigProvider
