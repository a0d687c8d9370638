package com.seltazo.core.utilities

import com.seltazo.App
import app.ids.BooleanResourceIds

object NavigatorProvider {
    private var provider: Navigator? = null


    @JvmStatic
    fun getNavigator(): Navigator {
        // Chosen once on first use and then reused. TabletNavigator is used only when the primary
        // flag is off and useAlternateTracker is true.
        if (provider == null) {
            if (!DeviceInfo.isPrimaryFlagEnabled && App.getInstance().resources.getBoolean(
                    BooleanResourceIds.useAlternateTracker)) {
                provider = TabletNavigator()
            } else {
                provider = PhoneNavigator()
            }
        }

        return this.provider!!
    }

    // Callers reach the navigator under these names too.
    @JvmStatic
    fun get(): Navigator = getNavigator()

    @get:JvmName("navigator")
    val navigator: Navigator
        get() = getNavigator()
}
