package com.seltazo.core.utilities

import com.seltazo.App
import app.ids.BooleanResourceIds

object TrackerProvider {
    private var provider: Navigator? = null


    @JvmStatic
    fun getAnalyticsTracker(): Navigator {
        // Chosen once on first use and then reused. AppNavigator3 is used only when the primary
        // flag is off and useAlternateTracker is true.
        if (provider == null) {
            if (!DeviceInfo.isPrimaryFlagEnabled && App.getInstance().resources.getBoolean(
                    BooleanResourceIds.useAlternateTracker)) {
                provider = AppNavigator3()
            } else {
                provider = AppNavigator4()
            }
        }

        return this.provider!!
    }

    // Callers reach the navigator under these names too.
    @JvmStatic
    fun getNavigator(): Navigator = getAnalyticsTracker()

    @JvmStatic
    fun get(): Navigator = getAnalyticsTracker()

    @get:JvmName("navigator")
    val navigator: Navigator
        get() = getAnalyticsTracker()

    @get:JvmName("analyticsTracker")
    val analyticsTracker: Navigator
        get() = getAnalyticsTracker()
}
