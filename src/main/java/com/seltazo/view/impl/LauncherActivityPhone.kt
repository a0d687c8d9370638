package com.seltazo.view.impl

/**
 * The launch flow as AppNavigator4 (phone UI) starts it from navigateToDeepLink.
 */
class LauncherActivityPhone : LauncherActivity()
