package com.seltazo.view.impl

/**
 * The launch flow as AppNavigator3 (tablet UI) starts it from navigateToDeepLink.
 */
class LauncherActivityTab : LauncherActivity()
