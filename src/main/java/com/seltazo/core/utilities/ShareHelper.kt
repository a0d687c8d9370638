package com.seltazo.core.utilities

/**
 * Sharing text goes through AppNavigator2.shareText.
 */
typealias ShareHelper = AppNavigator2
