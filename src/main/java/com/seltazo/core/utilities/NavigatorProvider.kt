package com.seltazo.core.utilities

/**
 * The Navigator is reached through TrackerProvider.
 */
typealias NavigatorProvider = TrackerProvider
