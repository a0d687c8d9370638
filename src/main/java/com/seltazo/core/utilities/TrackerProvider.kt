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
}
