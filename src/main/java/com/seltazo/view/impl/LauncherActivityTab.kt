package com.seltazo.view.impl

/**
 * The launch flow as TabletNavigator (tablet UI) starts it from navigateToDeepLink.
 */
class LauncherActivityTab : LauncherActivity()
