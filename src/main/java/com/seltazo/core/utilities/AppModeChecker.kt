package com.seltazo.core.utilities

import com.seltazo.App

/**
 * The app is offline when the device has no connected network.
 */
object AppModeChecker {

    @JvmStatic
    fun isOffline(): Boolean = !NetworkUtils2.isOnline(App.getContext())
}
