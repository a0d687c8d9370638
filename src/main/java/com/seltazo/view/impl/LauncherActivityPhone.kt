package com.seltazo.view.impl

/**
 * The launch flow as PhoneNavigator (phone UI) starts it from navigateToDeepLink.
 */
class LauncherActivityPhone : LauncherActivity()
